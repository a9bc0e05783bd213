/*
 * Drives the money screens from the workbench against orders added to the server's stored lists,
 * and checks each shown figure against that data. The order helper builds a store-s1 counter order
 * dated some days back, with optional staff fields and a refund record when refunded, and appends
 * it to the stored orders. It is called before a screen opens, because each screen reads the data
 * as it loads. The book tests share bookOfJune2025 to reach a month with transactions, openRow to
 * open one transaction and password to answer the refund prompt. payStatus and paidOrder read back
 * what a refund changed.
 */
package com.telnotix.amdphone.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.BookActivity;
import com.telnotix.amdphone.activity.BookDetailActivity;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.RankingActivity;
import com.telnotix.amdphone.activity.StatisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/** Dashboard, staff ranking, monthly account book, a transaction and its refund. */
public class StatsTest extends MoneyTestSupport {

    /** Stores a counter order of the store paid ("6"), unpaid ("1") or refunded ("20") the given number of days ago. */
    private void order(int daysAgo, String status, String amount, int goods, String user, String employee, String commission) {
        JsonObject o = new JsonObject();
        // Formatting now less daysAgo days keeps the clock time, so 0 is today and 1 is yesterday
        // at the current hour.
        String time = LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // The order number is built from the server's next id, and the pay and refund numbers
        // below derive from it with a P or R prefix.
        o.addProperty("orderNo", "T" + server.nextId());
        o.addProperty("payOrderNo", "P" + o.get("orderNo").getAsString());
        o.addProperty("type", "offline");
        o.addProperty("payType", "WXP");
        o.addProperty("payStatus", status);
        o.addProperty("actualPrice", amount);
        o.addProperty("createTime", time);
        o.addProperty("storeId", "s1");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("goodsName", "矿泉水");
        line.addProperty("goodsUnitPrice", "2.00");
        line.addProperty("goodsNums", String.valueOf(goods));
        lines.add(line);
        o.add("lines", lines);
        o.addProperty("userId", user);
        if (employee != null) {
            o.addProperty("employeeId", employee);
            o.addProperty("employeeName", "e1".equals(employee) ? "小王" : "小李");
            o.addProperty("commission", commission);
        }
        // A refunded order also carries one refund record for its full amount, dated at the
        // order's own time.
        if ("20".equals(status)) {
            JsonObject refund = new JsonObject();
            refund.addProperty("refundOrderNo", "R" + o.get("orderNo").getAsString());
            refund.addProperty("refundAmount", amount);
            refund.addProperty("refundTime", time);
            JsonArray refunds = new JsonArray();
            refunds.add(refund);
            o.add("refunds", refunds);
        }
        server.list("orders").add(o);
    }

