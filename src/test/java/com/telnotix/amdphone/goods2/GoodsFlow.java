package com.telnotix.amdphone.goods2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Steps the goods screens share: open goods management, pick an image, popups, list rows. */
abstract class GoodsFlow extends ShopTestSupport {

    /** Logs in and opens goods management from the workbench, its brands loaded. */
    static GoodsManageActivity openGoodsManage() {
        HomeActivity home = follow(login("shop01", "123456"), HomeActivity.class);
        click(home.findViewById(R.id.btn_manage_goods));
        GoodsManageActivity manage = follow(home, GoodsManageActivity.class);
        await(() -> manage.charactesO != null);
        return manage;
    }

    static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static RecyclerView list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out a list so its rows are bound, and returns it. */
    static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(1, view.getMeasuredHeight()));
        return view;
    }

    static RecyclerView list(View parent, int id) {
        return layout((RecyclerView) parent.findViewById(id));
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Answers the gallery picker the screen opened with a small PNG, as the user picking one. */
    static void pick(Activity screen) throws Exception {
        File file = new File(screen.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The goods list of a tab of goods management (0 own goods, 1 market goods). */
    static RecyclerView goodsList(GoodsManageActivity manage, int tab) {
        Fragment page = manage.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        assertNotNull(page);
        return list(page.getView(), R.id.rv);
    }

    /** The row of a list whose name starts with the text, or null. */
    static View row(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txt_goods_manage_name);
            if (label != null && label.getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A row of the server's "goods" list by name, or null. */
    JsonObject stored(String name) {
        for (JsonElement e : server.list("goods")) {
            if (e.getAsJsonObject().get("goodsName").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
