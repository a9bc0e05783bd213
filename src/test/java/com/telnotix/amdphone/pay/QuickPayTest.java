/*
 * Drives the pay screen opened from the workbench through its number pad, the pay-type popup and
 * the QR, result and discount screens that follow. It then checks what those screens show and what
 * the server recorded in its orders and user coupons. Each test starts from payScreen(), and every
 * later screen is opened from the intent the previous one started, so each step must come after
 * the click that launches it. Background work is waited for with await() on a visible condition.
 * The one fixed pause is there to show that nothing happens before the customer pays.
 */
package com.telnotix.amdphone.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.DiscountTypeActivity;
import com.telnotix.amdphone.activity.PayActivity;
import com.telnotix.amdphone.activity.PayResultActivity;
import com.telnotix.amdphone.activity.QrcodeActivity;
import com.telnotix.amdphone.base.HostConst;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Quick pay from the workbench by QR, desk card and cash, with a customer's coupon. */
public class QuickPayTest extends PaySupport {

    private PayActivity payScreen() {
        return open(startedBy(R.id.btn_payment_manage), PayActivity.class);
    }

    /**
     * started(home) is read only after the click, because the click is what launches the next
     * screen; reading it earlier would find no intent.
     */
    private Intent startedBy(int workbenchButton) {
        Activity home = home();
        click(home.findViewById(workbenchButton));
        return started(home);
    }