    @Test
    public void dashboardFiguresFollowTheStoredData() {
        // Today brings a paid 20.00 order of 4 goods for cu1 and an unpaid 8.00 order for cu5,
        // yesterday a refunded 9.00 order, and 3 and 20 days ago paid orders of 30.00 and 50.00.
        order(0, "6", "20.00", 4, "cu1", null, null);
        order(0, "1", "8.00", 1, "cu5", null, null);
        order(1, "20", "9.00", 1, "cu2", null, null);
        order(3, "6", "30.00", 2, "cu2", null, null);
        order(20, "6", "50.00", 5, "cu3", null, null);
        // cu5 gets yesterday's creation time and is expected to count as the one new customer; it
        // is also the buyer of today's unpaid order.
        JsonObject newCustomer = new JsonObject();
        newCustomer.addProperty("id", "cu5");
        newCustomer.addProperty("storeId", "s1");
        newCustomer.addProperty("nickname", "吴五");
        newCustomer.addProperty("phone", "13600000005");
        newCustomer.addProperty("createTime", LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.list("customers").add(newCustomer);
        // The on-sale count is taken from the stored goods whose listStatus is "1" rather than
        // fixed, so the assertion follows whatever goods are stored.
        int onSale = 0;
        for (JsonElement g : server.list("goods")) {
            onSale += "1".equals(g.getAsJsonObject().get("listStatus").getAsString()) ? 1 : 0;
        }

        HomeActivity home = workbench();
        click(home, R.id.btn_manage_data);
        StatisticsActivity stats = follow(home, StatisticsActivity.class);
        // Orders, goods and customers each come in a reply of their own.
        await(() -> "20.00".equals(text(stats, R.id.txt_pay_amount)) && "2".equals(text(stats, R.id.txt_visitor))
                && "4".equals(text(stats, R.id.txt_goods_select)));
        assertEquals(String.valueOf(onSale), text(stats, R.id.txt_online_goods));
        // Day figures: 20.00 and 4 goods come only from today's paid order, while both of today's
        // buyers count as visitors, giving 2 visitors and a 50.00% pay rate of one paid order out
        // of two.
        assertEquals("1", text(stats, R.id.txt_pay_order));
        assertEquals("1", text(stats, R.id.txt_yesterday_amount));
        assertEquals("1", text(stats, R.id.txt_refund_amount));
        assertEquals("50.00%", text(stats, R.id.txt_pay_reta));
        assertEquals("1", text(stats, R.id.txt_add_customer));
        assertEquals("1", text(stats, R.id.txt_true_customer));
        assertEquals(String.valueOf(server.list("customers").size()), text(stats, R.id.txt_all_customer));

        // The tabs list is laid out through rows() so its children exist; child 2 is the 月 tab.
        RecyclerView tabs = stats.findViewById(R.id.recycler_data_manage_view);
        assertEquals(Arrays.asList("日", "周", "月"), rows(tabs));
        click(tabs.getChildAt(2));
        // The month figures take in the orders of 0, 3 and 20 days ago: 20.00 + 30.00 + 50.00 =
        // 100.00, 4 + 2 + 5 = 11 goods, and four distinct visitors (cu1, cu5, cu2 and cu3).
        await(() -> "100.00".equals(text(stats, R.id.txt_pay_amount)) && "11".equals(text(stats, R.id.txt_goods_select))
                && "4".equals(text(stats, R.id.txt_visitor)));
        assertEquals("3", text(stats, R.id.txt_pay_order));
        // 80.00% fits four of the five orders being paid or refunded, and 25.00% fits the one
        // refund among those four.
        assertEquals("80.00%", text(stats, R.id.txt_pay_reta));
        assertEquals("25.00%", text(stats, R.id.txt_refund_rate));
    }

    @Test
    public void staffRankingByDayWeekAndMonth() {
        order(0, "6", "30.00", 1, "cu1", "e1", "1.50");
        order(3, "6", "50.00", 1, "cu2", "e2", "2.50");
        order(20, "6", "100.00", 1, "cu3", "e1", "5.00");
        order(0, "1", "70.00", 1, "cu3", "e2", "3.50");

        HomeActivity home = workbench();
        click(home, R.id.btn_manage_all_distribution);
        RankingActivity rank = follow(home, RankingActivity.class);
        await(() -> loaded(rank, R.id.lrl_load));
        // In the default range 小李 has 50.00 from three days ago and 小王 has 30.00 from today,
        // ranked by amount. The unpaid 70.00 order of e2 is not counted, so the total is 50.00 +
        // 30.00 = 80.00 over two people.
        assertEquals(Arrays.asList("1 小李 50.00 2.50", "2 小王 30.00 1.50"), rows(rank, R.id.recycler));
        assertEquals("80.00", text(rank, R.id.tv_allMoney));
        assertEquals("2", text(rank, R.id.tv_peopleCount));
        // The day tab keeps only today's paid order.
        click(rank, R.id.tv_rankDay);
        await(() -> loaded(rank, R.id.lrl_load));
        assertEquals(Arrays.asList("1 小王 30.00 1.50"), rows(rank, R.id.recycler));
        // The month tab adds the order of 20 days ago to 小王: 30.00 + 100.00 = 130.00 and
        // commission 1.50 + 5.00 = 6.50, which moves him to first place; the total becomes 130.00
        // + 50.00 = 180.00.
        click(rank, R.id.tv_rankMonth);
        await(() -> loaded(rank, R.id.lrl_load));
        assertEquals(Arrays.asList("1 小王 130.00 6.50", "2 小李 50.00 2.50"), rows(rank, R.id.recycler));
        assertEquals("180.00", text(rank, R.id.tv_allMoney));
    }

    /** The account book of June 2025, picked with the month dialog. */
    private BookActivity bookOfJune2025(HomeActivity home) {
        click(home, R.id.btn_manage_book);
        BookActivity book = follow(home, BookActivity.class);
        // Waiting for the opening month's empty image first means the later wait sees June's reply
        // rather than the first one.
        await(() -> book.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        click(book, R.id.ll_chooseTime);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2025, 5, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("6月", text(book, R.id.tv_month));
        // The count reaching 共5笔 shows that June's list has arrived.
        await(() -> "共5笔".equals(text(book, R.id.tv_countMonth)));
        return book;
    }

    @Test
    public void monthlyBookFilteredByPayType() {
        BookActivity book = bookOfJune2025(workbench());
        assertEquals("145.00", text(book, R.id.tv_moneyMonth));
        List<String> shown = rows(book, R.id.recycler);
        assertEquals(5, shown.size());
        // Rows run newest first: row 0 is June 6 and row 2 is June 3.
        assertEquals("支付宝 2025-06-06 20:00:00 ￥35.00 交易成功", shown.get(0));
        assertEquals("现金 2025-06-03 09:15:00 ￥13.00 交易成功", shown.get(2));

        // Clicking the WeChat box takes WeChat payments out of the filter. Three rows and 60.00
        // remain, so the two WeChat rows made up 145.00 - 60.00 = 85.00, and the all box is
        // cleared.
        click(book, R.id.checkbox_book_wx);
        await(() -> "共3笔".equals(text(book, R.id.tv_countMonth)));
        assertEquals("60.00", text(book, R.id.tv_moneyMonth));
        for (String row : rows(book, R.id.recycler)) {
            assertFalse(row, row.contains("微信支付"));
        }
        assertFalse(((android.widget.CheckBox) book.findViewById(R.id.checkbox_book_all)).isChecked());
    }

    private BookDetailActivity openRow(BookActivity book, int row) {
        RecyclerView list = book.findViewById(R.id.recycler);
        // Laying the list out first creates the row views that getChildAt reads; without it the
        // child would be null.
        rows(list);
        click(list.getChildAt(row));
        BookDetailActivity detail = follow(book, BookDetailActivity.class);
        await(() -> loaded(detail, R.id.lrl_load_book_detail));
        // The receipt list is laid out here so the caller can read its rows.
        rows(detail, R.id.recycler);
        return detail;
    }

    /** Types into the refund password window the detail screen opened and confirms. */
    private static void password(String typed) {
        // The prompt is a window of its own rather than a view in the detail screen, so it is
        // taken as the most recently added window.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View window = windows.get(windows.size() - 1);
        ((EditText) window.findViewById(R.id.et_pwd)).setText(typed);
        click(window.findViewById(R.id.tv_ok));
    }

    @Test
    public void refundATransactionWithTheRefundPassword() {
        BookActivity book = bookOfJune2025(workbench());
        // Row 3 is the 12.00 transaction paid under P2025060215002.
        BookDetailActivity detail = openRow(book, 3);
        List<String> receipt = rows(detail, R.id.recycler);
        assertTrue(receipt.toString(), receipt.contains("订单号：2025060215002") && receipt.contains("订单金额：￥12.00"));

        click(detail, R.id.tv_refund);
        // A wrong password is refused at once with a toast, with no wait needed, and the stored
        // order stays paid ("6").
        password("123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("6", payStatus("P2025060215002"));

        // The right password refunds the stored order (payStatus "20"). The detail then shows the
        // refunded state and amount and hides the refund button.
        password("888888");
        await(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20", payStatus("P2025060215002"));
        assertTrue(rows(detail, R.id.recycler).contains("交易状态：已退款"));
        assertEquals("￥12.00", text(detail, R.id.tv_refundPrice));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());

        // Robolectric does not pass the detail screen's result back by itself, so it is delivered
        // to the book by hand. The book then reloads to 145.00 - 12.00 = 133.00, and row 3 is
        // marked as a full refund.
        detail.onBackPressed();
        shadowOf(book).receiveResult(new Intent(book, BookDetailActivity.class), shadowOf(detail).getResultCode(), null);
        await(() -> "133.00".equals(text(book, R.id.tv_moneyMonth)));
        assertTrue(rows(book, R.id.recycler).get(3).endsWith("￥12.00 全额退款"));
    }

    @Test
    public void refundRefusedWhenTheOrderIsNoLongerPaid() {
        BookActivity book = bookOfJune2025(workbench());
        BookDetailActivity detail = openRow(book, 0);
        // The stored order is marked refunded after the detail has loaded, so the screen still
        // offers a refund and only the server's check refuses it. The button stays visible and no
        // refund record is written.
        paidOrder("P2025060620006").addProperty("payStatus", "20");
        click(detail, R.id.tv_refund);
        password("888888");
        await(() -> "该订单已退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_refund).getVisibility());
        assertEquals(0, server.list("refunds").size());
    }

    private String payStatus(String payOrderNo) {
        return paidOrder(payOrderNo).get("payStatus").getAsString();
    }

    /** The stored order paid under that number (unpaid orders have no payOrderNo). */
    private JsonObject paidOrder(String payOrderNo) {
        // Orders without a payOrderNo are skipped; null comes back when no stored order has the
        // number.
        for (JsonElement o : server.list("orders")) {
            JsonElement no = o.getAsJsonObject().get("payOrderNo");
            if (no != null && payOrderNo.equals(no.getAsString())) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }
}
