/*
 * Drives the marketing area's coupon screens end to end against the test server's stored JSON.
 * Each test reaches a screen through the inherited helpers, acts on it, then checks both the views
 * and the server state. coupons() and names() give the list and its coupon names as held by the
 * adapter, and state() switches the state filter through its popup. The tests cover filtering and
 * ending a coupon, creating one for two goods, decoding the QR image and the share text, the
 * report's received and used counts, and a paid-discount rule saved twice.
 */
package com.telnotix.amdphone.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddCouponActivity;
import com.telnotix.amdphone.activity.CouponActivity;
import com.telnotix.amdphone.activity.CouponPayActivity;
import com.telnotix.amdphone.activity.GoodsSelectorActivity;
import com.telnotix.amdphone.activity.MarketingManageActivity;
import com.telnotix.amdphone.activity.ReportFormActivity;
import com.telnotix.amdphone.bean.CouponBean;
import com.telnotix.amdphone.bean.GoodsSelectorItem;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The coupons of the marketing centre: list, create, QR and share, report, paid discount. */
public class CouponManageTest extends CouponScreens {

    /**
     * Reaches the list from home through the marketing screen, and returns only once the adapter
     * holds data, so callers can read rows at once.
     */
    static CouponActivity coupons() {
        MarketingManageActivity marketing = open(home(), R.id.btn_manage_sell, MarketingManageActivity.class);
        CouponActivity coupons = open(marketing, R.id.lly_marketing_coupon, CouponActivity.class);
        await(() -> !names(coupons).isEmpty());
        return coupons;
    }

    static List<String> names(CouponActivity coupons) {
        // Reads the names from the adapter's data, not from laid-out rows, so it sees every coupon
        // in adapter order, including rows off screen.
        return rows(coupons.findViewById(R.id.recycler_coupon), (CouponBean c) -> c.couponName);
    }

    /** Picks a state in the state popup and waits for the list to change. */
    static void state(CouponActivity coupons, String label, List<String> expected) {
        settle();
        click(coupons.findViewById(R.id.rly_order_manage_title_state));
        // popup() gives the latest popup window, so the state popup must be the most recently
        // shown one when its label is clicked.
        clickText(popup().getContentView(), label);
        await(() -> names(coupons).equals(expected));
        // The header is compared only after the list matches, so it is checked for the state just
        // picked.
        assertEquals(label, text(coupons, R.id.txt_coupon_state));
    }

    @Test
    public void listsByTypeAndStateAndEndsOne() {
        CouponActivity coupons = coupons();
        // The unfiltered list holds all four seeded coupons in the order the server returns them.
        assertEquals(Arrays.asList("夏日满20减5", "开业礼品", "全场8.5折", "满50减10"), names(coupons));
        // The recharge tab keeps two of the four; the all tab then restores the full list before
        // the state filters are tried.
        click(coupons.findViewById(R.id.txt_coupon_recharge));
        await(() -> names(coupons).equals(Arrays.asList("夏日满20减5", "满50减10")));
        click(coupons.findViewById(R.id.txt_coupon_all));
        state(coupons, "可领用", Arrays.asList("全场8.5折", "满50减10"));
        state(coupons, "未开始", Arrays.asList("开业礼品"));

        state(coupons, "可领用", Arrays.asList("全场8.5折", "满50减10"));
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        // Under "可领用" the first row is "全场8.5折"; ending it drops it from this view and marks
        // stored coupon 502 as ended.
        click(row(list, 0).findViewById(R.id.lly_coupon_delete));
        await(() -> names(coupons).equals(Arrays.asList("满50减10")));
        assertTrue(stored("coupons", "id", "502").has("ended"));
        // The ended coupon is now listed under "已过期" with the one already expired, and "可领用" keeps
        // only the remaining coupon.
        state(coupons, "已过期", Arrays.asList("夏日满20减5", "全场8.5折"));
        state(coupons, "可领用", Arrays.asList("满50减10"));
    }

