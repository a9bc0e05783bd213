/*
 * Exercises the customer screens: the list and search in ShopperActivity, and the bottom-sheet
 * popup whose buttons open DetailActivity, LabelActivity and MarketingActivity. Expected counts
 * are computed from the server's stored lists, filtered to store s1, instead of being fixed. So
 * the awaits match whatever the reset data holds. adapter, text and latestPopup are also used by
 * VipCardTest.
 */
package com.telnotix.amdphone.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.DetailActivity;
import com.telnotix.amdphone.activity.LabelActivity;
import com.telnotix.amdphone.activity.MarketingActivity;
import com.telnotix.amdphone.activity.ShopperActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Customers: workbench 顾客管理 -> ShopperActivity and the screens of its bottom sheet. */
public class MemberTest extends AreaTestBase {

    /**
     * getData() on this adapter is the backing list, which can be empty while getItemCount() still
     * counts an empty view.
     */
    static BaseQuickAdapter<?, ?> adapter(RecyclerView rv) {
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /**
     * Works on any view, including a decor view to search a whole screen. It throws if the id is
     * absent or not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Popups are not in the activity's view tree, so the one last shown is taken from
     * Robolectric's application shadow.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** How many stored rows of a list belong to the store and pass the test. */
    private int count(String list, java.util.function.Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : server.list(list)) {
            JsonObject row = e.getAsJsonObject();
            // Rows without storeId, or with another store, add 0.
            n += row.has("storeId") && "s1".equals(row.get("storeId").getAsString()) && test.test(row) ? 1 : 0;
        }
        return n;
    }

    /** The store's customers; this area's three come first. */
    private int customers() {
        return count("customers", c -> true);
    }

    /** The store's coupons a customer can receive now: started, not expired, not ended. */
    private int openCoupons() {
        // Fixed-width, zero-padded fields make string order match time order. For example,
        // "2026-01-01 00:00:00" sorts before "2026-06-30 00:00:00". Any row with an ended key is
        // left out, whatever its value.
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return count("coupons", c -> !c.has("ended") && c.get("effectiveTime").getAsString().compareTo(now) <= 0
                && c.get("expirationTime").getAsString().compareTo(now) >= 0);
    }

