/*
 * Exercises the screens behind the workbench's distribution tiles and checks both what they show
 * and what they write to the server's stored lists. Each test reaches its screen through tile,
 * which logs in via OrdersTest.open and clicks one tile. Where the stored data sets a figure, the
 * expected value is computed with sum rather than fixed. popup and confirm first run the main
 * looper's posted work, so a popup or dialog opened that way exists before the newest one is read.
 * ref reads back the goods-to-plan rows that the screens create.
 */
package com.telnotix.amdphone.orders;

import static com.telnotix.amdphone.orders.OrdersTest.data;
import static com.telnotix.amdphone.orders.OrdersTest.open;
import static com.telnotix.amdphone.orders.OrdersTest.rows;
import static com.telnotix.amdphone.orders.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.AddDistributionActivity;
import com.telnotix.amdphone.activity.BrokerageDetailActivity;
import com.telnotix.amdphone.activity.DistributionActivity;
import com.telnotix.amdphone.activity.DistributionGoodsActivity;
import com.telnotix.amdphone.activity.DistributionOrderActivity;
import com.telnotix.amdphone.activity.DistributionReportActivity;
import com.telnotix.amdphone.activity.EmployeeManageActivity;
import com.telnotix.amdphone.activity.PlanManageActivity;
import com.telnotix.amdphone.bean.DistributionGoodsBean;
import com.telnotix.amdphone.bean.PlanManageBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Distribution, from the workbench's distribution screen. */
public class DistributionTest extends ShopTestSupport {

    /** Opens the distribution screen, then the one behind the given tile. */
    private static <T extends Activity> T tile(int tile, Class<T> type) {
        // Each call logs in afresh through OrdersTest.open before clicking the tile.
        DistributionActivity home = open(R.id.btn_manage_distribution, DistributionActivity.class);
        click(home.findViewById(tile));
        return follow(home, type);
    }

    private static PopupWindow popup() {
        // Idling first runs posted work, so a popup shown after a reply or a posted click is
        // already registered when the newest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        // These confirm dialogs are answered through their own tv_sure view rather than standard
        // dialog buttons.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    private JsonObject ref(String goodsId, String normDetailPriceId) {
        // A row matches on both goodsId and normDetailPriceId. Null means no plan row exists yet
        // for that goods and spec, which the tests use both to wait for a write and to show that
        // none happened.
        for (JsonElement e : server.list("distributionGoodsRefs")) {
            JsonObject ref = e.getAsJsonObject();
            if (ref.get("goodsId").getAsString().equals(goodsId)
                    && ref.get("normDetailPriceId").getAsString().equals(normDetailPriceId)) {
                return ref;
            }
        }
        return null;
    }