    @Test
    public void createsCouponForTwoGoods() {
        CouponActivity coupons = coupons();
        // forResult runs this block on the add screen, checks that it finished, and hands its
        // result back to the list, so the reload is awaited only after the block.
        forResult(coupons, R.id.lly_coupon_bottom, AddCouponActivity.class, add -> {
            type(add, R.id.edt_add_coupon_name, "新品满30减8");
            type(add, R.id.edt_add_coupon_num, "20");
            type(add, R.id.edt_add_coupon_selector_value, "8");
            click(add.findViewById(R.id.btn_add_coupon_rule1));
            click(add.findViewById(R.id.btn_add_coupon_rule2));
            click(add.findViewById(R.id.btn_add_coupon_time_limit));
            click(add.findViewById(R.id.lly_start_time));
            // pickTime takes a one-based month; the stored effectiveTime checked below is these
            // values with zero seconds.
            pickTime(2030, 1, 1, 9, 0);
            click(add.findViewById(R.id.lly_end_time));
            pickTime(2030, 3, 31, 21, 30);
            type(add, R.id.edt_add_coupon_receive_limit, "2");
            click(add.findViewById(R.id.edt_add_coupon_use_type));
            // Chooses the second entry, index 1, of the use-type dialog.
            shadowOf((AlertDialog) dialog()).clickOnItem(1);
            forResult(add, R.id.lly_add_coupon_goods, GoodsSelectorActivity.class, goods -> {
                RecyclerView list = goods.findViewById(R.id.recycler_goods);
                // All three goods must be loaded before any row is touched.
                await(() -> rows(list, (GoodsSelectorItem g) -> g.goodsName).size() == 3);
                click(row(list, 0).findViewById(R.id.txt_goods_adapter_selector));
                click(row(list, 2).findViewById(R.id.txt_goods_adapter_selector));
                // The third row's button now reads "取消", showing the click selected it; the stored
                // goodsIdList later holds the ids of rows 0 and 2, 1001 and 1003.
                assertEquals("取消", ((TextView) row(list, 2).findViewById(R.id.txt_goods_adapter_selector)).getText());
                click(goods.findViewById(R.id.txt_goods_save));
            });
            assertEquals("已选2件商品", text(add, R.id.txt_coupon_selector_num));
            // the screen's own check: a threshold below the face value
            type(add, R.id.edt_add_coupon_limit, "5");
            click(add.findViewById(R.id.btn_add_coupon_save));
            // A threshold of 5 below the face value of 8 is refused with a toast and the screen
            // stays open; 30 then passes.
            assertEquals("使用门槛不能低于面额", ShadowToast.getTextOfLatestToast());
            type(add, R.id.edt_add_coupon_limit, "30");
            click(add.findViewById(R.id.btn_add_coupon_save));
            // forResult asserts the screen is finishing right after this block, so the test waits
            // for it here.
            await(add::isFinishing);
            assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        });
        // The new coupon heads the list after the reload the result brings.
        await(() -> names(coupons).get(0).equals("新品满30减8"));
        JsonObject stored = stored("coupons", "couponName", "新品满30减8");
        assertEquals("[1001,1003]", stored.get("goodsIdList").toString());
        assertEquals("[\"1\",\"2\"]", stored.get("sendTypeIds").toString());
        assertEquals("2030-01-01 09:00:00", stored.get("effectiveTime").getAsString());
        assertEquals("2030-03-31 21:30:00", stored.get("expirationTime").getAsString());
        assertEquals("30", stored.get("limitPrice").getAsString());
        assertEquals("2", stored.get("receiveLimit").getAsString());
        // Four seeded coupons plus the new one make five.
        assertEquals(5, server.data.getAsJsonArray("coupons").size());
        // Its start time lies ahead, so it is listed under "未开始", before the seeded one.
        state(coupons, "未开始", Arrays.asList("新品满30减8", "开业礼品"));
    }

    /**
     * Native graphics give the bitmap Glide loads real pixels that ZXing can decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsQrCodeAndSharesCoupon() throws Exception {
        CouponActivity coupons = coupons();
        RecyclerView list = coupons.findViewById(R.id.recycler_coupon);
        String link = "http://mall.shop.example/yhjinfo/sp1/0/501/s1";
        // Row 3 is the last coupon of the unfiltered list; the popup shows its face value and
        // threshold.
        click(row(list, 3).findViewById(R.id.lly_coupon_qr));
        View window = popup().getContentView();
        assertTrue(popup().isShowing());
        assertEquals("10元", text(window, R.id.txt_coupon_qr_amount) + text(window, R.id.txt_coupon_qr_unit));
        assertEquals("满50即可使用", text(window, R.id.txt_coupon_qr_limit));
        ImageView qr = window.findViewById(R.id.img_coupon_qr_code);
        // The image arrives asynchronously, and loaded() stays null until Glide's drawable is in
        // place.
        await(() -> loaded(qr) != null);
        Bitmap image = loaded(qr);
        // The ARGB pixels are copied row by row into one array of width times height, the layout
        // RGBLuminanceSource reads; the hybrid binarizer turns them to black and white for the
        // reader.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(bits).getText());

        click(row(list, 3).findViewById(R.id.lly_coupon_share));
        // Sharing starts a chooser, and the actual send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(coupons).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the name, the threshold line and the same link the QR code holds,
        // joined by newlines.
        assertEquals("满50减10\n满50元可用\n" + link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** "张数" then "人数" of the stored customers' coupons of a coupon (only the used ones when used). */
    private String counted(String couponId, boolean used) {
        // Matching userCoupons entries are counted as coupons, while userIds go into a set, so a
        // customer holding two of them counts once.
        int coupons = 0;
        java.util.Set<String> customers = new java.util.HashSet<>();
        for (com.google.gson.JsonElement e : server.data.getAsJsonArray("userCoupons")) {
            JsonObject owned = e.getAsJsonObject();
            // With used false every entry of the coupon counts; with used true only entries of
            // status "1" count.
            if (couponId.equals(owned.get("couponId").getAsString())
                    && (!used || "1".equals(owned.get("status").getAsString()))) {
                coupons++;
                customers.add(owned.get("userId").getAsString());
            }
        }
        // Labels and numbers are joined with no separators, matching the four report views
        // concatenated: three entries held by two users give the first label, 3, the second label,
        // 2.
        return (used ? "总使用张数" : "总领取张数") + coupons + (used ? "总使用人数" : "总领取人数") + customers.size();
    }

