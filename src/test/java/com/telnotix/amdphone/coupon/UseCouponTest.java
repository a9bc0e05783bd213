/*
 * Tests verifying a customer's coupon code at the shop, either typed or read from a built camera
 * frame, and the history of uses filtered by date. useCoupon() opens the verify screen from home,
 * lookUp() types a code and returns the coupon popup's content, and confirm() presses its confirm
 * button. Results are checked in toasts, in views and in the server's stored userCoupons and
 * couponUseLogs. frame() builds the preview image the scan screen decodes, and pickDate() answers
 * the history's date dialog.
 */
package com.telnotix.amdphone.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.CouponUseListActivity;
import com.telnotix.amdphone.activity.UseCouponActivity;
import com.telnotix.amdphone.bean.CouponUseListBean;
import com.telnotix.amdphone.utils.zxing.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

/** Verifying a customer's coupon at the shop (Home's second button), and the history of uses. */
public class UseCouponTest extends CouponScreens {

    static UseCouponActivity useCoupon() {
        return open(home(), R.id.btn_second_menu, UseCouponActivity.class);
    }

    /** Looks the typed code up and returns the coupon popup's content. */
    static View lookUp(UseCouponActivity use, String code) {
        type(use, R.id.edt_goods_obtain, code);
        click(use.findViewById(R.id.btn_goods_obtain_ok));
        // Settling before the latest popup is read lets the lookup's work run first.
        settle();
        return popup().getContentView();
    }

    static void confirm(View window) {
        click(window.findViewById(R.id.txt_coupon_ok));
        settle();
    }