    /** The coupons a customer has received. */
    private int couponsOf(String userId) {
        int n = 0;
        // Counts across all stores.
        for (JsonElement e : server.list("userCoupons")) {
            n += userId.equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /** Opens the customer list and the bottom sheet of the customer at that row. */
    private ShopperActivity sheetFor(int position) {
        ShopperActivity shopper = fromWorkbench(R.id.btn_manage_shopper, ShopperActivity.class);
        RecyclerView rv = shopper.findViewById(R.id.recycler_shopper);
        int all = customers();
        // Waits for the whole list, so the row at that position holds its expected customer before
        // it is tapped to open the sheet.
        await(() -> adapter(rv).getData().size() == all);
        click(row(rv, position));
        return shopper;
    }

    private static void sheetButton(int id) {
        // The sheet's buttons live in the popup's content view, not in the activity.
        click(latestPopup().getContentView().findViewById(id));
    }

    @Test
    public void listAndSearchCustomers() {
        ShopperActivity shopper = fromWorkbench(R.id.btn_manage_shopper, ShopperActivity.class);
        RecyclerView rv = shopper.findViewById(R.id.recycler_shopper);
        int all = customers();
        await(() -> adapter(rv).getData().size() == all);
        View first = row(rv, 0);
        assertEquals("李小红", text(first, R.id.txt_shopper_name));
        // Row 0 is expected to be 李小红 with two payments totalling 80.00.
        assertEquals("消费次数：2", text(first, R.id.txt_shopper_payment_count));
        assertEquals("消费金额：￥80.00", text(first, R.id.txt_shopper_payment_money));

        ((EditText) shopper.findViewById(R.id.edt_shopper)).setText("1390000");
        click(shopper.findViewById(R.id.btn_shopper_search));
        await(() -> adapter(rv).getData().size() == 1);
        assertEquals("王大明", text(row(rv, 0), R.id.txt_shopper_name));

        ((EditText) shopper.findViewById(R.id.edt_shopper)).setText("无此顾客");
        click(shopper.findViewById(R.id.btn_shopper_search));
        await(() -> adapter(rv).getData().isEmpty());
        // the empty view is the only row
        assertEquals(1, rv.getAdapter().getItemCount());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The empty view must carry the text exactly once.
        row(rv, 0).findViewsWithText(found, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void customerDetailWithTagsAndSpending() {
        ShopperActivity shopper = sheetFor(0);
        sheetButton(R.id.btn_shopper_detail);
        DetailActivity detail = follow(shopper, DetailActivity.class);
        // Detail fields fill from a request, so the name is polled before the other fields are
        // read.
        await(() -> text(detail.getWindow().getDecorView(), R.id.txt_detail_name).equals("李小红"));
        View screen = detail.getWindow().getDecorView();
        assertEquals("2", text(screen, R.id.txt_detail_payment_count));
        assertEquals("80.00", text(screen, R.id.txt_detail_total_payment));
        assertEquals("40.00", text(screen, R.id.txt_detail_payment));
        assertEquals("女", text(screen, R.id.txt_detail_sex));
        assertEquals("0", text(screen, R.id.txt_detail_coupon));
        RecyclerView labels = detail.findViewById(R.id.recycler_detail_label);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lly_detail_label).getVisibility());
        // The label section is shown when the customer has labels, and its first chip reads 普通顾客.
        assertEquals("普通顾客", text(row(labels, 0), R.id.txt_label_info_name));
    }

    @Test
    public void tagCustomerWithTwoLabels() {
        ShopperActivity shopper = sheetFor(1);
        sheetButton(R.id.btn_shopper_label);
        LabelActivity label = follow(shopper, LabelActivity.class);
        RecyclerView groups = label.findViewById(R.id.recycler_label);
        // Two label groups; the first is 消费偏好:, whose chips are toggled by tapping.
        await(() -> adapter(groups).getData().size() == 2);
        assertEquals("消费偏好:", text(row(groups, 0), R.id.txt_label_name));
        RecyclerView chips = row(groups, 0).findViewById(R.id.recycler_label_info);
        click(row(chips, 0));
        click(row(chips, 2));
        click(label.findViewById(R.id.btn_label_ok));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        StringBuilder marks = new StringBuilder();
        for (JsonElement e : server.list("userLabels")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals("c102")) {
                marks.append(e.getAsJsonObject().get("labelId").getAsString()).append(' ');
            }
        }
        // Chips 0 and 2 of the first group are stored for c102, the customer at row 1, in that
        // order.
        assertEquals("l11 l13 ", marks.toString());

        // Reopened straight from an intent, so the selection shown comes from the server, not from
        // the previous screen.
        LabelActivity again = launchWith(LabelActivity.class, "c102");
        RecyclerView groups2 = again.findViewById(R.id.recycler_label);
        await(() -> adapter(groups2).getData().size() == 2 && !again.isFinishing());
        // Selection arrives after the groups load, so chip 2 is polled before chips 0 and 1 are
        // checked.
        await(() -> row((RecyclerView) row(groups2, 0).findViewById(R.id.recycler_label_info), 2).isSelected());
        RecyclerView chips2 = row(groups2, 0).findViewById(R.id.recycler_label_info);
        assertTrue(row(chips2, 0).isSelected());
        assertTrue(!row(chips2, 1).isSelected());
    }

    @Test
    public void sendMaterialAndCouponToCustomer() {
        ShopperActivity shopper = sheetFor(2);
        sheetButton(R.id.btn_shopper_marketing);
        MarketingActivity marketing = follow(shopper, MarketingActivity.class);
        RecyclerView materials = marketing.findViewById(R.id.recycler_marketing);
        RecyclerView coupons = marketing.findViewById(R.id.recycler_marketing_activity);
        int open = openCoupons();
        // Both lists load separately; the coupon count must equal the store's coupons open right
        // now.
        await(() -> adapter(materials).getData().size() == 2 && adapter(coupons).getData().size() == open);
        assertEquals("新品上市", text(row(materials, 0), R.id.txt_marketing_title));
        click(row(materials, 0).findViewById(R.id.btn_marketing_send));
        // The send records a push of material m1 to c103, the customer at row 2.
        await(() -> server.list("pushMessages").size() == 1);
        JsonObject sent = server.list("pushMessages").get(0).getAsJsonObject();
        assertEquals("m1", sent.get("mediaId").getAsString());
        assertEquals("c103", sent.get("toUserId").getAsString());
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("满50元可用", text(row(coupons, 0), R.id.txt_marketing_action_limit));
        // Clears the earlier 发送成功 toast, so the await below can pass only on the coupon's own
        // toast.
        ShadowToast.reset();
        click(row(coupons, 0).findViewById(R.id.btn_marketing_action_send));
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, couponsOf("c103"));
        // the coupon allows one per customer: a second send is refused with the server's message
        click(row(coupons, 0).findViewById(R.id.btn_marketing_action_send));
        await(() -> "该顾客已达领取上限".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal stores nothing further.
        assertEquals(1, couponsOf("c103"));
    }

    /**
     * Builds the screen with the customer id as the uid extra. It skips started(), so closeScreens
     * does not destroy it.
     */
    static <T extends android.app.Activity> T launchWith(Class<T> type, String uid) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("uid", uid);
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
