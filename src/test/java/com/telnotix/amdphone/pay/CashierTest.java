/*
 * Drives the cashier flow end to end through Robolectric: the merchant's home screen, the employee
 * login popup, the goods chooser, the checkout screen and the pay result. Shared helpers find
 * popup views, lay out recycler lists to reach their rows, and type on the keypad popup. The
 * `home` field is filled by `workbench` and must be set before `employeeLogin` runs.
 * `payController` keeps the checkout screen alive so the result screen's intent can be handed back
 * to it. Prices are checked as shown text and orders as the JSON rows the fake server stored.
 */
package com.telnotix.amdphone.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.ChooseGoodsActivity;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.PayResultActivity;
import com.telnotix.amdphone.activity.StorePayActivity;
import com.telnotix.amdphone.bean.WaitGoodsInfo;
import com.telnotix.amdphone.greendao.dao.WaitGoodsDao;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Cashier mode from the workbench: employee login, cart, parked carts, checkout. */
public class CashierTest extends PaySupport {

    /**
     * Set by `workbench`; `employeeLogin` and the login test read this screen and its popups.
     */
    private HomeActivity home;
    /**
     * Kept by `checkoutScreen` so a later intent can reach the same checkout screen through
     * `newIntent`.
     */
    private ActivityController<StorePayActivity> payController;

    /** Home with the goods cache loaded, as the workbench does. */
    private HomeActivity workbench() {
        home = home();
        // Waits until the category names are cached in preferences, so the goods lists are filled
        // before any employee logs in.
        await(() -> !home.sharedPreferences.getString("catNameList", "").isEmpty());
        return home;
    }