    @Test
    public void reportsReceivedAndUsedCoupons() {
        CouponActivity coupons = coupons();
        // Row 2 of the unfiltered list is coupon 502, the one counted below.
        click(row(coupons.findViewById(R.id.recycler_coupon), 2).findViewById(R.id.lly_coupon_table));
        ReportFormActivity report = follow(coupons, ReportFormActivity.class);
        settle();
        click(report.findViewById(R.id.txt_report_form_receive));
        // 全场8.5折 as received by customers of every area (this area's three to two of them)
        assertEquals(counted("502", false), text(report, R.id.txt_report_form_name1) + text(report, R.id.txt_report_form_value1)
                + text(report, R.id.txt_report_form_name2) + text(report, R.id.txt_report_form_value2));
        // The use tab fills the same two name and value pairs, now for used coupons only.
        click(report.findViewById(R.id.txt_report_form_use));
        assertEquals(counted("502", true), text(report, R.id.txt_report_form_name1) + text(report, R.id.txt_report_form_value1)
                + text(report, R.id.txt_report_form_name2) + text(report, R.id.txt_report_form_value2));
    }

    @Test
    public void savesPaidDiscountRule() {
        // The paid-discount screen is opened straight from marketing, not through the coupon list.
        MarketingManageActivity marketing = open(home(), R.id.btn_manage_sell, MarketingManageActivity.class);
        CouponPayActivity pay = open(marketing, R.id.lly_marketing_coupon_pay, CouponPayActivity.class);
        settle();
        // With no rule saved yet, the rate field is empty.
        assertEquals("", text(pay, R.id.edt_coupon_pay_state));
        click(pay.findViewById(R.id.switch_coupon_pay_settting));
        click(pay.findViewById(R.id.txt_coupon_pay_star_time));
        pickTime(2030, 5, 1, 8, 0);
        click(pay.findViewById(R.id.txt_coupon_pay_end_time));
        pickTime(2030, 5, 31, 22, 0);
        type(pay, R.id.edt_coupon_pay_payment, "100");
        // Under the default discount type this field holds the rate: 8.5 on a spend of 100.
        type(pay, R.id.edt_coupon_pay_state, "8.5");
        click(pay.findViewById(R.id.txt_coupon_pay_save));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reopening loads the saved rule from the server, so these checks read what was stored,
        // not what was typed.
        pay = open(marketing, R.id.lly_marketing_coupon_pay, CouponPayActivity.class);
        settle();
        assertTrue(((Switch) pay.findViewById(R.id.switch_coupon_pay_settting)).isChecked());
        assertEquals("折扣 100 8.5 2030-05-01 08:00:00 2030-05-31 22:00:00", text(pay, R.id.txt_coupon_pay_type) + " "
                + text(pay, R.id.edt_coupon_pay_payment) + " " + text(pay, R.id.edt_coupon_pay_state) + " "
                + text(pay, R.id.txt_coupon_pay_star_time) + " " + text(pay, R.id.txt_coupon_pay_end_time));
        // spend 100, get Y off: the server refuses an amount off that is not below the spend
        click(pay.findViewById(R.id.txt_coupon_pay_type));
        // The give option switches the rule to an amount off; 100 equals the spend and is refused
        // with a toast, and 15 is then accepted.
        click(pay.findViewById(R.id.rly_card_manage_give));
        type(pay, R.id.edt_coupon_pay_state, "100");
        click(pay.findViewById(R.id.txt_coupon_pay_save));
        settle();
        assertEquals("减免金额需大于0且小于消费金额", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edt_coupon_pay_state, "15");
        click(pay.findViewById(R.id.txt_coupon_pay_save));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        pay = open(marketing, R.id.lly_marketing_coupon_pay, CouponPayActivity.class);
        settle();
        // The reopened screen shows the amount-off rule: 15 off a spend of 100.
        assertEquals("满减 减免金 15 100", text(pay, R.id.txt_coupon_pay_type) + " " + text(pay, R.id.txt_coupon_pay_state)
                + " " + text(pay, R.id.edt_coupon_pay_state) + " " + text(pay, R.id.edt_coupon_pay_payment));
        // Both saves leave one discountBills entry, so the second save replaced the first rather
        // than adding another.
        assertEquals(1, server.data.getAsJsonArray("discountBills").size());
    }

    /** The picture Glide put into a view (after its cross-fade from the placeholder), or null. */
    static Bitmap loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        // Glide shows a TransitionDrawable while fading in from the placeholder; its layer 1 holds
        // the loaded picture, and getCurrent unwraps any state holder around it.
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1).getCurrent();
        }
        // Anything else, such as the placeholder alone, counts as not loaded yet.
        return shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap() : null;
    }
}
