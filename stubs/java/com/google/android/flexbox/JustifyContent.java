// Stand-in for Google's flexbox-layout (com.google.android.flexbox) JustifyContent constants.
package com.google.android.flexbox;

/**
 * How the items of one flex line share the free space along the line.
 */
public interface JustifyContent {

    /**
     * Items are packed at the start of the line, the free space stays at its end.
     */
    int FLEX_START = 0;
}