    /** Signs the employee in through the workbench's popup; returns the next screen's intent or null. */
    private Intent employeeLogin(String name, String password) {
        // The cash button opens the login popup unless an employee is already remembered.
        click(home.findViewById(R.id.btn_money_manage));
        ((EditText) awaitPopup(home, R.id.et_name)).setText(name);
        ((EditText) popup(home, R.id.et_pwd)).setText(password);
        // Clears old toasts so a toast left by an earlier step cannot end the wait below.
        ShadowToast.reset();
        click(popup(home, R.id.tv_ok));
        // Either outcome ends the wait: a started screen on success, or a toast alone on refusal.
        await(() -> shadowOf(home).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        // Takes the started intent off the queue; this is null when only a toast appeared.
        return shadowOf(home).getNextStartedActivity();
    }

    private ChooseGoodsActivity chooseGoods() {
        workbench();
        // These credentials are accepted, so the intent is non-null and opens the goods chooser.
        return open(employeeLogin("wang", "1111"), ChooseGoodsActivity.class);
    }

    /** The laid-out row of a list whose view with the id shows the text. */
    private static View row(Activity screen, int list, int id, String text) {
        return row((RecyclerView) screen.findViewById(list), id, text);
    }

    private static View row(RecyclerView rv, int id, String text) {
        // Recycler rows exist only after measure and layout, so the list is given a fixed
        // 1080×1920 size. Only rows that fit on that screen can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // A row matches when its text contains the given text, so an empty text matches the first
        // row that has the id.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(id);
            if (tv != null && tv.getText().toString().contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // Fails the test when no laid-out row shows the text.
        throw new AssertionError("no row " + text);
    }

    private static View goods(Activity choose, String name, int child) {
        return row(choose, R.id.goodsRecycler, R.id.tv_name, name).findViewById(child);
    }

    private static View line(Activity pay, String name, int child) {
        return row(pay, R.id.recycler, R.id.tv_title, name).findViewById(child);
    }

    /** Adds one water and one orange juice of spec 1L (from the spec popup). */
    private static void pickWaterAndJuice(ChooseGoodsActivity choose) {
        // Water goes straight into the cart. Juice has specs, so its add button opens the spec
        // popup.
        click(goods(choose, "矿泉水", R.id.btn_add));
        click(goods(choose, "橙汁", R.id.btn_add));
        ViewGroup specs = awaitPopup(choose, R.id.flexbowlayout1);
        // Taps every chip labelled 1L. The price then shown is 12.00.
        for (int i = 0; i < specs.getChildCount(); i++) {
            if ("1L".equals(((TextView) specs.getChildAt(i)).getText().toString())) {
                click(specs.getChildAt(i));
            }
        }
        assertEquals("￥12.00", ((TextView) popup(choose, R.id.tv_price)).getText().toString());
        click(popup(choose, R.id.tv_ok));
    }

    private StorePayActivity checkoutScreen(ChooseGoodsActivity choose) {
        click(choose.findViewById(R.id.tv_ok));
        // The chooser's OK starts checkout; the started intent is built into a live screen under
        // the kept controller.
        payController = Robolectric.buildActivity(StorePayActivity.class, started(choose)).setup();
        return payController.get();
    }

    private StorePayActivity cart() {
        ChooseGoodsActivity choose = chooseGoods();
        pickWaterAndJuice(choose);
        return checkoutScreen(choose);
    }

    private static String total(Activity pay) {
        return ((TextView) pay.findViewById(R.id.tv_price)).getText().toString();
    }

    private static void keys(Activity screen, String digits) {
        // Index i holds the key for digit i, so `c - '0'` maps a digit character to its key. Only
        // digits and '.' are allowed.
        int[] ids = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
                R.id.tv_7, R.id.tv_8, R.id.tv_9};
        for (char c : digits.toCharArray()) {
            click(c == '.' ? popup(screen, R.id.tv_point) : popup(screen, ids[c - '0']));
        }
        // OK confirms the typed value on the popup.
        click(popup(screen, R.id.tv_ok));
    }

    private static void payBy(StorePayActivity pay, int method) {
        // Lays out the cart list and fails unless at least one line exists before buy is tapped.
        row(pay, R.id.recycler, R.id.tv_title, "");
        click(pay.findViewById(R.id.tv_buy));
        click(awaitPopup(pay, method));
    }

    private static List<String> names(List<WaitGoodsInfo> rows) {
        List<String> names = new ArrayList<>();
        for (WaitGoodsInfo row : rows) {
            names.add(row.getGoodsName());
        }
        return names;
    }

    @Test
    public void employeeLogsInAndIsRememberedForTheNextTime() {
        workbench();
        // The wrong password gives no next screen, only the toast checked below.
        assertNull(employeeLogin("wang", "0000"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the name field empty and no employee saved.
        assertEquals("", ((EditText) popup(home, R.id.et_name)).getText().toString());
        assertEquals("", home.getEmployee());
        click(popup(home, R.id.tv_cancel));

        Intent choose = employeeLogin("wang", "1111");
        assertEquals("小王", choose.getStringExtra("userName"));
        assertEquals("e1", choose.getStringExtra("userId"));
        assertEquals(ChooseGoodsActivity.class.getName(), choose.getComponent().getClassName());
        // The remembered employee is the name and password joined by '*'.
        assertEquals("wang*1111", home.getEmployee());
        assertNull(popup(home, R.id.et_name));

        // Once an employee is remembered, the same button goes straight to the next screen with no
        // popup.
        click(home.findViewById(R.id.btn_money_manage));
        assertEquals("小王", started(home).getStringExtra("userName"));
        assertNull("asked again", popup(home, R.id.et_name));
    }

    @Test
    public void pickedGoodsWithASpecAndAManualPriceMakeTheCartTotal() {
        ChooseGoodsActivity choose = chooseGoods();
        pickWaterAndJuice(choose);
        // Cart total 2.00 for water plus 12.00 for 1L juice gives 14.00, over two items.
        assertEquals("￥14.00", ((TextView) choose.findViewById(R.id.txt_Count_V)).getText().toString());
        assertEquals("2", ((TextView) choose.findViewById(R.id.txt_NO_V)).getText().toString());

        StorePayActivity pay = checkoutScreen(choose);
        assertEquals("小王收银", ((TextView) pay.findViewById(R.id.title)).getText().toString());
        assertEquals("14.00", total(pay));
        assertEquals("12.00", ((TextView) line(pay, "橙汁", R.id.tv_itemPrice)).getText().toString());

        // The water line is tapped first; its attribute view then opens an input popup that sets
        // its unit price.
        click(row(pay, R.id.recycler, R.id.tv_title, "矿泉水"));
        click(line(pay, "矿泉水", R.id.tv_attr));
        ((EditText) awaitPopup(pay, R.id.et_input)).setText("3.5");
        click(popup(pay, R.id.tv_ok));
        assertEquals("3.50", ((TextView) line(pay, "矿泉水", R.id.tv_itemPrice)).getText().toString());
        // 3.50 for water plus 12.00 for juice gives 15.50.
        assertEquals("15.50", total(pay));
    }

    /** In the selected-goods view, adding one more juice of a spec is kept when going back to the goods. */
    @Test
    public void addingASpecGoodsInTheCartIsKeptInTheGoodsList() {
        ChooseGoodsActivity choose = chooseGoods();
        pickWaterAndJuice(choose);
        // Switches the menu to the selected-goods list, where adding again raises the juice line
        // of the chosen spec.
        click(row(choose, R.id.menuRecycler, R.id.tv_item, "已选商品"));
        click(goods(choose, "橙汁", R.id.btn_add));
        // Back in the drinks category, the juice row must show the raised count of 2.
        click(row(choose, R.id.menuRecycler, R.id.tv_item, "饮料"));
        assertEquals("2", ((TextView) goods(choose, "橙汁", R.id.input_no)).getText().toString());
    }

    @Test
    public void aTypedGoodsCodeFindsThatGoodsAlone() {
        ChooseGoodsActivity choose = chooseGoods();
        click(choose.findViewById(R.id.titleRight));
        EditText code = awaitPopup(choose, R.id.et_name);
        // Remembers the newest dialog, so the test can check that an empty code opens no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(popup(choose, R.id.tv_ok));
        assertEquals("商品码不能为空", ShadowToast.getTextOfLatestToast());
        assertSame("no lookup started", before, ShadowDialog.getLatestDialog());

        code.setText("6900000000099");
        click(popup(choose, R.id.tv_ok));
        await(() -> "未找到此商品".equals(ShadowToast.getTextOfLatestToast()));
        // After a code that is not found, the same popup and field stay open and no screen starts.
        assertEquals(code, popup(choose, R.id.et_name));
        assertNull(shadowOf(choose).peekNextStartedActivity());

        code.setText("6900000000011");
        click(popup(choose, R.id.tv_ok));
        // A found code opens checkout at once, with that single goods as the whole cart.
        StorePayActivity pay = open(started(choose), StorePayActivity.class);
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("2.00", ((TextView) line(pay, "矿泉水", R.id.tv_itemPrice)).getText().toString());
        assertEquals("2.00", total(pay));
    }

    @Test
    public void changedQuantityDiscountAndTotalAreFollowed() {
        StorePayActivity pay = cart();
        click(line(pay, "矿泉水", R.id.tv_number));
        // Quantity 3 of water at 2.00 is 6.00, plus 12.00 for juice gives 18.00.
        keys(pay, "3");
        assertEquals("18.00", total(pay));

        click(row(pay, R.id.recycler, R.id.tv_title, "橙汁"));
        click(line(pay, "橙汁", R.id.tv_itemDiscount));
        // A discount above 100 is refused with a toast.
        keys(pay, "150");
        assertEquals("折扣不能大于100%，请重新输入", ShadowToast.getTextOfLatestToast());
        // The keypad popup is still open, and its tv_x key is pressed before 80 is keyed.
        click(popup(pay, R.id.tv_x));
        keys(pay, "80");
        // An 80 discount on 12.00 gives 9.60. With 6.00 of water the total is 15.60.
        assertEquals("9.60", ((TextView) line(pay, "橙汁", R.id.tv_itemPrice)).getText().toString());
        assertEquals("15.60", total(pay));

        // Keying 15 on the whole-order modify control replaces the total with 15.00.
        click(pay.findViewById(R.id.ll_modify));
        keys(pay, "15");
        assertEquals("15.00", total(pay));
    }

    @Test
    public void aParkedCartIsResumedAfterAnotherOne() {
        StorePayActivity pay = cart();
        // Parking the cart empties it and stores its two lines in the wait table.
        click(pay.findViewById(R.id.fl_waitOrder));
        assertEquals("0.00", total(pay));
        assertEquals(2, WaitGoodsDao.getInstance().queryAllData().size());
        // Lets more than a second pass before the second cart is built. Two distinct wait ids are
        // expected below.
        pause(1100);

        // The title's right button opens the chooser again. Its OK adds water to the same checkout
        // screen.
        click(pay.findViewById(R.id.titleRight));
        ChooseGoodsActivity more = open(started(pay), ChooseGoodsActivity.class);
        click(goods(more, "矿泉水", R.id.btn_add));
        click(more.findViewById(R.id.tv_ok));
        assertEquals("2.00", total(pay));

        // Opening the parked list parks the current water cart too, which is why two wait ids
        // follow.
        click(pay.findViewById(R.id.iv_showWait));
        TreeSet<Integer> waitIds = new TreeSet<>();
        for (WaitGoodsInfo info : WaitGoodsDao.getInstance().queryAllData()) {
            waitIds.add(info.getWaitId());
        }
        assertEquals(2, waitIds.size());
        // The largest wait id holds only water, the cart parked second.
        assertEquals(List.of("矿泉水"), names(WaitGoodsDao.getInstance().queryWaitGoodsInfoByWaitId(waitIds.last())));
        // Picking the parked entry that shows juice brings back the first cart: 2.00 + 12.00 =
        // 14.00.
        click(row((RecyclerView) awaitPopup(pay, R.id.waitRecycler), R.id.item_shop, "橙汁"));
        assertEquals("14.00", total(pay));
        assertEquals("12.00", ((TextView) line(pay, "橙汁", R.id.tv_itemPrice)).getText().toString());
    }

    @Test
    public void cashCheckoutStoresThePaidOrderAndClearsTheCart() {
        StorePayActivity pay = cart();
        // The order count before paying is the index where the new order will appear.
        int before = orders().size();
        payBy(pay, R.id.ll_cash);
        PayResultActivity result = open(started(pay), PayResultActivity.class);
        assertEquals("14.00", ((TextView) result.findViewById(R.id.txt_pay_result_amount)).getText().toString());

        // Line order follows the cart: water first, then juice with its spec price 12.00.
        JsonObject order = orders().get(before);
        assertEquals("Cash", text(order, "payType"));
        assertEquals("6", text(order, "payStatus"));
        assertEquals("14.00", text(order, "actualPrice"));
        JsonArray lines = order.getAsJsonArray("lines");
        assertEquals("矿泉水", text(lines.get(0).getAsJsonObject(), "goodsName"));
        assertEquals("p2", text(lines.get(1).getAsJsonObject(), "normDetailPriceId"));
        assertEquals("12.00", text(lines.get(1).getAsJsonObject(), "goodsUnitPrice"));

        click(result.findViewById(R.id.btn_pay_result_ok));
        // The result screen's OK starts an intent that is delivered to the kept checkout screen,
        // which then shows an empty cart.
        payController.newIntent(started(result));
        assertEquals("0.00", total(pay));
        assertEquals(0, ((RecyclerView) pay.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void customersPayCodePaysTheOrderAndAWrongCodeIsRefused() {
        // Gives every media source a 300 ms duration and no preparation delay for the shadow
        // player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        StorePayActivity pay = cart();
        payBy(pay, R.id.ll_post);
        Intent scan = started(pay);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Choosing pay code stores the order at once with status "1", before any code is scanned.
        JsonObject order = orders().get(orders().size() - 1);
        assertEquals("1", text(order, "payStatus"));
        assertEquals("14.00", text(order, "actualPrice"));

        // Hands back a scan result under request code 10001. A short code is refused with a toast,
        // no dialog is left showing, and the order keeps status "1".
        shadowOf(pay).receiveResult(scan, 10001, new Intent().putExtra("result", "99123"));
        await(() -> "无效的付款码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
        assertEquals("1", text(order, "payStatus"));

        // An 18-digit code is accepted. The order moves to status "6" with pay type "WXP", and the
        // result screen opens.
        shadowOf(pay).receiveResult(scan, 10001, new Intent().putExtra("result", "134567890123456789"));
        PayResultActivity result = open(started(pay), PayResultActivity.class);
        assertEquals("14.00", ((TextView) result.findViewById(R.id.txt_pay_result_amount)).getText().toString());
        assertEquals("6", text(order, "payStatus"));
        assertEquals("WXP", text(order, "payType"));
    }
}
