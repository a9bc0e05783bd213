package com.telnotix.amdphone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend (on a free loopback port, with the app's host setting pointed at
 * it) and resets its data before each test; helpers to wait for replies and follow screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestSupport {

    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        server.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper until the condition holds; replies arrive there from okhttp's threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return started(Robolectric.buildActivity(type).setup());
    }

    /** Screens left open would stay subscribed to EventBus in later tests: close them all. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        SCREENS.clear();
    }

    private static <T extends Activity> T started(ActivityController<T> screen) {
        SCREENS.add(screen);
        return screen.get();
    }

    /** Opens the screen that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", not " + type.getName());
        }
        return started(Robolectric.buildActivity(type, next).setup());
    }

    /** Signs in through the login screen as the merchant and returns the screen it opened. */
    protected static Activity login(String user, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_login)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText(password);
        login.findViewById(R.id.btn_login_ok).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }
}
