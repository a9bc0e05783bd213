/*
 * Exercises the VIP card screens from 营销管理: the level list in VipCardActivity, the validity,
 * notice and recharge rules edited on the same screen, adding a level in AddVipCardActivity,
 * switching a level off and on in VipCardDetailActivity, and the QR popup of a level. The server
 * keeps one card record, the first entry of vipCards, which holds cardLevelList, amountList and
 * the validity fields. card() rereads it on each call so that polling sees every save. The reset
 * data starts with a single level, 银卡.
 */
package com.telnotix.amdphone.actions;

import static com.telnotix.amdphone.actions.MemberTest.adapter;
import static com.telnotix.amdphone.actions.MemberTest.latestPopup;
import static com.telnotix.amdphone.actions.MemberTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddVipCardActivity;
import com.telnotix.amdphone.activity.VipCardActivity;
import com.telnotix.amdphone.activity.VipCardDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** VIP card: 营销管理 -> 会员卡 (VipCardActivity), its levels and rules. */
public class VipCardTest extends AreaTestBase {

    private static VipCardActivity openCards() {
        VipCardActivity cards = fromMarketing(R.id.lly_marketing_card, VipCardActivity.class);
        RecyclerView levels = cards.findViewById(R.id.recycler_vip_card);
        // The single seeded level must be listed before rows are used.
        await(() -> adapter(levels).getData().size() == 1);
        return cards;
    }

    private JsonObject card() {
        // Read fresh each time, so an await on it sees the latest stored state.
        return server.list("vipCards").get(0).getAsJsonObject();
    }