    /** The sum of a field over the stored rows of a list that have it (for orders: the paid ones). */
    private BigDecimal sum(String list, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : server.list(list)) {
            JsonObject row = e.getAsJsonObject();
            // Rows without payStatus, such as recharges, always count. Rows with one count only
            // when it is "6", so an unpaid order's commission is left out.
            if (row.has(key) && (!row.has("payStatus") || "6".equals(row.get("payStatus").getAsString()))) {
                sum = sum.add(new BigDecimal(row.get(key).getAsString()));
            }
        }
        return sum;
    }

    @Test
    public void figuresAndGoodsUnderAPlan() {
        DistributionActivity home = open(R.id.btn_manage_distribution, DistributionActivity.class);
        // Commission 1.60 + 0 + 4.00 on 36.00 of paid distribution orders; the account's balance is
        // every recharge (150.00 here) less that and the staff commissions stored on paid orders.
        String balance = sum("brokerageRecharges", "operationValue").subtract(sum("orders", "commission"))
                .subtract(new BigDecimal("5.60")).toPlainString();
        await(() -> balance.equals(text(home, R.id.txt_money)));
        assertEquals("￥36.00", text(home, R.id.deal_money));
        assertEquals("￥5.60", text(home, R.id.pay_money));

        click(home.findViewById(R.id.lly_distribution_goods));
        DistributionGoodsActivity a = follow(home, DistributionGoodsActivity.class);
        // The list holds four goods; row 2 is 橙汁 with its 1L spec, and rows 2 and 3 are selected
        // for the plan.
        await(() -> data(a, R.id.recycler_goods).size() == 4);
        RecyclerView list = rows(a, R.id.recycler_goods);
        assertEquals("橙汁\n1L", text(list.getChildAt(2), R.id.txt_goods_name));
        click(list.getChildAt(2).findViewById(R.id.btn_goods_select));
        click(list.getChildAt(3).findViewById(R.id.btn_goods_select));
        // The click is repeated inside the wait because an early click may not show the setting
        // popup; the loop stops once a showing popup is found.
        await(() -> {
            click(a.findViewById(R.id.txt_setting_money));
            return popup() != null && popup().isShowing();
        });
        // Confirming writes one ref per selected row: goods 1002 spec p2 gets plan dp1, and goods
        // 1003 gets status "2". The wait is on 1003 because its row is used next.
        click(popup().getContentView().findViewById(R.id.txt_onewheel_ok));
        await(() -> ref("1003", "") != null);
        assertEquals("dp1", ref("1002", "p2").get("distributionId").getAsString());
        assertEquals("2", ref("1003", "").get("status").getAsString());

        click(a.findViewById(R.id.btn_goods_search));
        // The reloaded rows carry the goods' new plan rows.
        await(() -> ((DistributionGoodsBean) data(a, R.id.recycler_goods).get(3)).distributionGoodsRefId != null);
        assertEquals("标准方案", text(rows(a, R.id.recycler_goods).getChildAt(3), R.id.txt_goods_scheme));
        // Switching the row writes "1" to its stored ref and toasts success; this needs the
        // reloaded row, which carries its ref.
        click(rows(a, R.id.recycler_goods).getChildAt(3).findViewById(R.id.btn_status));
        await(() -> "1".equals(ref("1003", "").get("status").getAsString()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingAGoodsWithoutAPlanIsRefused() {
        DistributionGoodsActivity a = tile(R.id.lly_distribution_goods, DistributionGoodsActivity.class);
        await(() -> data(a, R.id.recycler_goods).size() == 4);
        // Row 3 has no plan, so the switch is refused with a toast and no ref is written.
        click(rows(a, R.id.recycler_goods).getChildAt(3).findViewById(R.id.btn_status));
        await(() -> "请先为商品设置分销方案".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ref("1003", ""));
    }

    @Test
    public void staffList() {
        EmployeeManageActivity a = tile(R.id.lly_employee_manage, EmployeeManageActivity.class);
        await(() -> data(a, R.id.recycler_employee_manage).size() == 2);
        // Row 1 is the second stored staff member, a store manager.
        View row = rows(a, R.id.recycler_employee_manage).getChildAt(1);
        assertEquals("2", text(row, R.id.txt_id));
        assertEquals("小周", text(row, R.id.txt_name));
        assertEquals("店长", text(row, R.id.txt_position));
        assertEquals("13900000002", text(row, R.id.txt_phone));
    }

    /** Twelve staff, ten to a page: the list's footer asks for the rest, and all twelve are shown. */
    @Test
    public void staffBeyondTheFirstPage() {
        // Ten more staff, st3 to st12, join the two already stored. Their phones run from
        // 13900000013 to 13900000022, built as 139000000 followed by 10 + i.
        for (int i = 3; i <= 12; i++) {
            JsonObject staff = new JsonObject();
            staff.addProperty("id", "st" + i);
            staff.addProperty("storeId", "s1");
            staff.addProperty("name", "店员" + i);
            staff.addProperty("positionName", "店员");
            staff.addProperty("phone", "139000000" + (10 + i));
            server.list("staff").add(staff);
        }
        EmployeeManageActivity a = tile(R.id.lly_employee_manage, EmployeeManageActivity.class);
        // Binding the footer asks for the next page.
        await(() -> rows(a, R.id.recycler_employee_manage) != null && data(a, R.id.recycler_employee_manage).size() == 12);
        // The id column of the last row shows 12 although its stored id is st12.
        View last = rows(a, R.id.recycler_employee_manage).getChildAt(11);
        assertEquals("12", text(last, R.id.txt_id));
        assertEquals("店员12", text(last, R.id.txt_name));
    }

    @Test
    public void commissionIncomeAndSpending() {
        BrokerageDetailActivity a = tile(R.id.rly_distribution_2, BrokerageDetailActivity.class);
        // Every recharge (150.00 here); paid out: the distributors' 5.60 and the staff commissions.
        String recharged = sum("brokerageRecharges", "operationValue").toPlainString();
        // One income row is expected per stored recharge, so the wait checks both the total and
        // the row count.
        int recharges = server.list("brokerageRecharges").size();
        await(() -> recharged.equals(text(a, R.id.txt_total_num)) && data(a, R.id.recycler_brokerage_detail).size() == recharges);
        // Spending is the staff commissions on paid orders plus the distributors' 5.60.
        assertEquals(sum("orders", "commission").add(new BigDecimal("5.60")).toPlainString(), text(a, R.id.txt_total_number));
        View row = rows(a, R.id.recycler_brokerage_detail).getChildAt(0);
        assertEquals("充值", text(row, R.id.txt_brokerage_type));
        assertEquals("+￥50.00", text(row, R.id.txt_brokerage_money));

        // The use-detail tab lists spending: -4.00 first, then -1.60, which are two of the three
        // distributor commissions.
        click(a.findViewById(R.id.txt_use_detail));
        await(() -> "-￥4.00".equals(text(rows(a, R.id.recycler_brokerage_detail).getChildAt(0), R.id.txt_brokerage_money)));
        row = rows(a, R.id.recycler_brokerage_detail).getChildAt(1);
        assertEquals("支出", text(row, R.id.txt_brokerage_type));
        assertEquals("-￥1.60", text(row, R.id.txt_brokerage_money));
    }

    @Test
    public void salesReportForADateRange() {
        DistributionReportActivity a = tile(R.id.rly_distribution_3, DistributionReportActivity.class);
        // All paid distribution orders first: water sold 4 + 3.
        await(() -> rows(a, R.id.recycler_report).getChildAt(0) != null
                && "7".equals(text(rows(a, R.id.recycler_report).getChildAt(0), R.id.txt_sales)));
        // Months are zero-based, so the range is January 9 to 10, 2026.
        OrdersTest.pickDate(a, R.id.txt_time_start, 2026, 0, 9);
        OrdersTest.pickDate(a, R.id.txt_time_end, 2026, 0, 10);
        click(a.findViewById(R.id.txt_query));
        // O202601100010 (1L x1) and O202601090009 (water x3, 300ml x2); the dealer's order is later.
        await(() -> "橙汁".equals(text(rows(a, R.id.recycler_report).getChildAt(0), R.id.txt_name)));
        // The juice row adds its 1L x1 and 300ml x2 lines into 3 sold. Water's 0.60 plus the 1.00
        // here matches the 1.60 that the order list shows for O202601090009.
        View juice = rows(a, R.id.recycler_report).getChildAt(0);
        assertEquals("橙汁", text(juice, R.id.txt_name));
        assertEquals("22.00", text(juice, R.id.txt_prices));
        assertEquals("3", text(juice, R.id.txt_sales));
        assertEquals("1.00", text(juice, R.id.txt_payments));
        View water = rows(a, R.id.recycler_report).getChildAt(1);
        assertEquals("6.00", text(water, R.id.txt_prices));
        assertEquals("0.60", text(water, R.id.txt_payments));
    }

    @Test
    public void plansListSwitchApplyViewDelete() {
        PlanManageActivity a = tile(R.id.rly_distribution_4, PlanManageActivity.class);
        await(() -> data(a, R.id.recycler_plan).size() == 2);
        // The promotion plan is stored at index 1 but shown first in the list.
        JsonObject promo = server.list("distributionPlans").get(1).getAsJsonObject();
        assertEquals("促销方案", text(rows(a, R.id.recycler_plan).getChildAt(0), R.id.txt_plan_name));
        // The first click turns it off ("0"), and the second turns it back on ("1").
        click(rows(a, R.id.recycler_plan).getChildAt(0).findViewById(R.id.img_plan_status));
        // stored, and the reply has reached the row (the next click sends the opposite of what it shows)
        await(() -> "0".equals(promo.get("status").getAsString())
                && "0".equals(((PlanManageBean) data(a, R.id.recycler_plan).get(0)).status));
        click(rows(a, R.id.recycler_plan).getChildAt(0).findViewById(R.id.img_plan_status));
        await(() -> "1".equals(promo.get("status").getAsString()));

        // Apply the standard plan to every goods item.
        click(rows(a, R.id.recycler_plan).getChildAt(1));
        // A row click opens the plan's action popup. txt_set_all followed by the confirm dialog
        // writes a ref for every goods item, four in all.
        click(popup().getContentView().findViewById(R.id.txt_set_all));
        confirm();
        await(() -> server.list("distributionGoodsRefs").size() == 4);
        assertEquals("dp1", ref("1003", "").get("distributionId").getAsString());

        // View it: one row per role.
        click(rows(a, R.id.recycler_plan).getChildAt(1));
        click(popup().getContentView().findViewById(R.id.txt_plan_query));
        // The wait polls the newest popup until it is the view popup holding its settings list.
        await(() -> popup().getContentView().findViewById(R.id.recycler_query_window) != null);
        RecyclerView settings = popup().getContentView().findViewById(R.id.recycler_query_window);
        // The popup's list is not laid out on its own here, so it is measured and laid out by hand
        // to create its three rows.
        settings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        settings.layout(0, 0, 1080, 2000);
        assertEquals(3, settings.getChildCount());
        assertEquals("10%", text(settings.getChildAt(0), R.id.txt_value));
        assertEquals("渠道商", text(settings.getChildAt(2), R.id.txt_name));
        assertEquals("按定额", text(settings.getChildAt(2), R.id.txt_type));
        popup().dismiss();

        // Delete the promotion plan.
        click(rows(a, R.id.recycler_plan).getChildAt(0));
        click(popup().getContentView().findViewById(R.id.txt_plan_delete));
        confirm();
        // After confirming, the list reloads with one plan and the stored plans shrink to match.
        await(() -> data(a, R.id.recycler_plan).size() == 1);
        assertEquals(1, server.list("distributionPlans").size());
    }

    @Test
    public void createAPlan() {
        PlanManageActivity plans = tile(R.id.rly_distribution_4, PlanManageActivity.class);
        await(() -> data(plans, R.id.recycler_plan).size() == 2);
        click(plans.findViewById(R.id.lly_bottom));
        // The intent is read before follow so it can be handed back with the result later, since
        // Robolectric does not return the result by itself.
        Intent asked = shadowOf(plans).peekNextStartedActivityForResult().intent;
        AddDistributionActivity a = follow(plans, AddDistributionActivity.class);
        ((EditText) a.findViewById(R.id.edt_name)).setText("会员日方案");
        // Each role is switched on by clicking its label; the employee rate typed is 12.
        click(a.findViewById(R.id.txt_employee));
        ((EditText) a.findViewById(R.id.edt_rate_money)).setText("12");
        click(a.findViewById(R.id.txt_vip));
        // No VIP rate: the screen refuses before sending.
        click(a.findViewById(R.id.txt_save));
        // Saving with the VIP role chosen but its rate empty is refused by the screen with a
        // toast, and nothing is stored.
        assertEquals("请输入提成比例", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.list("distributionPlans").size());

        ((EditText) a.findViewById(R.id.edt_rate_money_vip)).setText("5");
        click(a.findViewById(R.id.txt_dealer));
        // txt_limit_dealer makes the dealer's commission a fixed amount, so the 2 typed is stored
        // as quotaValue and not as a percentage.
        click(a.findViewById(R.id.txt_limit_dealer));
        ((EditText) a.findViewById(R.id.edt_rate_money_dealer)).setText("2");
        click(a.findViewById(R.id.txt_save));
        await(a::isFinishing);
        // The new plan is appended at index 2 with status "0". Percentages are stored as
        // fractions, so 12 becomes 0.12 and 5 becomes 0.05, while the fixed amount 2 stays 2.
        JsonObject plan = server.list("distributionPlans").get(2).getAsJsonObject();
        assertEquals("会员日方案", plan.get("distributionName").getAsString());
        assertEquals("0", plan.get("status").getAsString());
        JsonArray settings = plan.getAsJsonArray("distributionDetailSettings");
        assertEquals("0.12", settings.get(0).getAsJsonObject().get("percentageValue").getAsString());
        assertEquals("0.05", settings.get(1).getAsJsonObject().get("percentageValue").getAsString());
        assertEquals("2", settings.get(2).getAsJsonObject().get("quotaValue").getAsString());

        // Handing back RESULT_OK makes the plan list reload; the new plan comes first and names
        // all three roles.
        shadowOf(plans).receiveResult(asked, Activity.RESULT_OK, null);
        await(() -> data(plans, R.id.recycler_plan).size() == 3);
        View row = rows(plans, R.id.recycler_plan).getChildAt(0);
        assertEquals("会员日方案", text(row, R.id.txt_plan_name));
        assertEquals("员工/会员/渠道商", text(row, R.id.txt_plan_target));
    }

    @Test
    public void aRateOverAHundredPercentIsRefusedByTheServer() {
        PlanManageActivity plans = tile(R.id.rly_distribution_4, PlanManageActivity.class);
        click(plans.findViewById(R.id.lly_bottom));
        AddDistributionActivity a = follow(plans, AddDistributionActivity.class);
        ((EditText) a.findViewById(R.id.edt_name)).setText("错误方案");
        click(a.findViewById(R.id.txt_employee));
        ((EditText) a.findViewById(R.id.edt_rate_money)).setText("150");
        click(a.findViewById(R.id.txt_save));
        await(() -> "提成比例不能超过100%".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, a.isFinishing());
        assertEquals(2, server.list("distributionPlans").size());
    }

    @Test
    public void distributionOrdersByNumberWithTheirLines() {
        DistributionOrderActivity a = tile(R.id.rly_order, DistributionOrderActivity.class);
        // Searching for the partial number O20260109 leaves one of the three orders.
        await(() -> data(a, R.id.recycler_distribution_order).size() == 3);
        ((EditText) a.findViewById(R.id.edt_search)).setText("O20260109");
        click(a.findViewById(R.id.btn_search));
        await(() -> data(a, R.id.recycler_distribution_order).size() == 1);
        View row = rows(a, R.id.recycler_distribution_order).getChildAt(0);
        assertEquals("李明", text(row, R.id.txt_name_value));
        assertEquals("16.00", text(row, R.id.txt_price));
        // The 1.60 commission fits the sum of its lines: water's 0.60 and the second line's 1.00.
        assertEquals("1.60", text(row, R.id.txt_commission));
        click(row);
        // Clicking the row opens a popup of its lines, and that list is laid out by hand to create
        // its rows.
        RecyclerView lines = popup().getContentView().findViewById(R.id.recycler_window);
        lines.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1080, 2000);
        assertEquals("矿泉水", text(lines.getChildAt(0), R.id.txt_goods_name));
        assertEquals("x3", text(lines.getChildAt(0), R.id.txt_goods_num));
        assertEquals("￥1.00", text(lines.getChildAt(1), R.id.txt_goods_commission));
    }
}
