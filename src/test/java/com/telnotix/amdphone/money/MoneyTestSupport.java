package com.telnotix.amdphone.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the money area's tests: the workbench, clicks, texts and list rows as shown. */
abstract class MoneyTestSupport extends ShopTestSupport {

    /** Logs in as the merchant and opens the home screen with its workbench. */
    static HomeActivity workbench() {
        return follow(login("shop01", "123456"), HomeActivity.class);
    }

    /** Clicks until the condition holds; for a button that waits for one of several replies. */
    static void clickUntil(View view, BooleanSupplier done) {
        await(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            click(view);
            return done.getAsBoolean();
        });
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** The rows a list shows, each as its visible texts joined by spaces; the load-more footer left out. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(list.getChildAt(i), texts);
            String row = texts.toString().trim();
            if (!row.isEmpty() && !row.matches("正在加载中...|加载失败|没有更多数据")) {
                rows.add(row);
            }
        }
        return rows;
    }

    static List<String> rows(Activity screen, int id) {
        return rows((RecyclerView) screen.findViewById(id));
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 && view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static boolean loaded(Activity screen, int loadViewId) {
        return screen.findViewById(loadViewId).getVisibility() == View.GONE;
    }
}
