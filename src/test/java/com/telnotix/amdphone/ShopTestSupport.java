package com.telnotix.amdphone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.lzy.okgo.OkGo;
import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.server.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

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
        // ButterKnife takes no click until a runnable it posted has run; one dropped at the end
        // of an earlier test would leave every click of this one ignored.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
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
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until no request is on its way and every reply has reached its screen
     * (a reply may send further requests).
     */
    protected static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        boolean[] quiet = {false};
        await(() -> {
            boolean was = quiet[0];
            quiet[0] = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
            return was && quiet[0];
        });
    }

    /**
     * Taps a control as a user would on the phone's screen: fails when it is not shown, has no
     * room or lies below its window outside a scrolling parent. The main looper runs before and
     * after (ButterKnife takes one click per turn).
     */
    protected static void click(View view) {
        assertNotNull("no such control", view);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no room", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean scrolls = false;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            scrolls |= p instanceof ScrollView || p instanceof AbsListView || p instanceof RecyclerView
                    || p instanceof NestedScrollView || p instanceof ViewPager;
        }
        assertTrue(name + " is below the window", scrolls || at[1] < view.getRootView().getHeight());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return started(Robolectric.buildActivity(type).setup());
    }

    /**
     * Screens left open would stay subscribed to EventBus in later tests: close them all, drop
     * what screens opened otherwise left on the bus, and let requests still on their way reach
     * the server before the next test resets its data (their replies are not delivered).
     */
    @After
    public void closeScreens() throws Exception {
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        SCREENS.clear();
        EventBus bus = EventBus.getDefault();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
            bus.unregister(subscriber);
        }
        bus.removeAllStickyEvents();
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(2);
        }
        calls.cancelAll();
    }

    private static <T extends Activity> T started(ActivityController<T> screen) {
        SCREENS.add(screen);
        settle();
        return screen.get();
    }

    /**
     * Opens the screen that the given one started last, as the system would; a screen started
     * on a reply is waited for.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        settle();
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
        click(login.findViewById(R.id.btn_login_ok));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }
}
