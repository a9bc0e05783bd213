package com.telnotix.amdphone.goods1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** Steps shared by this area's tests: the workbench after a real login, clicks and texts. */
abstract class WorkbenchTest extends ShopTestSupport {

    /** Logs in and opens the workbench, once it has cached the store categories. */
    static HomeActivity home() {
        HomeActivity home = follow(login("shop01", "123456"), HomeActivity.class);
        await(() -> SPUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).contains("catList"));
        return home;
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        click(from.findViewById(button));
        return follow(from, type);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
