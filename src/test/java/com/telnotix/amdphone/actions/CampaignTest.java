/*
 * Exercises the gift-coupon campaign screens against ShopServer: the tabbed list in
 * ActionActivity, creating and editing in AddActionActivity, ActionDetailActivity, and search and
 * stop from the list. Each tab is an ActionListFragment in the ViewPager whose RecyclerView holds
 * an ActionListAdapter, reached through tab() and list(). Every test checks both what the screens
 * show and what the server stored, read back with stored(). After an add or edit screen finishes,
 * the test hands RESULT_OK to ActionActivity with receiveResult, and the first tab is then
 * expected to show the change.
 */
package com.telnotix.amdphone.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.ActionActivity;
import com.telnotix.amdphone.activity.ActionDetailActivity;
import com.telnotix.amdphone.activity.AddActionActivity;
import com.telnotix.amdphone.adapter.action.ActionCouponAdapter;
import com.telnotix.amdphone.adapter.action.ActionListAdapter;
import com.telnotix.amdphone.fragment.ActionListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Gift-coupon campaigns from 营销管理 -> 发放活动. */
public class CampaignTest extends AreaTestBase {

    /**
     * The tag is the one FragmentPagerAdapter gives the fragment at that page. The result is null
     * until that fragment exists and has a view, so callers poll it through await.
     */
    private static ActionListAdapter tab(ActionActivity screen, int index) {
        ActionListFragment f = (ActionListFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index);
        return f == null || f.getView() == null ? null
                : (ActionListAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter();
    }

    @Test
    public void createCampaignWithTwoCoupons() {
        ActionActivity actions = fromMarketing(R.id.lly_marketing_activities, ActionActivity.class);
        // The first tab must be loaded before the add control is used.
        await(() -> tab(actions, 0) != null);
        click(actions.findViewById(R.id.txt_add));
        AddActionActivity add = follow(actions, AddActionActivity.class);
        ((EditText) add.findViewById(R.id.action_name)).setText("春季满赠");
        click(add.findViewById(R.id.action_time_begin));
        // Months are given from 1 here; pickTime passes 3 to the date picker as 2.
        pickTime(2030, 3, 1, 10, 0);
        click(add.findViewById(R.id.action_time_end));
        pickTime(2030, 3, 31, 22, 0);
        assertEquals("2030-03-01 10:00:00", ((TextView) add.findViewById(R.id.action_time_begin)).getText().toString());
        ((RadioButton) add.findViewById(R.id.action_times_limit)).setChecked(true);
        EditText times = add.findViewById(R.id.action_times_edit);
        times.setText("");
        // a limit chosen without a number is refused by the screen itself
        click(add.findViewById(R.id.btn_ok));
        assertEquals("每人每日参与次数的数值为大于0的数字", ShadowToast.getTextOfLatestToast());
        // This 3 is what reaches the server as totalNumLimit.
        times.setText("3");

        click(add.findViewById(R.id.action_rile_add));
        RecyclerView rules = add.findViewById(R.id.action_rile_rv);
        click(row(rules, 0).findViewById(R.id.btn_select_coupon));
        Dialog chose = latestDialog();
        RecyclerView coupons = chose.findViewById(R.id.rv);
        // The coupon dialog fills from the server. Adapter positions 1 and 2 are picked below and
        // are stored as 501;502, in that order.
        await(() -> coupons.getAdapter().getItemCount() >= 4);
        click(row(coupons, 1));
        click(row(coupons, 2));
        click(chose.findViewById(R.id.btn_ok));
        ((EditText) row(rules, 0).findViewById(R.id.action_amount)).setText("88");
        click(add.findViewById(R.id.btn_ok));
        // A successful save finishes the screen with RESULT_OK, checked next.
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        JsonObject stored = stored("campaigns", "actName", "春季满赠");
        assertNotNull(stored);
        assertEquals(3, stored.get("totalNumLimit").getAsInt());
        JsonObject rule = stored.getAsJsonArray("activityRefCoupons").get(0).getAsJsonObject();
        assertEquals("501;502", rule.get("couponIds").getAsString());
        assertEquals("88", rule.get("limitCondition").getAsString());

        // Stands in for the result the system would hand back, so ActionActivity reloads and lists
        // the new campaign.
        shadowOf(actions).receiveResult(new Intent(actions, AddActionActivity.class), Activity.RESULT_OK, null);
        await(() -> position(tab(actions, 0), "春季满赠") >= 0);
    }

    /**
     * Returns -1 while the tab is null or lacks the name, so await keeps polling instead of
     * failing.
     */
    private static int position(ActionListAdapter tab, String name) {
        for (int i = 0; tab != null && i < tab.getData().size(); i++) {
            if (name.equals(tab.getData().get(i).actName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike tab(), this throws when the page fragment is absent, so it is only called after tab()
     * has found it.
     */
    private static RecyclerView list(ActionActivity screen, int index) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index)
                .getView().findViewById(R.id.rv);
    }

    @Test
    public void editCampaignThenOpenItsDetail() {
        ActionActivity actions = fromMarketing(R.id.lly_marketing_activities, ActionActivity.class);
        // Waits for the seeded campaign so that its row exists before its edit icon is used.
        await(() -> position(tab(actions, 0), "国庆特惠") >= 0);
        int at = position(tab(actions, 0), "国庆特惠");
        click(row(list(actions, 0), at).findViewById(R.id.img_edit));
        AddActionActivity edit = follow(actions, AddActionActivity.class);
        // This title shows the add screen opened in edit mode.
        assertEquals("修改活动", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        RecyclerView rules = edit.findViewById(R.id.action_rile_rv);
        // the rule's coupons are fetched by id and shown by name
        await(() -> rules.getAdapter() != null && rules.getAdapter().getItemCount() == 1);
        android.view.ViewGroup chips = row(rules, 0).findViewById(R.id.action_coupon_ll);
        // Position 1 of the chip row holds a fetched coupon name, so the lookup by id has
        // finished.
        assertEquals(2, chips.getChildCount());
        assertEquals("开业礼品", ((TextView) chips.getChildAt(1)).getText().toString());
        ((EditText) edit.findViewById(R.id.action_name)).setText("国庆大促");
        ((EditText) row(rules, 0).findViewById(R.id.action_amount)).setText("66");
        click(edit.findViewById(R.id.btn_ok));
        await(edit::isFinishing);
        // Looked up by id, because the name has just changed. The limit 2 and coupons 501;503 stay
        // as loaded, while only name and amount change.
        JsonObject stored = stored("campaigns", "id", "a3");
        assertEquals("国庆大促", stored.get("actName").getAsString());
        assertEquals(2, stored.get("totalNumLimit").getAsInt());
        JsonObject rule = stored.getAsJsonArray("activityRefCoupons").get(0).getAsJsonObject();
        assertEquals("501;503", rule.get("couponIds").getAsString());
        assertEquals("66", rule.get("limitCondition").getAsString());

        shadowOf(actions).receiveResult(new Intent(actions, AddActionActivity.class), Activity.RESULT_OK, null);
        await(() -> position(tab(actions, 0), "国庆大促") >= 0);
        // Tapping the row itself, not its edit icon, opens the detail screen.
        click(row(list(actions, 0), position(tab(actions, 0), "国庆大促")));
        ActionDetailActivity detail = follow(actions, ActionDetailActivity.class);
        assertEquals("国庆大促", ((TextView) detail.findViewById(R.id.txt_action_name)).getText().toString());
        assertEquals("未开始", ((TextView) detail.findViewById(R.id.txt_action_status)).getText().toString());
        RecyclerView coupons = detail.findViewById(R.id.rv);
        // Two coupons are in the data, yet rows 1 and 2 are read, so the adapter shows one row
        // ahead of its data.
        await(() -> ((ActionCouponAdapter) coupons.getAdapter()).getData().size() == 2);
        assertEquals("满50减10", ((TextView) row(coupons, 1).findViewById(R.id.txt_action_coupon_name)).getText().toString());
        assertEquals("满减优惠券", ((TextView) row(coupons, 1).findViewById(R.id.txt_action_coupon_type)).getText().toString());
        assertEquals("开业礼品", ((TextView) row(coupons, 2).findViewById(R.id.txt_action_coupon_name)).getText().toString());
    }

    @Test
    public void searchByNameAndStopRunningCampaign() {
        ActionActivity actions = fromMarketing(R.id.lly_marketing_activities, ActionActivity.class);
        ((EditText) actions.findViewById(R.id.txt_input)).setText("周年");
        click(actions.findViewById(R.id.btn_search));
        ((ViewPager) actions.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Exactly one campaign in the second tab matches 周年.
        await(() -> tab(actions, 1).getData().size() == 1);
        assertEquals("周年庆满赠", tab(actions, 1).getData().get(0).actName);

        // The delete icon asks for confirmation first; tv_sure confirms in that dialog.
        click(row(list(actions, 1), 0).findViewById(R.id.img_del));
        click(latestDialog().findViewById(R.id.tv_sure));
        await(() -> tab(actions, 1).getData().isEmpty());
        // On the server, stopping sets a flag on a1 and keeps the record.
        assertTrue(stored("campaigns", "id", "a1").get("stopped").getAsBoolean());

        // the stopped campaign is listed as ended; the search still holds there
        ((ViewPager) actions.findViewById(R.id.viewpager)).setCurrentItem(2);
        await(() -> tab(actions, 2).getData().size() == 1);
        assertEquals("周年庆满赠", tab(actions, 2).getData().get(0).actName);
    }

    /** Edit, since a refused add toasts a null text first, which only Robolectric's ShadowToast cannot take. */
    @Test
    public void serverRefusalIsShown() {
        ActionActivity actions = fromMarketing(R.id.lly_marketing_activities, ActionActivity.class);
        await(() -> position(tab(actions, 0), "国庆特惠") >= 0);
        click(row(list(actions, 0), position(tab(actions, 0), "国庆特惠")).findViewById(R.id.img_edit));
        AddActionActivity edit = follow(actions, AddActionActivity.class);
        RecyclerView rules = edit.findViewById(R.id.action_rile_rv);
        // Waits until the campaign has loaded into the form, so the name set next is not replaced
        // by the loaded one.
        await(() -> rules.getAdapter() != null);
        ((EditText) edit.findViewById(R.id.action_name)).setText(" ");
        click(edit.findViewById(R.id.btn_ok));
        await(() -> "请输入活动名称".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open and a3's stored name unchanged.
        assertTrue(!edit.isFinishing());
        assertEquals("国庆特惠", stored("campaigns", "id", "a3").get("actName").getAsString());
    }
}
