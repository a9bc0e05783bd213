/*
 * Tests the store profile screen opened from the workbench. openProfile waits for the load overlay
 * to hide. pickWheels drives a wheel-picker popup by selecting rows and reporting an idle scroll
 * before pressing OK. Gallery and pickImage answer the screen's image pick with a generated PNG
 * served through a content provider. photoView and photos read the photo grid, whose last entry is
 * the literal "null" tile that is tapped to add a photo. The tests save the name, address, hours
 * and category, upload a logo and photos one at a time, and check that a blank name is refused
 * with the server's message.
 */
package com.telnotix.amdphone.goods1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.ShopDetailActivity;
import com.telnotix.amdphone.activity.ShowPictureActivity;
import com.telnotix.amdphone.adapter.ShopDetailPicAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** The store profile from the workbench's btn_manage_shop. */
public class StoreProfileTest extends WorkbenchTest {

    private static ShopDetailActivity openProfile(HomeActivity home) {
        ShopDetailActivity shop = open(home, R.id.btn_manage_shop, ShopDetailActivity.class);
        // lrl_load going GONE means the profile has loaded; reading fields earlier would see them
        // empty.
        await(() -> shop.findViewById(R.id.lrl_load).getVisibility() == View.GONE);
        return shop;
    }

    /** Turns each wheel of the popup just shown to the given row, as a finished scroll would. */
    static void pickWheels(int... rows) {
        // Only the most recent popup is driven, so this must be called straight after the click
        // that opens a wheel picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        List<ListView> wheels = new ArrayList<>();
        // Wheels are collected in depth-first view order, so rows[0] sets the first wheel and
        // rows[1] the second. For example, (9, 30) gives the start time 09:30.
        collectWheels(content, wheels);
        for (int i = 0; i < rows.length; i++) {
            ListView wheel = wheels.get(i);
            // Laid out before selecting so the list has rows to position, and again after so the
            // new selection is applied to the drawn rows.
            layout(wheel);
            // Puts the requested row at the top, then reports SCROLL_STATE_IDLE through the
            // wheel's own OnScrollListener, as at the end of a real scroll, so the wheel takes
            // that row as its choice.
            wheel.setSelectionFromTop(rows[i], 0);
            layout(wheel);
            ((AbsListView.OnScrollListener) wheel).onScrollStateChanged(wheel, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
        click(content.findViewById(R.id.txt_onewheel_ok));
        // OK must close the popup; a popup that is still showing means the choice was not
        // accepted.
        assertFalse(popup.isShowing());
    }

    private static void layout(View view) {
        // Unlike the 1080x1800 frame in GoodsManageTest, the width is fixed at 300 and the height
        // is UNSPECIFIED, so the wheel measures to its full content height and is laid out at
        // exactly that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 300, view.getMeasuredHeight());
    }

    private static void collectWheels(View view, List<ListView> wheels) {
        // A view with id ltv_base_wheel is taken without searching inside it; any other ViewGroup
        // is searched child by child, in order.
        if (view.getId() == R.id.ltv_base_wheel) {
            wheels.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void editInformationHoursAndCategory() {
        HomeActivity home = home();
        ShopDetailActivity shop = openProfile(home);
        assertEquals("示例便利店", text(shop, R.id.edt_show_detail_name));
        assertEquals("超市便利", text(shop, R.id.edt_show_detail_type));
        assertEquals("08:00", text(shop, R.id.txt_show_detail_star_time));

        ((EditText) shop.findViewById(R.id.edt_show_detail_name)).setText("新名字便利店");
        ((EditText) shop.findViewById(R.id.edt_show_detail_address)).setText("新地址2号");
        // an opening time after the closing time (22:00) is refused by the screen
        click(shop, R.id.txt_show_detail_star_time);
        // 23:00 is later than the 22:00 closing time, so a toast is shown and the start time stays
        // at 08:00.
        pickWheels(23, 0);
        assertEquals("开业时间不能晚于关门时间", ShadowToast.getTextOfLatestToast());
        assertEquals("08:00", text(shop, R.id.txt_show_detail_star_time));
        click(shop, R.id.txt_show_detail_star_time);
        // The valid choices are 09:30 to open and then 21:00 to close; the save writes them as
        // 09:30:00-21:00:00.
        pickWheels(9, 30);
        click(shop, R.id.txt_show_detail_end_time);
        pickWheels(21, 0);
        click(shop, R.id.edt_show_detail_type);
        // The category picker has a single wheel; row 2 is 生鲜果蔬, which is saved as parentCatId c3.
        pickWheels(2);
        assertEquals("生鲜果蔬", text(shop, R.id.edt_show_detail_type));

        click(shop, R.id.btn_shop_detail_ok);
        // The screen finishes only after a successful save, so waiting for it also waits for the
        // server write checked below.
        await(shop::isFinishing);
        JsonObject store = server.object("store");
        assertEquals("新名字便利店", store.get("name").getAsString());
        assertEquals("新地址2号", store.get("address").getAsString());
        assertEquals("09:30:00-21:00:00", store.get("businessTime").getAsString());
        assertEquals("c3", store.get("parentCatId").getAsString());

        // Reopening reads the saved values back, and the hours are now shown with seconds, as
        // stored.
        ShopDetailActivity again = openProfile(home);
        assertEquals("新名字便利店", text(again, R.id.edt_show_detail_name));
        assertEquals("09:30:00", text(again, R.id.txt_show_detail_star_time));
        assertEquals("21:00:00", text(again, R.id.txt_show_detail_end_time));
        assertEquals("生鲜果蔬", text(again, R.id.edt_show_detail_type));
    }

    /** The system gallery as the picker's Uri reaches it: one row whose DATA column is a PNG file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set once by pickImage before the provider is registered; query returns this path for
         * every Uri.
         */
        static File png;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection, selection and order: every query yields one row with only
            // the DATA column, holding the PNG's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{png.getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to set up; returning true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the gallery picker the screen opened last with a picked image. */
    static void pickImage(Activity screen) throws Exception {
        // The PNG and the provider are created on first use only and reused afterwards, because
        // the static path outlives a single call.
        if (Gallery.png == null) {
            Gallery.png = File.createTempFile("photo", ".png");
            // A blank 40x30 RGB image is written as a PNG for the screen to read and upload.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", Gallery.png);
            // Registers Gallery under the goods1.gallery authority, which matches the content Uri
            // sent back below.
            Robolectric.setupContentProvider(Gallery.class, "goods1.gallery");
        }
        // Takes the screen's pending start-for-result; it must be a pick intent, otherwise the
        // last click did not open a picker.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers RESULT_OK with a content Uri on the registered authority, reusing the request's
        // own intent so the screen can match the reply to its request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://goods1.gallery/images/1")));
    }

    private static View photoView(ShopDetailActivity shop, int position, int id) {
        RecyclerView grid = shop.findViewById(R.id.recycler_show_detail_img);
        // AT_MOST 400 lets the grid size itself to its rows, up to 400 pixels, and it is then laid
        // out at that measured height so the visible positions have holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static List<String> photos(ShopDetailActivity shop) {
        // Returns the adapter's data list, read again on each call, so later calls see adds and
        // deletes.
        return ((ShopDetailPicAdapter) ((RecyclerView) shop.findViewById(R.id.recycler_show_detail_img)).getAdapter()).getData();
    }

    @Test
    public void logoAndPhotosUploadedSavedViewedAndDeleted() throws Exception {
        HomeActivity home = home();
        ShopDetailActivity shop = openProfile(home);
        // A store with no photos shows only the add entry.
        assertEquals(Arrays.asList("null"), photos(shop));

        // one upload at a time: the screen routes a reply by the kind of the latest upload
        click(shop, R.id.img_show_detail_logo);
        pickImage(shop);
        // Waiting for the progress dialog to close ends this upload before the next one starts.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The add tile is last, so its position is size - 1: 0 before the first photo and 1
            // before the second.
            click(photoView(shop, photos(shop).size() - 1, R.id.img_show_detail_pic));
            pickImage(shop);
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Two photos plus the add entry make 3.
        assertEquals(3, photos(shop).size());
        // The server's images are stored in upload order: index 0 is the logo and index 1 the
        // first photo.
        String logo = server.list("images").get(0).getAsJsonObject().get("path").getAsString();
        // New photos go in at the front: after two uploads the grid holds [second, first, "null"],
        // so index 1 is the first photo.
        String first = photos(shop).get(1);
        // The grid holds a full URL that ends with the server's stored path.
        assertTrue(first.endsWith(server.list("images").get(1).getAsJsonObject().get("path").getAsString()));

        // a photo opens full-screen; a tap closes it
        click(photoView(shop, 1, R.id.img_show_detail_pic));
        // Tapping a photo rather than the add tile opens the picture viewer, which gets the photo
        // URL in its uri extra.
        ShowPictureActivity picture = follow(shop, ShowPictureActivity.class);
        assertEquals(first, picture.getIntent().getStringExtra("uri"));
        click(picture.findViewById(R.id.img_show_picture));
        assertTrue(picture.isFinishing());

        // the second photo is deleted from the grid before saving
        click(photoView(shop, 0, R.id.img_show_detail_delete));
        // Deleting position 0 removes the second photo and leaves the first photo and the add
        // entry.
        assertEquals(Arrays.asList(first, "null"), photos(shop));
        click(shop, R.id.btn_shop_detail_ok);
        await(shop::isFinishing);
        JsonObject store = server.object("store");
        // The logo is saved as the base URL joined to its stored path, and only the one remaining
        // photo is saved, under original.
        assertEquals(server.base + logo, store.get("supplierLogo").getAsString());
        assertEquals(1, store.getAsJsonArray("storeImageList").size());
        assertEquals(first, store.getAsJsonArray("storeImageList").get(0).getAsJsonObject().get("original").getAsString());

        ShopDetailActivity again = openProfile(home);
        assertEquals(Arrays.asList(first, "null"), photos(again));
        // the stored image is served back at its URL
        try (InputStream in = new URL(first).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void emptyNameRefusedWithServerMessage() {
        ShopDetailActivity shop = openProfile(home());
        ((EditText) shop.findViewById(R.id.edt_show_detail_name)).setText("  ");
        // A name of only spaces is refused with the server's message; the screen stays open and
        // the stored name is unchanged.
        click(shop, R.id.btn_shop_detail_ok);
        await(() -> "店铺名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shop.isFinishing());
        assertEquals("示例便利店", server.object("store").get("name").getAsString());
    }
}