    /**
     * Months from 1: 12 is passed to the DatePicker as 11. The picker sits in an AlertDialog under
     * date_picker, unlike the DatePickerDialog that pickTime answers.
     */
    private static void pickDate(VipCardActivity cards, int row, int year, int month, int day) {
        click(cards.findViewById(row));
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    @Test
    public void saveCardRulesAndReopen() {
        VipCardActivity cards = openCards();
        // Opens the rule section; validity starts as 无限期 for the seeded card.
        click(cards.findViewById(R.id.txt_vip_card_manage));
        assertEquals("新增", text(cards.findViewById(R.id.lly_card_add), R.id.txt_card_add));
        assertEquals("无限期", text(cards.getWindow().getDecorView(), R.id.txt_card_manage_time));
        click(cards.findViewById(R.id.txt_card_manage_time));
        // Choosing a limited period enables the start and end rows picked next.
        click(cards.findViewById(R.id.rly_card_manage_limit));
        pickDate(cards, R.id.rly_card_manage_star_time, 2026, 1, 1);
        pickDate(cards, R.id.rly_card_manage_end_time, 2027, 12, 31);
        // The range is joined with a full-width tilde.
        assertEquals("2026-01-01～2027-12-31", text(cards.getWindow().getDecorView(), R.id.txt_card_manage_time));
        ((EditText) cards.findViewById(R.id.edt_card_manage_notice)).setText("节假日通用");

        RecyclerView rules = cards.findViewById(R.id.recycler_card_manage);
        click(cards.findViewById(R.id.lly_card_add));
        // One rule row existed; the add makes a second, empty one.
        assertEquals(2, adapter(rules).getData().size());
        // a recharge row left empty is refused by the server, whose message is shown
        click(cards.findViewById(R.id.lly_card_save));
        await(() -> "请填写正确的充值及赠送金额".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save left the stored rules at one entry.
        assertEquals(1, card().getAsJsonArray("amountList").size());

        ((EditText) row(rules, 1).findViewById(R.id.edt_card_manage_recharge)).setText("200");
        ((EditText) row(rules, 1).findViewById(R.id.edt_card_manage_give)).setText("30");
        click(cards.findViewById(R.id.lly_card_save));
        await(() -> card().getAsJsonArray("amountList").size() == 2);
        // Only the date part of the start is stored.
        assertEquals("2026-01-01", card().get("limitStartTime").getAsString());
        assertEquals("节假日通用", card().get("useNotice").getAsString());

        // launch builds a fresh screen, so these values must come back from the server. The level
        // row repeats the card's validity.
        VipCardActivity again = launch(VipCardActivity.class);
        RecyclerView levels = again.findViewById(R.id.recycler_vip_card);
        await(() -> adapter(levels).getData().size() == 1);
        View screen = again.getWindow().getDecorView();
        assertEquals("2026-01-01～2027-12-31", text(screen, R.id.txt_card_manage_time));
        assertEquals("节假日通用", text(screen, R.id.edt_card_manage_notice));
        assertEquals("2026-01-01～2027-12-31", text(row(levels, 0), R.id.txt_vip_card_time));
        RecyclerView rules2 = again.findViewById(R.id.recycler_card_manage);
        assertEquals("200", text(row(rules2, 1), R.id.edt_card_manage_recharge));
        assertEquals("30", text(row(rules2, 1), R.id.edt_card_manage_give));
    }

    /** Dates picked, then 无限期 chosen before saving: the card is stored with no start or end date. */
    @Test
    public void unlimitedAfterPickingDatesSavesNoDates() {
        VipCardActivity cards = openCards();
        click(cards.findViewById(R.id.txt_vip_card_manage));
        click(cards.findViewById(R.id.txt_card_manage_time));
        click(cards.findViewById(R.id.rly_card_manage_limit));
        pickDate(cards, R.id.rly_card_manage_star_time, 2026, 1, 1);
        pickDate(cards, R.id.rly_card_manage_end_time, 2026, 6, 30);
        click(cards.findViewById(R.id.rly_card_manage_not_limit));
        assertEquals("无限期", text(cards.getWindow().getDecorView(), R.id.txt_card_manage_time));
        ((EditText) cards.findViewById(R.id.edt_card_manage_notice)).setText("长期有效");
        click(cards.findViewById(R.id.lly_card_save));
        // Waits on the notice, which changes only with this save, before reading the dates.
        await(() -> "长期有效".equals(card().get("useNotice").getAsString()));
        assertEquals("", card().get("limitStartTime").getAsString());
        assertEquals("", card().get("limitEndTime").getAsString());
    }

    @Test
    public void addCardLevel() {
        VipCardActivity cards = openCards();
        click(cards.findViewById(R.id.lly_card_add));
        AddVipCardActivity add = follow(cards, AddVipCardActivity.class);
        ((EditText) add.findViewById(R.id.edt_add_card_name)).setText("金卡");
        ((EditText) add.findViewById(R.id.edt_add_card_discount)).setText("120");
        ((EditText) add.findViewById(R.id.edt_add_card_payment)).setText("1000");
        ((EditText) add.findViewById(R.id.edt_add_card_recharge)).setText("500");
        click(add.findViewById(R.id.btn_add_card_save));
        await(() -> "折扣须为1到100之间的整数".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());

        ((EditText) add.findViewById(R.id.edt_add_card_discount)).setText("88");
        click(add.findViewById(R.id.rly_add_card_background));
        View window = latestPopup().getContentView();
        // Row 6 of the colour palette in the popup is chosen.
        click(row(window.findViewById(R.id.recycler_add_card), 6));
        click(window.findViewById(R.id.btn_add_card_window_sure));
        // Opaque ARGB 0xffcf3e36 is stored below as "#cf3e36", the RGB part without alpha.
        assertEquals(0xffcf3e36, ((ColorDrawable) add.findViewById(R.id.txt_add_card_background).getBackground()).getColor());
        click(add.findViewById(R.id.btn_add_card_save));
        await(add::isFinishing);
        JsonArray levels = card().getAsJsonArray("cardLevelList");
        // The new level is appended at the end of cardLevelList.
        JsonObject gold = levels.get(levels.size() - 1).getAsJsonObject();
        assertEquals("金卡", gold.get("cardName").getAsString());
        assertEquals("#cf3e36", gold.get("cardImage").getAsString());
        assertEquals("88", gold.get("discountRate").getAsString());

        shadowOf(cards).receiveResult(new Intent(cards, AddVipCardActivity.class), Activity.RESULT_OK, null);
        RecyclerView list = cards.findViewById(R.id.recycler_vip_card);
        await(() -> adapter(list).getData().size() == 2);
        assertEquals("金卡", text(row(list, 1), R.id.txt_vip_card_name));
        // A stored discountRate of 88 is shown as 8.8折.
        assertEquals("买单享受 8.8折", text(row(list, 1), R.id.txt_vip_card_star_rate));
        assertEquals("已启动", text(row(list, 1), R.id.txt_vip_card_state));
    }

    @Test
    public void disableEnableLevelAndShowItsQr() throws Exception {
        VipCardActivity cards = openCards();
        RecyclerView list = cards.findViewById(R.id.recycler_vip_card);
        // Each step holds the button text before the tap, the stored status after it, and the list
        // label after reload. The first pass disables the level and the second enables it again.
        for (String[] step : new String[][]{{"禁用等级卡", "2", "已禁用"}, {"启动等级卡", "1", "已启动"}}) {
            click(row(list, 0));
            VipCardDetailActivity detail = follow(cards, VipCardDetailActivity.class);
            assertEquals("银卡", text(detail.getWindow().getDecorView(), R.id.txt_vip_card_name));
            assertEquals(step[0], text(detail.getWindow().getDecorView(), R.id.txt_card_detail_state));
            click(detail.findViewById(R.id.txt_card_detail_state));
            // Tapping the state control saves and finishes the detail screen; a new one is opened
            // on the next pass.
            await(detail::isFinishing);
            JsonObject level = card().getAsJsonArray("cardLevelList").get(0).getAsJsonObject();
            assertEquals(step[1], level.get("status").getAsString());
            shadowOf(cards).receiveResult(new Intent(cards, VipCardDetailActivity.class), Activity.RESULT_OK, null);
            // The list reloads by request after the handed-back result, so the adapter's status is
            // polled before the label is read.
            await(() -> step[1].equals(((com.telnotix.amdphone.bean.VipCardLevelItem) adapter(list).getData().get(0)).status));
            assertEquals(step[2], text(row(list, 0), R.id.txt_vip_card_state));
        }

        // The QR icon on the level row opens a popup with the card name, the validity and a QR
        // bitmap.
        click(row(list, 0).findViewById(R.id.img_vip_card_qr));
        View window = latestPopup().getContentView();
        assertEquals("银卡 折扣9.5", text(window, R.id.txt_card_name));
        assertEquals("有效期：无限制", text(window, R.id.txt_card_time));
        // The bitmap's ARGB pixels feed ZXing directly. HybridBinarizer turns them into black and
        // white, and QRCodeReader reads the text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) window.findViewById(R.id.img_card_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code holds a path carrying the level id lv1.
        assertEquals("/vip/card?levelId=lv1", decoded);
    }
}
