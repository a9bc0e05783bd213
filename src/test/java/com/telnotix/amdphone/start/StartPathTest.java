/*
 * Walks the app's start path against the test server: the agreement screen, splash, login, the
 * home workbench with its settings menu, and the push and update flows that start from home.
 * follow() returns the named activity started from a given screen, and home() logs in as shop01
 * for each test that needs the workbench. Each step is checked by reading stored preferences such
 * as loginSuccess, pushVoice, setAliasResult and catList, and the server's tokens, accounts,
 * registrations and goods. Dialog fragments and push broadcasts act through the main looper, which
 * is idled so their posted work has run before anything is asserted.
 */
package com.telnotix.amdphone.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.ActivityWeb;
import com.telnotix.amdphone.activity.AgreeActivity;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.activity.NewMSGSettingActivity;
import com.telnotix.amdphone.activity.SplashActivity;
import com.telnotix.amdphone.activity.UpdatePasswordActivity;
import com.telnotix.amdphone.bean.GoodsAllDetailBean;
import com.telnotix.amdphone.greendao.dao.GoodsAllDetailDao;
import com.telnotix.amdphone.utils.SPUtils;
import com.telnotix.amdphone.view.banner.view.CMBBanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The start path: agreement, splash, login, home, settings and push. */
public class StartPathTest extends ShopTestSupport {

    private static HomeActivity home() {
        return follow(login("shop01", "123456"), HomeActivity.class);
    }

