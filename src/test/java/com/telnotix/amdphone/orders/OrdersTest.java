/*
 * Drives the order, delivery and review screens from the workbench and checks them against the
 * stored orders and comments. DistributionTest also uses the static helpers here. open logs in and
 * follows one workbench button, rows lays a RecyclerView out so its rows are bound, and data reads
 * the rows the adapter holds. Expected order lists come from stored, which filters and sorts the
 * stored orders the way the list should show them, and firstPage cuts that to the ten rows of one
 * page.
 */
package com.telnotix.amdphone.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.OrderManageActivity;
import com.telnotix.amdphone.bean.QueryOfflineOrderBean;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telnotix.amdphone.activity.CommentInfoActivity;
import com.telnotix.amdphone.activity.CommentManageActivity;
import com.telnotix.amdphone.activity.DeliveryManageActivity;
import com.telnotix.amdphone.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Orders, delivery and reviews, from the workbench. */
public class OrdersTest extends ShopTestSupport {

    /** Logs in, opens the workbench button and follows the screen it starts. */
    static <T extends Activity> T open(int button, Class<T> type) {
        // Logs in as shop01 on every call, so each call starts from a new home screen.
        HomeActivity home = follow(login("shop01", "123456"), HomeActivity.class);
        click(home.findViewById(button));
        return follow(home, type);
    }

