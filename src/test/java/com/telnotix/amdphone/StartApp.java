/*
 * Drives the app from AgreeActivity through each screen it opens, signing in as shop01 on the way,
 * and prints every screen's visible texts to standard output. Its one @Test checks nothing beyond
 * the assertions inside the shared helpers. Each step waits for the current screen to start
 * another and builds that one from the started intent.
 */
package com.telnotix.amdphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.amdphone.activity.AgreeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): launches the launcher screen with the stand-in backend running,
 * follows the screens it opens, and prints each one with its visible texts. Not a test.
 */
public class StartApp extends ShopTestSupport {

    @Test
    public void run() {
        Activity screen = launch(AgreeActivity.class);
        show(screen);
        click(screen.findViewById(R.id.btn_agree));
        screen = next(screen);
        show(screen);
        screen = next(screen);
        show(screen);
        // login returns the login screen, and next builds the screen it started after the server's
        // reply.
        screen = next(login("shop01", "123456"));
        // await keeps running the main looper, so this two-second pause lets late replies fill the
        // screen before it is printed; it stays under await's ten-second limit.
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        show(screen);
    }

    /**
     * Screens built here skip started(), so they are not among those that closeScreens destroys.
     */
    private static Activity next(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
    }

    /**
     * Depth first: an INVISIBLE or GONE view hides its whole subtree, and empty texts are left
     * out.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