    /** Presses the confirm button of the dialog fragment shown under the tag. */
    private static void confirm(FragmentActivity screen, String tag) {
        // Idles first so the dialog fragment's pending transaction is committed and
        // findFragmentByTag can see it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, dialog);
        // tv_sure is the confirm view in the dialog's layout. The idle after the click lets the
        // work it posts run before the caller checks the result.
        click(dialog.getDialog().findViewById(R.id.tv_sure));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Names of the goods held in the local goods cache, read through GoodsAllDetailDao.
     */
    private static List<String> cachedGoods() {
        List<String> names = new ArrayList<>();
        for (GoodsAllDetailBean goods : GoodsAllDetailDao.getInstance().queryAllData()) {
            names.add(goods.getGoodsName());
        }
        return names;
    }

    @Test
    public void firstRunAgreesThenLaterStartsSkipTheAgreement() {
        // On the first launch the agreement text ends with the privacy-policy link. Agreeing goes
        // on to splash and then, with no login stored yet, to login.
        AgreeActivity agree = launch(AgreeActivity.class);
        assertTrue(((TextView) agree.findViewById(R.id.txt_user_interface)).getText().toString().endsWith("隐私政策"));
        click(agree, R.id.btn_agree);
        follow(follow(agree, SplashActivity.class), LoginActivity.class);

        // The agreement is remembered, so a second launch finishes at once and goes straight to
        // splash.
        AgreeActivity again = launch(AgreeActivity.class);
        assertTrue(again.isFinishing());
        follow(again, SplashActivity.class);
    }

    @Test
    public void declinedAgreementClosesAndAsksAgainNextTime() {
        AgreeActivity agree = launch(AgreeActivity.class);
        // Cancel finishes without starting anything and stores no agreement, so the next launch
        // shows the agreement again.
        click(agree, R.id.btn_cancel);
        assertTrue(agree.isFinishing());
        assertNull(shadowOf(agree).getNextStartedActivity());
        assertFalse(launch(AgreeActivity.class).isFinishing());
    }

    @Test
    public void rightPasswordOpensTheWorkbench() {
        HomeActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_manage_shop).getVisibility());
        // The stored login flag is why the following splash launch goes straight to home instead
        // of login.
        assertTrue(SPUtils.getSharedPreferences(home.getApplication()).getBoolean("loginSuccess", false));
        follow(launch(SplashActivity.class), HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldsSendNothing() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_user_login)).setText("shop01");
        // Only the user name is filled in, so the screen refuses locally and no token reaches the
        // server.
        click(login, R.id.btn_login_ok);
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.object("tokens").size());

        ((EditText) login.findViewById(R.id.edt_password_login)).setText("000000");
        // A wrong password does reach the server; its message is shown as a toast and no screen is
        // started.
        click(login, R.id.btn_login_ok);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.txt_user_interface);
        // The login screen's agreement link opens ActivityWeb with the page address in the extra
        // "K2".
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityWeb.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mall.vendor.example/message/3/2?isContinue=true", page.getStringExtra("K2"));

        HomeActivity home = home();
        // The privacy item sits under the third menu tab of home; its page title is checked on the
        // web screen.
        click(home, R.id.btn_third_menu);
        click(home, R.id.txt_user_cooker);
        ActivityWeb web = follow(home, ActivityWeb.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void homeRegistersForPushAndDownloadsANewerVersion() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = home();
        await(() -> server.list("registrations").size() > 0);
        JsonObject registration = server.list("registrations").get(0).getAsJsonObject();
        // The server must receive the same registration id that JPushInterface gives for this
        // install, together with the store id.
        assertEquals(JPushInterface.getRegistrationID(home), registration.get("registrationID").getAsString());
        assertEquals("s1", registration.get("storeId").getAsString());
        assertTrue(SPUtils.getSharedPreferences(home.getApplication()).getBoolean("setAliasResult", false));

        // The update dialog appears under the tag "dialog". Confirming it downloads amd-1.1.apk
        // into the files directory, and the file is checked by length against the content the
        // server sends.
        await(() -> home.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        confirm(home, "dialog");
        File apk = new File(home.getFilesDir(), "amd-1.1.apk");
        await(() -> apk.length() == "file amd-1.1.apk".length());
    }

    @Test
    public void noUpdateIsOfferedWhenTheAppIsCurrent() {
        // With latestVersion set to "1.0" no update dialog is shown. Waiting for the registration
        // and then idling gives home's start-up requests time to finish before the missing dialog
        // is checked.
        server.object("app").addProperty("latestVersion", "1.0");
        HomeActivity home = home();
        await(() -> server.list("registrations").size() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void logOutReturnsToLoginAndTheNextStartAsksForLogin() {
        HomeActivity home = home();
        click(home, R.id.btn_third_menu);
        click(home, R.id.ll_user);
        // Logging out asks for confirmation in "bottomDialog". Afterwards the server holds no
        // tokens and the next splash goes to login.
        confirm(home, "bottomDialog");
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        follow(home, LoginActivity.class);
        assertEquals(0, server.object("tokens").size());
        follow(launch(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void changedPasswordIsNeededForTheNextLogin() {
        HomeActivity home = home();
        click(home, R.id.btn_third_menu);
        click(home, R.id.txt_update_password);
        UpdatePasswordActivity change = follow(home, UpdatePasswordActivity.class);
        ((EditText) change.findViewById(R.id.edt_old_password)).setText("111111");
        ((EditText) change.findViewById(R.id.edt_new_password)).setText("654321");
        ((EditText) change.findViewById(R.id.edt_confirm_new_password)).setText("654321");
        click(change, R.id.btn_ok);
        // A wrong old password is refused with a toast. The test then waits until the server's
        // first account stores the new password.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) change.findViewById(R.id.edt_old_password)).setText("123456");
        click(change, R.id.btn_ok);
        await(() -> "654321".equals(server.list("accounts").get(0).getAsJsonObject().get("password").getAsString()));

        // The old password is now refused, and only the new one opens home.
        LoginActivity old = launch(LoginActivity.class);
        ((EditText) old.findViewById(R.id.edt_user_login)).setText("shop01");
        ((EditText) old.findViewById(R.id.edt_password_login)).setText("123456");
        click(old, R.id.btn_login_ok);
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        follow(login("shop01", "654321"), HomeActivity.class);
    }

    @Test
    public void voiceSwitchIsStoredInPushVoice() {
        HomeActivity home = home();
        click(home, R.id.btn_third_menu);
        click(home, R.id.txt_msg_setting);
        NewMSGSettingActivity settings = follow(home, NewMSGSettingActivity.class);
        Switch voice = settings.findViewById(R.id.switch_settting);
        // Voice is on by default. Turning it off asks for confirmation before pushVoice is stored
        // as false, while turning it back on stores true at once.
        assertTrue(voice.isChecked());
        voice.setChecked(false);
        confirm(settings, "bottomDialog");
        assertFalse(SPUtils.getSharedPreferences(settings.getApplication()).getBoolean("pushVoice", true));
        voice.setChecked(true);
        assertTrue(SPUtils.getSharedPreferences(settings.getApplication()).getBoolean("pushVoice", false));
    }

    @Test
    public void workbenchLoadsBannerStoreCategoriesAndTheGoodsCache() {
        HomeActivity home = home();
        CMBBanner banner = home.findViewById(R.id.banner);
        // Waits until two goods are cached and the banner's ViewPager, its first child, has two
        // pages.
        await(() -> cachedGoods().size() == 2 && banner.getChildAt(0) != null
                && ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);
        assertTrue(cachedGoods().containsAll(java.util.Arrays.asList("矿泉水", "橙汁")));
        String cats = SPUtils.getSharedPreferences(home.getApplication()).getString("catList", "");
        assertTrue(cats.contains("餐饮美食") && cats.contains("超市便利"));
    }

    @Test
    public void pushedOrderIsSpokenOnlyWithVoiceOnAndUpdateGoodsRefreshesTheCache() {
        HomeActivity home = home();
        await(() -> cachedGoods().size() == 2);
        // The TextToSpeech initialisation is reported by hand as SUCCESS so that later pushes can
        // be spoken.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        push("ORDER_OFFLINE", "您有新的订单");
        assertEquals("您有新的订单", speech.getLastSpokenText());

        // With pushVoice false the second message is not spoken, so the last spoken text stays the
        // first message.
        SPUtils.getSharedPreferences(home.getApplication()).edit().putBoolean("pushVoice", false).commit();
        push("ORDER_OFFLINE", "又一个订单");
        assertEquals("您有新的订单", speech.getLastSpokenText());

        // Setting listStatus "1" on the third server goods item and pushing UPDATE_GOODS makes
        // home reload the cache, which then includes that item.
        server.list("goods").get(2).getAsJsonObject().addProperty("listStatus", "1");
        push("UPDATE_GOODS", "");
        await(() -> cachedGoods().contains("薯片"));
    }

    /**
     * Sends a JPush custom-message broadcast with the given title and message extras, then idles
     * the main looper so the receiver has handled it before the caller checks anything.
     */
    private static void push(String title, String message) {
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        intent.putExtra("cn.jpush.android.TITLE", title);
        intent.putExtra("cn.jpush.android.MESSAGE", message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
