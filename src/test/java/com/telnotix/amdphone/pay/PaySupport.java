package com.telnotix.amdphone.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the pay and cashier tests: the workbench, popups, QR codes, stored orders. */
public abstract class PaySupport extends ShopTestSupport {

    /** Logs in as the merchant and opens Home with its workbench. */
    protected HomeActivity home() {
        return follow(login("shop01", "123456"), HomeActivity.class);
    }

    /** The next screen the activity started, once it has started one. */
    protected static Intent started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A view of the newest shown popup window of the activity that holds the id, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T popup(Activity activity, int id) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View root = views.get(i);
            if (root != activity.getWindow().getDecorView() && root.findViewById(id) != null) {
                return (T) root.findViewById(id);
            }
        }
        return null;
    }

    protected static <T extends View> T awaitPopup(Activity activity, int id) {
        await(() -> popup(activity, id) != null);
        return popup(activity, id);
    }

    protected static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Runs the main looper for the given time (replies and polls keep arriving). */
    protected static void pause(long millis) {
        long until = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > until);
    }

    /** The text the QR code shown in the image view encodes. */
    protected static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** What a phone gets when it opens the URL (the customer scanning the QR code). */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected List<JsonObject> orders() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : server.list("orders")) {
            orders.add(e.getAsJsonObject());
        }
        return orders;
    }

    protected static String text(JsonObject row, String key) {
        return row.get(key).getAsString();
    }
}
