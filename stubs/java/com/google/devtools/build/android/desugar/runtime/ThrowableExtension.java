package com.google.devtools.build.android.desugar.runtime;

/** Stand-in for the desugaring tool's runtime helper that the build tool would have put in. */
public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
