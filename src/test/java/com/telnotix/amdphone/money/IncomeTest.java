/*
 * Robolectric tests that log in as the merchant and drive the income screens: the two-account
 * overview, the revenue and distribution details, withdrawals, the bound bank card and the
 * commission account. Screens are reached by clicks from the home screen and followed as started
 * activities. Results handed back between screens are passed on by hand with receiveResult.
 * Assertions read both the shown texts and the fake server's stored collections through server,
 * and the own-account figures are recomputed from the stored orders by ownIncome, paid and
 * ownIncomeLess. That way the expectations follow whatever orders the fixtures hold.
 */
package com.telnotix.amdphone.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddBankCardActivity;
import com.telnotix.amdphone.activity.BankCardManageActivity;
import com.telnotix.amdphone.activity.BrokerageActivity;
import com.telnotix.amdphone.activity.BrokerageRechargeActivity;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.LoginActivity;
import com.telnotix.amdphone.activity.RevenueDetailActivity;
import com.telnotix.amdphone.activity.income.CashOutHistoryActivity;
import com.telnotix.amdphone.activity.income.GetCashActivity;
import com.telnotix.amdphone.activity.income.IncomeActivity;
import com.telnotix.amdphone.activity.income.IncomeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Income overview, revenue detail, withdrawals, bank card, commission account. */
public class IncomeTest extends MoneyTestSupport {

    /**
     * Waits for the load view to disappear and for the auto-withdraw switch to carry a tag,
     * because later steps compare that tag with the stored withdrawType, and a click made before
     * the setting has arrived would test nothing.
     */
    private IncomeActivity income(HomeActivity home) {
        click(home, R.id.btn_use_coupon);
        IncomeActivity income = follow(home, IncomeActivity.class);
        await(() -> loaded(income, R.id.load_main) && income.findViewById(R.id.switch_settting).getTag() != null);
        return income;
    }

