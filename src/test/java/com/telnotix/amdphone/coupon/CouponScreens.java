/*
 * Shared helpers for the coupon tests, which drive screens through Robolectric and read the
 * server's stored JSON. home() logs in and reaches the home screen, and open() and forResult()
 * step from one screen to the next. The other helpers read text, lay out and read list rows, find
 * the latest popup or dialog, answer the date-then-time pickers and look up stored rows. forResult
 * needs its block to finish the screen, because it then checks that the screen is finishing and
 * delivers the result to the caller.
 */
package com.telnotix.amdphone.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Ways through the coupon screens shared by the coupon tests. */
abstract class CouponScreens extends ShopTestSupport {

    /** Logs in and returns the home screen with its workbench. */
    static Activity home() {
        Activity home = follow(login("shop01", "123456"), HomeActivity.class);
        // The tests open the marketing and coupon screens through this button, so it must exist
        // before home is returned.
        await(() -> home.findViewById(R.id.btn_manage_sell) != null);
        return home;
    }

    /** Clicks a view and opens the screen it started. */
    static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        click(from.findViewById(button));
        return follow(from, type);
    }

    /** Opens the screen started for a result, and hands its result back to the caller. */
    static <T extends Activity> T forResult(Activity caller, int button, Class<T> type, Consumer<T> use) {
        click(caller.findViewById(button));
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Checks that the click started the expected class, then builds the screen from that same
        // intent so it sees the caller's extras.
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        use.accept(screen);
        // The block must have finished the screen, or there would be no result to deliver.
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and intent to the caller as if the screen had
        // returned, which runs the caller's result handling.
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, so any view in the activity's window is found.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The row at a position of a list, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 4000 layout binds view holders for rows even if the list was never
        // drawn; a position without a bound holder would make findViewHolderForAdapterPosition
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static <T> List<String> rows(RecyclerView list, Function<T, String> field) {
        List<String> values = new ArrayList<>();
        // The adapter must be a BaseQuickAdapter, and the unchecked cast assumes every item has
        // the mapper's type.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            values.add(field.apply((T) item));
        }
        return values;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view showing this text inside a view tree (a popup's content). */
    static void clickText(View root, String label) {
        View found = find(root, label);
        assertNotNull("no view shows " + label, found);
        click(found);
    }

    private static View find(View view, String label) {
        // contentEquals compares the label with the text whether it is plain or styled.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first in child order, so the first match wins when several views
        // show the label.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the TimeSelector's date then time dialogs. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        // The date dialog must be the latest dialog on entry; the month here is one-based while
        // the picker's is zero-based, so month 1 becomes 0.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time dialog opens only after the date is confirmed, so the test waits until it is
        // the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> true);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A stored row of the server's state by one of its fields. */
    JsonObject stored(String list, String key, String value) {
        for (JsonElement e : server.data.getAsJsonArray(list)) {
            // Every row must have the key: get() returns null for a missing member, and
            // getAsString would then throw.
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                // The live JSON object is returned, so changing it changes the server's state, as
                // UseCouponTest does.
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