    /** Lays the list out tall enough to bind every row (which also asks for the next page). */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A height of 20000 pixels gives every row and the footer a view. Binding the footer makes
        // the list ask for the next page, so callers poll this inside await to load more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(Activity a, int id) {
        // The list's adapter must be a BaseQuickAdapter; its data holds the loaded rows, including
        // ones without a view.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    static List<String> orderNos(Activity a) {
        List<String> nos = new ArrayList<>();
        for (Object o : data(a, R.id.recycler_order_manage)) {
            // Rows of the order list are read as QueryOfflineOrderBean for their orderNo.
            nos.add(((QueryOfflineOrderBean) o).orderNo);
        }
        return nos;
    }

    /** The numbers of the store's stored orders of a type (with key = value when key is given), newest first. */
    private List<String> stored(String type, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (com.google.gson.JsonElement e : server.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Only store s1's orders of the given type count. With a key, the order must have that
            // key with exactly the given value; with a null key the value is ignored.
            if ("s1".equals(o.get("storeId").getAsString()) && type.equals(o.get("type").getAsString())
                    && (key == null || o.has(key) && value.equals(o.get(key).getAsString()))) {
                found.add(o);
            }
        }
        // Sorting compares the createTime strings in reverse, so later times come first as long as
        // all times share one fixed-width form.
        found.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        List<String> nos = new ArrayList<>();
        found.forEach(o -> nos.add(o.get("orderNo").getAsString()));
        return nos;
    }

    private static List<String> firstPage(List<String> nos) {
        // At most ten numbers: a list of 12 gives its first 10, and a list of 3 gives all 3.
        return nos.subList(0, Math.min(10, nos.size()));
    }

    @Test
    public void orderListsByStateWithLoadMore() {
        OrderManageActivity a = open(R.id.btn_manage_order, OrderManageActivity.class);
        List<String> online = stored("online", null, null);
        // The first reply fills one page of ten.
        await(() -> orderNos(a).size() == 10);
        assertEquals(firstPage(online), orderNos(a));
        // Online orders, newest first; the first row shows the order as stored.
        View first = rows(a, R.id.recycler_order_manage).getChildAt(0);
        assertEquals("O202601120012", text(first, R.id.txt_order_no_item));
        assertEquals("交易关闭", text(first, R.id.txt_order_state_item));
        assertEquals("6.50", text(first, R.id.txt_order_amount_item));
        // Binding the footer asks for the next page: the older orders follow.
        await(() -> rows(a, R.id.recycler_order_manage) != null && orderNos(a).size() == online.size());
        assertEquals(online, orderNos(a));
        // Row index 11, the twelfth row, is O202601010001, which comes from the second page.
        assertEquals("O202601010001", orderNos(a).get(11));

        // State window: paid online orders are those waiting to be shipped.
        click(a.findViewById(R.id.rly_order_manage_title_state));
        // The test keeps this one window reference for the later state choices, relying on the
        // screen showing the same popup each time.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(window.getContentView().findViewById(R.id.txt_order_window_paid));
        List<String> waiting = firstPage(stored("online", "platOrderStatus", "2"));
        // The check on the stored data makes sure the filter really separates orders: 0006 is
        // waiting to ship and 0007 is not.
        assertTrue(waiting.toString(), waiting.contains("O202601060006") && !waiting.contains("O202601070007"));
        await(() -> orderNos(a).equals(waiting));
        assertEquals("已付款", ((TextView) a.findViewById(R.id.txt_order_manage_state)).getText().toString());

        // Offline tab: all of them, then the paid ones (payStatus 6 there).
        click(a.findViewById(R.id.rly_order_manage_title_state));
        click(window.getContentView().findViewById(R.id.txt_order_window_all));
        // Choosing all again restores the first page before the tab switch, so the offline waits
        // start from a known list.
        await(() -> orderNos(a).equals(firstPage(online)));
        click(a.findViewById(R.id.txt_order_manage_title_offline));
        await(() -> orderNos(a).equals(firstPage(stored("offline", null, null))));
        click(a.findViewById(R.id.rly_order_manage_title_state));
        click(window.getContentView().findViewById(R.id.txt_order_window_paid));
        List<String> paid = firstPage(stored("offline", "payStatus", "6"));
        // As with online orders, the stored data must hold both paid and unpaid offline orders for
        // the filter to be tested.
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("F202601050002", "F202601030001"))
                && !paid.contains("F202601080003"));
        await(() -> orderNos(a).equals(paid));
    }

    @Test
    public void shipAnOnlineOrder() {
        OrderManageActivity list = open(R.id.btn_manage_order, OrderManageActivity.class);
        await(() -> orderNos(list).size() == 10);
        // Row 6 of the newest-first page is O202601060006, an order waiting to be shipped.
        click(rows(list, R.id.recycler_order_manage).getChildAt(6));
        OrderDetailActivity a = follow(list, OrderDetailActivity.class);
        await(() -> "O202601060006".equals(text(a, R.id.txt_order_detail_id)));
        assertEquals("收货人：赵强 13800000003", text(a, R.id.txt_order_detail_contacts));
        assertEquals("10.00", text(a, R.id.txt_order_detail_amount));

        // The contact button starts a screen carrying the buyer's uid, and the phone button starts
        // a call to the receiver's number.
        click(a.findViewById(R.id.btn_order_detail_content));
        assertEquals("u103", shadowOf(a).getNextStartedActivity().getStringExtra("uid"));
        click(a.findViewById(R.id.btn_order_detail_phone));
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        // No tracking number: the server refuses and nothing changes.
        Dialog dialog = deliverDialog(a);
        click(dialog.findViewById(R.id.txt_order_detail_ok));
        await(() -> "请输入快递单号".equals(ShadowToast.getTextOfLatestToast()));
        // Index 5 of the stored orders is O202601060006, and its status stays "2" after the
        // refusal.
        JsonObject order = server.list("orders").get(5).getAsJsonObject();
        assertEquals("2", order.get("platOrderStatus").getAsString());

        // Pick the second courier, type the number: shipped.
        dialog = deliverDialog(a);
        click(dialog.findViewById(R.id.btn_order_detail_window));
        // The courier list is laid out by hand so its rows exist; row 1 is 圆通速递, stored as
        // trafficCode YTO.
        RecyclerView companies = dialog.findViewById(R.id.recycler_order_company);
        companies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 1080, 1000);
        click(companies.getChildAt(1));
        assertEquals("圆通速递", ((TextView) dialog.findViewById(R.id.btn_order_detail_window)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edt_order_detail_window)).setText("YT2000000006");
        click(dialog.findViewById(R.id.txt_order_detail_ok));
        // Shipping moves the stored order to "3" and records the courier and the number.
        await(() -> "3".equals(order.get("platOrderStatus").getAsString()));
        assertEquals("YTO", order.getAsJsonObject("traffic").get("trafficCode").getAsString());
        assertEquals("YT2000000006", order.getAsJsonObject("traffic").get("trafficNo").getAsString());
        // The reloaded order marks the delivery step.
        int done = a.getResources().getColor(R.color.c06);
        await(() -> ((TextView) a.findViewById(R.id.txt_order_detail_deliver)).getCurrentTextColor() == done);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the shipping dialog once the courier list has arrived. */
    private static Dialog deliverDialog(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        // Each round clicks and then runs the posted work, since an early click may not open the
        // dialog.
        await(() -> {
            click(a.findViewById(R.id.txt_order_detail_deliver_goods));
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deliveryListByOrderNumberAndDates() {
        DeliveryManageActivity a = open(R.id.btn_manage_delivery, DeliveryManageActivity.class);
        await(() -> data(a, R.id.recycler_delivery).size() == 10);
        // The range January 9 to 11, 2026 leaves three deliveries, and the number search then
        // narrows the list to one.
        pickDate(a, R.id.txt_time_start, 2026, 0, 9);
        pickDate(a, R.id.txt_time_end, 2026, 0, 11);
        assertEquals("2026-01-09", text(a, R.id.txt_time_start));
        click(a.findViewById(R.id.btn_search));
        await(() -> data(a, R.id.recycler_delivery).size() == 3);
        ((EditText) a.findViewById(R.id.edt_search)).setText("O20260110");
        click(a.findViewById(R.id.btn_search));
        await(() -> data(a, R.id.recycler_delivery).size() == 1);
        View row = rows(a, R.id.recycler_delivery).getChildAt(0);
        assertEquals("订单单号：O202601100010", text(row, R.id.txt_delivery_number));
        assertEquals("物流单号：YT1000000010", text(row, R.id.txt_delivery_code));
        assertEquals("收货人：王芳", text(row, R.id.txt_delivery_name));
        assertEquals("已收货", text(row, R.id.txt_order_status));
    }

    /** Picking a start date narrows the list; cancelling that date's picker brings the earlier deliveries back. */
    @Test
    public void cancelledStartDateNoLongerFilters() {
        DeliveryManageActivity a = open(R.id.btn_manage_delivery, DeliveryManageActivity.class);
        await(() -> data(a, R.id.recycler_delivery).size() == 10);
        pickDate(a, R.id.txt_time_start, 2026, 0, 11);
        click(a.findViewById(R.id.btn_search));
        // From January 11 onward only two deliveries remain.
        await(() -> data(a, R.id.recycler_delivery).size() == 2);
        click(a.findViewById(R.id.txt_time_start));
        // Cancelling the reopened picker clears the start field to empty text, so the next search
        // has no start bound and all ten deliveries return.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("", text(a, R.id.txt_time_start));
        click(a.findViewById(R.id.btn_search));
        await(() -> data(a, R.id.recycler_delivery).size() == 10);
    }

    /**
     * month is zero-based as in DatePicker, so 0 is January; the positive button writes the date
     * into the field, for example 2026-01-09.
     */
    static void pickDate(Activity a, int field, int year, int month, int day) {
        click(a.findViewById(field));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void replyToOneReviewAndDeleteAnother() {
        CommentManageActivity a = open(R.id.btn_manage_comment, CommentManageActivity.class);
        await(() -> data(a, R.id.recycler_comment).size() == 3);
        click(rows(a, R.id.recycler_comment).getChildAt(0).findViewById(R.id.txt_reply_ok));
        // The started intent is peeked before follow so it can be returned with the result by
        // hand.
        Intent asked = shadowOf(a).peekNextStartedActivityForResult().intent;
        CommentInfoActivity info = follow(a, CommentInfoActivity.class);
        assertEquals("水很好喝，送货很快", text(info, R.id.txt_comment));
        ((EditText) info.findViewById(R.id.txt_reply)).setText("谢谢惠顾");
        click(info.findViewById(R.id.txt_comment_info_ok));
        await(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Handing RESULT_OK back makes the list reload and show the reply on row 0.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        await(() -> "谢谢惠顾".equals(text(rows(a, R.id.recycler_comment).getChildAt(0), R.id.txt_reply)));

        // The looper is idled so the confirm dialog exists before its tv_sure is clicked.
        click(rows(a, R.id.recycler_comment).getChildAt(2).findViewById(R.id.txt_comment_delete));
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await(() -> data(a, R.id.recycler_comment).size() == 2);
        assertEquals(2, server.list("comments").size());
        // The reply is stored on the first comment, and the deleted comment is gone from the
        // stored list.
        assertEquals("谢谢惠顾", server.list("comments").get(0).getAsJsonObject().get("commentReply").getAsString());
    }

    @Test
    public void closedOrderShowsItsStateAndCannotBeShipped() {
        OrderManageActivity list = open(R.id.btn_manage_order, OrderManageActivity.class);
        await(() -> orderNos(list).size() == 10);
        // Row 0 is O202601120012, a closed order.
        click(rows(list, R.id.recycler_order_manage).getChildAt(0));
        OrderDetailActivity a = follow(list, OrderDetailActivity.class);
        await(() -> "订单状态：交易关闭".equals(text(a, R.id.txt_order_status)));
        // The status block is hidden for a closed order, but the shipping dialog still opens. The
        // server refuses the tracking number, and the stored order at index 11 gets no traffic.
        assertEquals(View.GONE, a.findViewById(R.id.lly_order_status).getVisibility());
        Dialog dialog = deliverDialog(a);
        ((EditText) dialog.findViewById(R.id.edt_order_detail_window)).setText("SF1");
        click(dialog.findViewById(R.id.txt_order_detail_ok));
        await(() -> "该订单不是待发货状态".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.list("orders").get(11).getAsJsonObject().has("traffic"));
    }

    @Test
    public void emptyReplyIsRefused() {
        CommentManageActivity a = open(R.id.btn_manage_comment, CommentManageActivity.class);
        await(() -> data(a, R.id.recycler_comment).size() == 3);
        click(rows(a, R.id.recycler_comment).getChildAt(1).findViewById(R.id.txt_reply_ok));
        CommentInfoActivity info = follow(a, CommentInfoActivity.class);
        // Confirming with no reply text is refused by a toast; the screen stays open and the
        // stored reply stays empty.
        click(info.findViewById(R.id.txt_comment_info_ok));
        await(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!info.isFinishing());
        assertEquals("", server.list("comments").get(1).getAsJsonObject().get("commentReply").getAsString());
    }
}