    /**
     * Keeps clicking the switch until the bottom dialog is actually showing, since one click may
     * not open it. It then checks the dialog title, which differs between enabling and disabling,
     * and taps the confirm button.
     */
    private void confirmBottomDialog(IncomeActivity screen, String text) {
        clickUntil(screen.findViewById(R.id.switch_settting), () -> bottomDialog(screen) != null);
        Dialog dialog = bottomDialog(screen);
        assertEquals(text, ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_sure));
    }

    /**
     * Returns null unless a fragment tagged "bottomDialog" exists and its dialog is both created
     * and showing. This keeps clickUntil from stopping on a fragment that is dismissed or not yet
     * shown.
     */
    private static Dialog bottomDialog(IncomeActivity screen) {
        android.support.v4.app.DialogFragment shown = (android.support.v4.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        return shown == null || shown.getDialog() == null || !shown.getDialog().isShowing() ? null : shown.getDialog();
    }

    /**
     * Reads store s1's stored auto-withdraw setting. The overview test expects "0" after enabling
     * and "1" after disabling.
     */
    private String withdrawType() {
        return server.object("withdrawSettings").getAsJsonObject("s1").get("withdrawType").getAsString();
    }

    /** The store's own income as stored: its paid orders outside distribution not paid in cash, newest first. */
    private List<JsonObject> ownIncome() {
        // Keeps only orders of store s1 with payStatus "6", no distribution field and a payType
        // other than "Cash", so distribution orders and cash sales never count toward the own
        // account.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("s1".equals(o.get("storeId").getAsString()) && "6".equals(o.get("payStatus").getAsString())
                    && !o.has("distribution") && !"Cash".equals(o.get("payType").getAsString())) {
                found.add(o);
            }
        }
        // Compares createTime as strings, newest first. This orders by time only because the
        // timestamps share one fixed-width year-to-seconds form.
        found.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return found;
    }

    /** What the customer paid: actualPrice, else the original price (or the lines) less the coupon. */
    private static BigDecimal paid(JsonObject o) {
        // Example: an order with actualPrice "12.00" yields 12.00 whatever else it holds. Without
        // it, originalPrice 30 and couponAmount 5 give 25, and lines of 2 × 6.00 give 12.00.
        if (o.has("actualPrice")) {
            return new BigDecimal(o.get("actualPrice").getAsString());
        }
        // When no originalPrice is present, the lines array must exist, or getAsJsonArray yields
        // null and the loop fails.
        BigDecimal sum = BigDecimal.ZERO;
        if (o.has("originalPrice")) {
            sum = new BigDecimal(o.get("originalPrice").getAsString());
        } else {
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                sum = sum.add(new BigDecimal(line.get("goodsUnitPrice").getAsString())
                        .multiply(new BigDecimal(line.get("goodsNums").getAsString())));
            }
        }
        return o.has("couponAmount") ? sum.subtract(new BigDecimal(o.get("couponAmount").getAsString())) : sum;
    }

    /**
     * Sums paid over ownIncome and subtracts what the test says has been withdrawn. With own
     * orders of 25 and 12 and "10" withdrawn, this gives "27.00".
     */
    private String ownIncomeLess(String withdrawn) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : ownIncome()) {
            sum = sum.add(paid(o));
        }
        // setScale(2) without a rounding mode throws ArithmeticException if a total had more than
        // two decimals. toPlainString keeps the result in the "27.00" form the screens show.
        return sum.subtract(new BigDecimal(withdrawn)).setScale(2).toPlainString();
    }

    @Test
    public void overviewOfBothAccountsAndAutoWithdraw() {
        // The left tab opens first and shows the distribution account; rb_right switches to the
        // own account.
        IncomeActivity income = income(workbench());
        // distribution: settled commission 6.00, pending 3.50; own: what the paid orders brought in, less 10 withdrawn
        assertEquals("￥6.00", text(income, R.id.txt_money));
        assertEquals("￥3.50", text(income, R.id.txt_settlement_wait));
        click(income, R.id.rb_right);
        assertEquals("￥" + ownIncomeLess("10"), text(income, R.id.txt_money));
        // The own account has no pending-settlement row, so that block is hidden.
        assertEquals(View.GONE, income.findViewById(R.id.ll_settlement_wait).getVisibility());

        confirmBottomDialog(income, "满500元自动到账，手续费1.00元");
        // Waits on the switch tag before reading the store, so the save round trip has finished
        // when withdrawType is read.
        await(() -> "0".equals(income.findViewById(R.id.switch_settting).getTag()));
        assertEquals("0", withdrawType());
        confirmBottomDialog(income, "是否关闭自动提现功能");
        await(() -> "1".equals(income.findViewById(R.id.switch_settting).getTag()));
        assertEquals("1", withdrawType());
    }

    @Test
    public void revenueAndDistributionIncomeDetail() {
        // Opens the own tab before the detail button, so the button leads to the revenue detail
        // rather than the distribution detail.
        IncomeActivity income = income(workbench());
        click(income, R.id.rb_right);
        click(income, R.id.btn_detail);
        RevenueDetailActivity revenue = follow(income, RevenueDetailActivity.class);
        await(() -> loaded(revenue, R.id.load_main));
        // The first total is the 10 already withdrawn; the second is the own balance left after
        // it.
        assertEquals("￥10.00", text(revenue, R.id.txt_total_number));
        assertEquals("￥" + ownIncomeLess("0"), text(revenue, R.id.txt_total_num));
        // every own income, newest first, a page at a time; this area's two are the oldest
        List<String> expected = new ArrayList<>();
        for (JsonObject o : ownIncome()) {
            // Each income row reads "收入", the time and the paid amount with two decimals, matching
            // the order of ownIncome.
            expected.add("收入 " + o.get("createTime").getAsString() + " +￥" + paid(o).setScale(2).toPlainString());
        }
        // Waits until every page has been loaded, so the full list equals the recomputed one.
        await(() -> rows(revenue, R.id.recycler_brokerage_detail).size() == expected.size());
        List<String> shown = rows(revenue, R.id.recycler_brokerage_detail);
        assertEquals(expected, shown);
        assertEquals(Arrays.asList("收入 2025-06-02 15:30:00 +￥12.00", "收入 2025-06-01 10:00:00 +￥25.00"),
                shown.subList(shown.size() - 2, shown.size()));
        // txt_use_detail switches the same list to withdrawals, which show as "提现" rows with a
        // minus sign.
        click(revenue, R.id.txt_use_detail);
        await(() -> loaded(revenue, R.id.load_main));
        assertEquals(Arrays.asList("提现 2025-06-03 10:00:00 -￥10.00"), rows(revenue, R.id.recycler_brokerage_detail));

        // Back on the distribution tab, the detail button opens IncomeDetailActivity, whose pager
        // holds pending entries on page 0 and settled entries on page 1.
        click(income, R.id.rb_left);
        click(income, R.id.btn_detail);
        IncomeDetailActivity detail = follow(income, IncomeDetailActivity.class);
        assertEquals("分销-收入明细", text(detail, R.id.title));
        List<String> pending = fragmentRows(detail, 0);
        assertTrue(pending.toString(), pending.get(0).contains("2025-06-06") && pending.get(0).contains("3.50"));
        assertTrue(pending.toString(), pending.get(1).contains("王五") && pending.get(1).contains("+3.50"));
        ((TabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        List<String> settled = fragmentRows(detail, 1);
        assertEquals(2, settled.size());
        assertTrue(settled.toString(), settled.get(1).contains("李四") && settled.get(1).contains("2025060518005"));
    }

    private List<String> fragmentRows(IncomeDetailActivity detail, int page) {
        // Idling the main looper lets the pager create its fragments' views before one is read
        // from the adapter's list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager pager = detail.findViewById(R.id.viewpager);
        View view = ((IncomeDetailActivity.FragmentAdapter) pager.getAdapter()).list[page].getView();
        android.support.v7.widget.RecyclerView list = view.findViewById(R.id.rv);
        // Waits for more than one item, since the callers read the second row.
        await(() -> list.getAdapter().getItemCount() > 1);
        return rows(list);
    }

    @Test
    public void withdrawAfterBindingACard() {
        HomeActivity home = workbench();
        IncomeActivity income = income(home);
        click(income, R.id.rb_right);
        AddBankCardActivity add = getCash(income, AddBankCardActivity.class);
        // The card number is typed with spaces and is stored without them.
        type(add, R.id.edt_card, "6222 0212 3456 7890");
        type(add, R.id.edt_pid, "11010519900307123");
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_phone, "13800001111");
        click(add, R.id.txt_ok);
        // A 17-character ID number is refused with a toast, and the screen stays open.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // The 18-character form ending in a lowercase x is accepted and stored uppercased.
        type(add, R.id.edt_pid, "11010519900307123x");
        click(add, R.id.txt_ok);
        await(add::isFinishing);
        assertEquals("6222021234567890", server.list("bankCards").get(0).getAsJsonObject().get("bankCard").getAsString());
        assertEquals("11010519900307123X", server.list("bankCards").get(0).getAsJsonObject().get("pid").getAsString());

        GetCashActivity cash = getCash(income);
        assertEquals("自营-提现", text(cash, R.id.title));
        assertEquals("尾号7890", text(cash, R.id.txt_bank_card));
        type(cash, R.id.edt_money, "20");
        click(cash, R.id.txt_ok);
        await(cash::isFinishing);
        // Robolectric does not return the result to the caller by itself, so RESULT_OK is
        // delivered to the income screen to make it reload.
        shadowOf(income).receiveResult(new Intent(income, GetCashActivity.class), Activity.RESULT_OK, null);
        // 30 is the 10 withdrawn in the fixtures plus the 20 just requested.
        String left = ownIncomeLess("30");
        await(() -> loaded(income, R.id.load_main) && ("￥" + left).equals(text(income, R.id.txt_money)));

        GetCashActivity again = getCash(income);
        assertEquals("可提现金额" + left + "元", ((android.widget.EditText) again.findViewById(R.id.edt_money)).getHint().toString());
        click(again, R.id.btn_detail);
        CashOutHistoryActivity history = follow(again, CashOutHistoryActivity.class);
        assertEquals("自营提现记录", text(history, R.id.title));
        // Three rows: the balance header, then the new withdrawal and the earlier one.
        await(() -> rows(history, R.id.rv).size() == 3);
        List<String> shown = rows(history, R.id.rv);
        assertEquals("可提现金额 ￥" + left, shown.get(0));
        assertTrue(shown.toString(), shown.get(1).contains("￥20.00") && shown.get(1).contains("审核中")
                && shown.get(1).contains("中国工商银行(7890)"));
        assertTrue(shown.toString(), shown.get(2).contains("￥10.00") && shown.get(2).contains("已完成"));
        // Index 1 is the withdrawal just made. Its operationAmount of 18.00 is the 20 requested
        // less the 2.00 fee.
        JsonObject stored = server.list("withdrawals").get(1).getAsJsonObject();
        assertEquals("1", stored.get("payAccountType").getAsString());
        assertEquals("18.00", stored.get("operationAmount").getAsString());
    }

    @Test
    public void withdrawalHistoryAfterTheLoginExpiredAsksForLogin() {
        workbench();
        // Clearing the stored tokens makes the session expire, so the history screen's request is
        // answered as logged out.
        server.object("tokens").entrySet().clear();
        CashOutHistoryActivity history = launch(CashOutHistoryActivity.class);
        // Waits for the next activity to be started before following it, because the redirect
        // comes after the server reply.
        await(() -> shadowOf(history).peekNextStartedActivity() != null);
        follow(history, LoginActivity.class);
    }

    private GetCashActivity getCash(IncomeActivity income) {
        return getCash(income, GetCashActivity.class);
    }

    /** 提现 asks for the bound card first: the withdraw screen, or the screen to add a card. */
    private static <T extends Activity> T getCash(IncomeActivity income, Class<T> next) {
        click(income, R.id.txt_get_cash);
        await(() -> shadowOf(income).peekNextStartedActivity() != null);
        return follow(income, next);
    }

    @Test
    public void replaceTheBoundCard() {
        JsonObject card = new JsonObject();
        // Seeds a fully described card, so the manage screen has a bank, a number and a holder to
        // show.
        for (String[] kv : new String[][]{{"storeId", "s1"}, {"bankCard", "6222021234567890"}, {"name", "张三"},
                {"bank", "中国工商银行"}, {"cardType", "储蓄卡"}, {"phone", "13800001111"}, {"pid", "110105199003071234"}}) {
            card.addProperty(kv[0], kv[1]);
        }
        server.list("bankCards").add(card);
        IncomeActivity income = income(workbench());
        GetCashActivity cash = getCash(income);
        click(cash, R.id.txt_bank_card);
        BankCardManageActivity manage = follow(cash, BankCardManageActivity.class);
        await(() -> loaded(manage, R.id.load_main));
        assertEquals("6222 **** **** **** 7890", text(manage, R.id.txt_card));
        assertEquals("中国工商银行", text(manage, R.id.txt_bank));

        click(manage, R.id.txt_delete);
        // Deleting asks for confirmation through manage.newFragment's dialog.
        click(manage.newFragment.getDialog().findViewById(R.id.tv_sure));
        // Waits for both the stored card to be gone and the card section to be hidden, because
        // either can lag the other.
        await(() -> server.list("bankCards").size() == 0 && manage.findViewById(R.id.lly_bank).getVisibility() == View.GONE);
        assertEquals("添加银行卡", text(manage, R.id.txt_update));

        bind(manage, "6217001234560000");
        assertEquals("6217 **** **** **** 0000", text(manage, R.id.txt_card));
        assertEquals("更换银行卡", text(manage, R.id.txt_update));
        // Binding a second time replaces the card instead of adding one, so the store still holds
        // a single card.
        bind(manage, "6228481234561111");
        assertEquals(1, server.list("bankCards").size());
        assertEquals("中国农业银行", text(manage, R.id.txt_bank));

        // Back press sets the manage screen's result, which is forwarded so that the withdraw
        // screen shows the new card's last four digits.
        manage.onBackPressed();
        shadowOf(cash).receiveResult(new Intent(cash, BankCardManageActivity.class), shadowOf(manage).getResultCode(),
                shadowOf(manage).getResultIntent());
        assertEquals("尾号1111", text(cash, R.id.txt_bank_card));
    }

    /** txt_update -> AddBankCardActivity -> bound -> the manage screen reloads. */
    private void bind(BankCardManageActivity manage, String number) {
        click(manage, R.id.txt_update);
        AddBankCardActivity add = follow(manage, AddBankCardActivity.class);
        type(add, R.id.edt_card, number);
        type(add, R.id.edt_pid, "110105199003071234");
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_phone, "13800001111");
        click(add, R.id.txt_ok);
        await(add::isFinishing);
        shadowOf(manage).receiveResult(new Intent(manage, AddBankCardActivity.class), shadowOf(add).getResultCode(), null);
        // For a 16-digit number, substring(12) is the last four digits. For example,
        // "6228481234561111" gives "1111", which ends the masked "6228 **** **** **** 1111".
        await(() -> loaded(manage, R.id.load_main) && text(manage, R.id.txt_card).endsWith(number.substring(12)));
    }

    @Test
    public void commissionWarningsAndRecharge() {
        HomeActivity home = workbench();
        BrokerageActivity brokerage = brokerage(home);
        // the commission account: the recharges (this area's 1000), less the staff commissions of the
        // paid orders (1.25 + 0.60 + 0.65) and the distributors' (5.60 on the orders area's, see DistributionTest)
        BigDecimal balance = new BigDecimal("-5.60");
        for (JsonElement r : server.list("brokerageRecharges")) {
            balance = balance.add(new BigDecimal(r.getAsJsonObject().get("operationValue").getAsString()));
        }
        for (JsonElement e : server.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("6".equals(o.get("payStatus").getAsString()) && o.has("commission")) {
                balance = balance.subtract(new BigDecimal(o.get("commission").getAsString()));
            }
        }
        String left = balance.toPlainString();
        assertEquals("￥" + left, text(brokerage, R.id.switch_brokerage_balance));
        assertTrue(((Switch) brokerage.findViewById(R.id.switch_brokerage)).isChecked());
        assertFalse(((Switch) brokerage.findViewById(R.id.switch_brokerage_warning)).isChecked());
        // Turns the balance warning on and sets a limit and a phone number.
        click(brokerage, R.id.switch_brokerage_warning);
        type(brokerage, R.id.txt_brokerage_warning_limit, "200");
        type(brokerage, R.id.edt_brokerage_phone, "13900002222");
        click(brokerage, R.id.txt_brokerage_save);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject stored = server.object("brokerage");
        assertEquals("1", stored.get("isBalanceWarning").getAsString());
        // Saving the warning leaves the stored riskControlQuota at 5000.
        assertEquals("5000", stored.get("riskControlQuota").getAsString());

        // Reopening the screen checks that the warning, limit and phone come back from the store
        // and not from the old screen's fields.
        BrokerageActivity reopened = brokerage(home);
        assertTrue(((Switch) reopened.findViewById(R.id.switch_brokerage_warning)).isChecked());
        assertEquals("200", text(reopened, R.id.txt_brokerage_warning_limit));
        assertEquals("13900002222", text(reopened, R.id.edt_brokerage_phone));

        // Tapping the balance opens recharge, which repeats the balance and offers six fixed
        // amounts.
        click(reopened, R.id.switch_brokerage_balance);
        BrokerageRechargeActivity recharge = follow(reopened, BrokerageRechargeActivity.class);
        assertEquals(left, text(recharge, R.id.txt_recharge_amount));
        assertEquals(Arrays.asList("200元", "500元", "1000元", "2000元", "3000元", "5000元"),
                rows(recharge, R.id.recycler_recharge));
    }

    /**
     * Opens the commission screen from the home screen and waits for its own load view,
     * load_brokerage, to disappear.
     */
    private BrokerageActivity brokerage(HomeActivity home) {
        click(home, R.id.btn_manage_brokerage);
        BrokerageActivity brokerage = follow(home, BrokerageActivity.class);
        await(() -> loaded(brokerage, R.id.load_brokerage));
        return brokerage;
    }

    @Test
    public void refusedInputs() {
        HomeActivity home = workbench();
        // a warning without an amount: the server's message, nothing stored
        BrokerageActivity brokerage = brokerage(home);
        click(brokerage, R.id.switch_brokerage_warning);
        // An empty limit is refused by the server; the toast is its message, and isBalanceWarning
        // stays "0".
        type(brokerage, R.id.txt_brokerage_warning_limit, "");
        click(brokerage, R.id.txt_brokerage_save);
        await(() -> "请输入正确的预警金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", server.object("brokerage").get("isBalanceWarning").getAsString());

        // a card of a bank the server does not serve: its message, no card, the screen stays
        IncomeActivity income = income(home);
        AddBankCardActivity add = getCash(income, AddBankCardActivity.class);
        // A number the server does not serve is refused: the add screen stays open and no card is
        // stored.
        type(add, R.id.edt_card, "6999991234567890");
        type(add, R.id.edt_pid, "110105199003071234");
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_phone, "13800001111");
        click(add, R.id.txt_ok);
        await(() -> "暂不支持该银行的银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, server.list("bankCards").size());

        // more than the balance is cut to the balance; the fee follows the threshold
        server.list("bankCards").add(card());
        click(income, R.id.rb_right);
        GetCashActivity cash = getCash(income);
        // An amount above the balance is replaced in the field by the balance itself. The fee
        // shown for that amount is 2.00.
        type(cash, R.id.edt_money, "2000");
        assertEquals(ownIncomeLess("10"), text(cash, R.id.edt_money));
        assertEquals("本次提现手续费：2.00元", text(cash, R.id.txt_poundage));
        // No withdrawal is made by typing alone, so every stored withdrawal is still one of 10.00.
        for (JsonElement w : server.list("withdrawals")) {
            assertEquals("10.00", w.getAsJsonObject().get("withdrawPrice").getAsString());
        }
    }

    /**
     * Returns a minimal card with only store, number and bank, enough for the withdraw screen to
     * treat a card as bound.
     */
    private static JsonObject card() {
        JsonObject card = new JsonObject();
        card.addProperty("storeId", "s1");
        card.addProperty("bankCard", "6222021234567890");
        card.addProperty("bank", "中国工商银行");
        return card;
    }
}