    /** Types the amount on the screen's number pad and presses its OK key. */
    private static void typeAmount(PayActivity pay, String amount) {
        // digits[i] is the key for digit i, so c - '0' picks the key: "12.5" presses key_1, key_2,
        // key_dot, key_5 and then key_ok. The amount may hold only digits and '.'.
        int[] digits = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5,
                R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char c : amount.toCharArray()) {
            click(pay.findViewById(c == '.' ? R.id.key_dot : digits[c - '0']));
        }
        click(pay.findViewById(R.id.key_ok));
    }

    /**
     * Clicks the pay-type button once the popup that OK opened shows it, then opens the QR screen
     * that button started. It waits until the QR image has a drawable, so the code has been drawn
     * before the test reads it.
     */
    private static QrcodeActivity qrScreen(PayActivity pay, int payButton) {
        click(awaitPopup(pay, payButton));
        QrcodeActivity qr = open(started(pay), QrcodeActivity.class);
        await(() -> ((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        return qr;
    }

    @Test
    public void wechatQrIsPaidWhenTheCustomerOpensThePayUrl() throws Exception {
        PayActivity pay = payScreen();
        typeAmount(pay, "12.5");
        QrcodeActivity qr = qrScreen(pay, R.id.btn_wx_pay);

        // The newest recorded order is taken as the one this payment created.
        JsonObject order = orders().get(orders().size() - 1);
        String url = qrText(qr.findViewById(R.id.iv_qrcode));
        // The QR holds the server's scan-pay URL for that order number, so fetching the URL later
        // stands in for the customer paying.
        assertEquals(server.base + "/Shop-Center-Web/pos/scanPay?orderNo=" + text(order, "orderNo"), url);
        assertEquals("WXP", text(order, "payType"));
        // The typed "12.5" is both stored and shown with two decimals.
        assertEquals("12.50", text(order, "actualPrice"));
        assertEquals("12.50", ((TextView) qr.findViewById(R.id.txt_price)).getText().toString());

        // Waits 1.5 s to show that the QR screen does not move on while the order is still in
        // status "1".
        pause(1500);
        assertNull("result before payment", shadowOf(qr).peekNextStartedActivity());
        assertEquals("1", text(order, "payStatus"));

        // Fetching the URL pays the order on the server. The QR screen then starts the result
        // screen, the order reaches status "6" and the QR screen finishes.
        assertTrue(fetch(url).startsWith("支付成功"));
        PayResultActivity result = open(started(qr), PayResultActivity.class);
        assertEquals("12.50", ((TextView) result.findViewById(R.id.txt_pay_result_amount)).getText().toString());
        assertEquals("6", text(order, "payStatus"));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void cashPaymentMakesAPaidOfflineOrder() {
        PayActivity pay = payScreen();
        // Cash needs no QR: the result screen is started straight from the pay screen, and the new
        // order lands at index before.
        int before = orders().size();
        typeAmount(pay, "30");
        click(awaitPopup(pay, R.id.btn_cash_pay));

        PayResultActivity result = open(started(pay), PayResultActivity.class);
        // The result screen shows the amount as typed ("30"), while the order stores it as
        // "30.00".
        assertEquals("30", ((TextView) result.findViewById(R.id.txt_pay_result_amount)).getText().toString());
        assertEquals(before + 1, orders().size());
        JsonObject order = orders().get(before);
        assertEquals("offline", text(order, "type"));
        assertEquals("Cash", text(order, "payType"));
        assertEquals("6", text(order, "payStatus"));
        assertEquals("30.00", text(order, "actualPrice"));
        assertEquals("s1", text(order, "storeId"));
    }

    @Test
    public void typedCouponLowersTheAmountDueAndAnUnknownCodeIsRefused() {
        PayActivity pay = payScreen();
        typeAmount(pay, "100");
        click(pay.findViewById(R.id.txt_pay_coupon_select));
        // The request is kept so the discount screen's result can be handed back to the pay screen
        // by hand.
        Intent request = started(pay);
        DiscountTypeActivity discount = open(request, DiscountTypeActivity.class);

        click(discount.findViewById(R.id.ll_ticket));
        EditText code = awaitPopup(discount, R.id.et_input);
        code.setText("NOSUCH");
        click(popup(discount, R.id.tv_ok));
        // An unknown code is refused with the server's toast, and loading() must be false
        // afterwards, so the progress shown for the request is closed on failure as well.
        await(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("progress left open", loading());

        code.setText("Q501001");
        click(popup(discount, R.id.tv_ok));
        TextView value = awaitPopup(discount, R.id.txt_coupon_money_value);
        // The coupon is worth 10, so 100 - 10 leaves 90.00 due once it is applied.
        assertEquals("10元", value.getText().toString());
        click(popup(discount, R.id.txt_coupon_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(discount).getResultCode());

        // Robolectric does not pass results between activities by itself, so the discount screen's
        // result intent is delivered to the pay screen here.
        shadowOf(pay).receiveResult(request, Activity.RESULT_OK, shadowOf(discount).getResultIntent());
        assertEquals("90.00", ((EditText) pay.findViewById(R.id.edt_money)).getText().toString());
        assertEquals("优惠金额￥10.00", ((TextView) pay.findViewById(R.id.txt_pay_coupon)).getText().toString());

        // OK opens the pay-type popup again, now for the lowered amount, and cash records the
        // order with the coupon.
        click(pay.findViewById(R.id.key_ok));
        click(awaitPopup(pay, R.id.btn_cash_pay));
        started(pay);
        JsonObject order = orders().get(orders().size() - 1);
        assertEquals("90.00", text(order, "actualPrice"));
        assertEquals("Q501001", text(order, "couponNo"));
        JsonObject used = null;
        // Looks up the coupon by number among the server's user coupons; its status must be "1"
        // after the order uses it.
        for (com.google.gson.JsonElement e : server.list("userCoupons")) {
            if ("Q501001".equals(text(e.getAsJsonObject(), "userCouponNo"))) {
                used = e.getAsJsonObject();
            }
        }
        assertEquals("1", text(used, "status"));
        assertEquals("10.00", text(order, "couponAmount"));
    }

    @Test
    public void deskCardQrCodesCarryTheStorePaymentUrl() throws Exception {
        PayActivity pay = payScreen();
        typeAmount(pay, "8.8");
        // The desk-card QR carries the store's fixed URL with no amount, and its bill button is
        // visible.
        QrcodeActivity fixed = qrScreen(pay, R.id.btn_qr_pay);
        String storeUrl = HostConst.QR_CODE + "/sp1/s1?isDeskCard=1&platForm=APP";
        assertEquals(storeUrl, qrText(fixed.findViewById(R.id.iv_qrcode)));
        assertEquals(View.VISIBLE, fixed.findViewById(R.id.btn_qrcode_bill).getVisibility());

        // OK reopens the popup on the same pay screen. The amount QR adds money=8.80 to the store
        // URL, which is the typed 8.8 with two decimals.
        click(pay.findViewById(R.id.key_ok));
        QrcodeActivity withAmount = qrScreen(pay, R.id.btn_qr_amount_pay);
        assertEquals(storeUrl + "&money=8.80", qrText(withAmount.findViewById(R.id.iv_qrcode)));
    }

    @Test
    public void emptyAmountIsRefusedByTheScreenAndZeroByTheServer() {
        PayActivity pay = payScreen();
        int before = orders().size();
        // OK with nothing typed is stopped on the screen with a toast. popup() gives null because
        // no pay-type popup was opened.
        click(pay.findViewById(R.id.key_ok));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(popup(pay, R.id.btn_wx_pay));

        // Zero gets past the screen's own check, so the QR screen opens, then finishes when the
        // server refuses the amount, and no order is added.
        typeAmount(pay, "0");
        click(awaitPopup(pay, R.id.btn_wx_pay));
        QrcodeActivity qr = open(started(pay), QrcodeActivity.class);
        await(qr::isFinishing);
        assertEquals("支付金额必须大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(before, orders().size());
    }
}