    /** A preview frame (NV21, the shadow camera's 640x480) showing a QR code of the text. */
    static byte[] frame(String text) throws Exception {
        int width = 640, height = 480;
        // NV21 holds a full-size luminance plane followed by a half-size chroma plane, so 640 by
        // 480 needs 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 0xFF makes every luminance byte white, the background for the code.
        Arrays.fill(frame, (byte) 0xFF);
        // The 360-pixel code is centred: (640-360)/2 = 140 across and (480-360)/2 = 60 down.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        for (int y = 0; y < 360; y++) {
            for (int x = 0; x < 360; x++) {
                if (qr.get(x, y)) {
                    // Each dark module sets the luminance byte at row y+60, column x+140 of the Y
                    // plane to black.
                    frame[(y + 60) * width + x + 140] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void verifiesCouponByTypedCodeAndByScan() throws Exception {
        UseCouponActivity use = useCoupon();
        View window = lookUp(use, "8800001");
        assertEquals("满50减10详情： 10元 8800001 满50元即可使用", text(window, R.id.txt_coupon_name) + " "
                + text(window, R.id.txt_coupon_money_value) + " " + text(window, R.id.txt_coupon_code_value) + " "
                + text(window, R.id.txt_coupon_limit_value));
        confirm(window);
        assertEquals("核券成功", ShadowToast.getTextOfLatestToast());
        // A successful confirm clears the code field.
        assertEquals("", text(use, R.id.edt_goods_obtain));
        // Status "1" marks the stored coupon as used.
        assertEquals("1", stored("userCoupons", "userCouponNo", "8800001").get("status").getAsString());

        click(use.findViewById(R.id.img_obtain_qr_code));
        Intent scan = shadowOf(use).getNextStartedActivity();
        // The scan screen is built from the started intent and fed one frame directly, with null
        // for the camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.onPreviewFrame(frame("8800002"), null);
        await(capture::isFinishing);
        // The scanned code comes back as the result and fills the code field.
        shadowOf(use).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("8800002", text(use, R.id.edt_goods_obtain));
        click(use.findViewById(R.id.btn_goods_obtain_ok));
        settle();
        // The popup content from the first lookup is used again for the later lookups.
        confirm(window);
        assertEquals("核券成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored("userCoupons", "userCouponNo", "8800002").get("status").getAsString());

        // the second try with a used coupon is refused
        lookUp(use, "8800001");
        assertEquals("该优惠券已使用", text(window, R.id.remark));
        // For a used coupon the popup shows the remark and hides the confirm button.
        assertEquals(View.GONE, window.findViewById(R.id.txt_coupon_ok).getVisibility());
        assertEquals("seeded use and two new ones", 3, server.data.getAsJsonArray("couponUseLogs").size());
    }

    @Test
    public void refusesUnknownCodeAndCouponUsedMeanwhile() {
        UseCouponActivity use = useCoupon();
        // With the field empty, pressing look-up only shows a toast.
        click(use.findViewById(R.id.btn_goods_obtain_ok));
        assertEquals("请输入优惠券码", ShadowToast.getTextOfLatestToast());
        View window = lookUp(use, "8800004");
        // used at another till while this popup was open: the server refuses it
        stored("userCoupons", "userCouponNo", "8800004").addProperty("status", "1");
        confirm(window);
        assertEquals("该优惠券已使用", ShadowToast.getTextOfLatestToast());
        // A refused confirm keeps the typed code, unlike a success, which clears it.
        assertEquals("8800004", text(use, R.id.edt_goods_obtain));
        // The popup is dismissed by hand so the unknown-code check below finds it not showing.
        popup().dismiss();
        lookUp(use, "9999999");
        assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
        // An unknown code opens no popup, so the latest one is still the dismissed window.
        assertFalse(popup().isShowing());
    }

    @Test
    public void historyListsUsesByDate() {
        UseCouponActivity use = useCoupon();
        // This use heads the history, newest first, before the seeded 8800003.
        confirm(lookUp(use, "8800004"));
        CouponUseListActivity history = open(use, R.id.titleRight, CouponUseListActivity.class);
        settle();
        assertEquals(Arrays.asList("8800004", "8800003"), codes(history));
        assertEquals("2", text(history, R.id.txt_coupon_use_num));

        LocalDate today = LocalDate.now();
        // A start date of today keeps only today's use.
        pickDate(history, R.id.rly_start_time, today);
        assertEquals(today.toString(), text(history, R.id.txt_start_time));
        assertEquals(Arrays.asList("8800004"), codes(history));
        // A range around the seeded use's month keeps only that use, and the count drops to 1.
        pickDate(history, R.id.rly_start_time, LocalDate.of(2026, 3, 1));
        pickDate(history, R.id.rly_end_time, LocalDate.of(2026, 3, 31));
        assertEquals(Arrays.asList("8800003"), codes(history));
        assertEquals("1", text(history, R.id.txt_coupon_use_num));
    }

    /** A used gift coupon is listed in the history as a gift coupon, without an amount. */
    @Test
    public void historyShowsAUsedGiftCoupon() {
        JsonObject gift = new JsonObject();
        gift.addProperty("couponNo", "8800006");
        // Type "3" is listed as a gift coupon; the log row goes straight into server state before
        // the history opens.
        gift.addProperty("couponType", "3");
        gift.addProperty("couponName", "开业礼品");
        gift.addProperty("usedTime", "2026-03-10 10:00:00");
        gift.addProperty("useAccount", "u1");
        gift.addProperty("storeId", "s1");
        server.data.getAsJsonArray("couponUseLogs").add(gift);
        CouponUseListActivity history = open(useCoupon(), R.id.titleRight, CouponUseListActivity.class);
        settle();
        View row = row(history.findViewById(R.id.recycler_coupon_use), 0);
        assertEquals("礼品兑换券 开业礼品 券码：8800006", text(row, R.id.txt_coupon_type) + " "
                + text(row, R.id.txt_coupon_name) + " " + text(row, R.id.txt_coupon_code));
        // A gift coupon shows no price.
        assertEquals("", text(row, R.id.txt_coupon_price));
    }

    static java.util.List<String> codes(CouponUseListActivity history) {
        // Codes come from the adapter's data, in the order the history lists them.
        return rows(history.findViewById(R.id.recycler_coupon_use), (CouponUseListBean b) -> b.couponNo);
    }

    static void pickDate(CouponUseListActivity history, int button, LocalDate date) {
        click(history.findViewById(button));
        Dialog dialog = dialog();
        // The history's date dialog is a support AlertDialog holding a DatePicker, not a
        // DatePickerDialog, so it is set through its date_picker view.
        assertTrue(dialog instanceof AlertDialog);
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(date.getYear(), date.getMonthValue() - 1,
                date.getDayOfMonth());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }
}
