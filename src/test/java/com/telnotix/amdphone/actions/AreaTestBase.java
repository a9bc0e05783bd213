package com.telnotix.amdphone.actions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.MarketingManageActivity;

import org.robolectric.shadows.ShadowDialog;

/** Paths from the workbench and small steps on the real views, shared by this area's tests. */
abstract class AreaTestBase extends ShopTestSupport {

    /** Logs in and clicks a workbench button; returns the screen it opened. */
    static <T extends Activity> T fromWorkbench(int button, Class<T> type) {
        HomeActivity home = follow(login("shop01", "123456"), HomeActivity.class);
        idle();
        click(home.findViewById(button));
        return follow(home, type);
    }

    /** Workbench -> 营销管理 -> one of its tiles. */
    static <T extends Activity> T fromMarketing(int tile, Class<T> type) {
        MarketingManageActivity marketing = fromWorkbench(R.id.btn_manage_sell, MarketingManageActivity.class);
        click(marketing.findViewById(tile));
        return follow(marketing, type);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out so that its rows exist as views. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1920));
        return rv;
    }

    /** The row view of a list at an adapter position (header included). */
    static View row(RecyclerView rv, int position) {
        laidOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the date and then the time picker TimeSelector shows. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    JsonObject stored(String list, String key, String value) {
        for (JsonElement e : server.list(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
