/*
 * Exercises the goods management screen opened from the workbench. openGoods waits until the
 * own-goods tab has rows, list finds that tab's RecyclerView among the activity's ShopListFragment
 * instances, and names/awaitNames compare its adapter data with an expected order. row and layout
 * force a fixed 1080x1800 frame so view holders exist to look up, and popup idles the main looper
 * before measuring the latest popup window; the category tests in this package reuse these
 * helpers. The tests cover filtering by status, category, brand and name, the stock report and its
 * second page, the delivery switch stored in the server's store config, shelf toggling, and the
 * share intent.
 */
package com.telnotix.amdphone.goods1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.adapter.GoodsManageAdapter;
import com.telnotix.amdphone.adapter.GoodsStockAdapter;
import com.telnotix.amdphone.bean.GoodsSelectorItem;
import com.telnotix.amdphone.bean.GoodsStockBean;
import com.telnotix.amdphone.fragment.ShopListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Goods browse, stock report, delivery option, shelf and share (workbench btn_manage_goods). */
public class GoodsManageTest extends WorkbenchTest {

    static GoodsManageActivity openGoods(HomeActivity home) {
        GoodsManageActivity goods = open(home, R.id.btn_manage_goods, GoodsManageActivity.class);
        // Both conditions are needed: list returns null until the fragment's view exists, and the
        // adapter stays empty until the first page arrives.
        await(() -> list(goods) != null && list(goods).getAdapter().getItemCount() > 0);
        return goods;
    }

    /** The own-goods tab's list. */
    static RecyclerView list(GoodsManageActivity goods) {
        for (Fragment f : goods.getSupportFragmentManager().getFragments()) {
            // Picks the ShopListFragment whose I_K_1 argument is false and that already has a
            // view; it returns null if no fragment qualifies.
            if (f instanceof ShopListFragment && !f.getArguments().getBoolean("I_K_1") && f.getView() != null) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    static List<String> names(GoodsManageActivity goods) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing data rather than the drawn views, so rows that are off
        // screen count too.
        for (GoodsSelectorItem item : ((GoodsManageAdapter) list(goods).getAdapter()).getData()) {
            names.add(item.goodsName);
        }
        return names;
    }

    static void awaitNames(GoodsManageActivity goods, String... expected) {
        await(() -> names(goods).equals(Arrays.asList(expected)));
    }

    /** The row view of an adapter position, laid out as on a phone screen. */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        // Without a forced layout no view holder is bound; even after it, only positions that fit
        // in the laid-out frame have a holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(View view) {
        // EXACTLY specs ignore the view's own layout params, so the view gets the same 1080x1800
        // frame on every call.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1800);
    }

    static View popup() {
        // Idling first lets a popup requested by the last click actually show before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        return content;
    }

    @Test
    public void browseByStatusCategoryBrandAndName() {
        GoodsManageActivity goods = openGoods(home());
        awaitNames(goods, "矿泉水", "橙汁", "薯片");
        // The price text is read from the first row, which exists only after the row helper's
        // layout.
        assertEquals("售价：￥2.00", ((TextView) row(list(goods), 0).findViewById(R.id.txt_goods_manage_price)).getText().toString());

        click(goods, R.id.lly_goods_status);
        // The status popup's take-off entry narrows the list to the off-shelf goods, here only 薯片,
        // and the status label then shows that choice.
        click(popup().findViewById(R.id.txt_takeoff));
        awaitNames(goods, "薯片");
        assertEquals("已下架", text(goods, R.id.lly_goods_status_txt));
        click(goods, R.id.lly_goods_status);
        click(popup().findViewById(R.id.txt_all));
        awaitNames(goods, "矿泉水", "橙汁", "薯片");

        click(goods, R.id.lly_goods_type);
        RecyclerView types = popup().findViewById(R.id.recycler_goods_type);
        click(row(types, 2)); // 全部, 饮料, 零食
        awaitNames(goods, "薯片");

        click(goods, R.id.lly_goods_type);
        View window = popup();
        click(window.findViewById(R.id.txt_goods_brand));
        ExpandableListView brands = window.findViewById(R.id.recycler_goods_brand);
        // Group 1 must be "Q". The brand named 清泉 is then searched among the list's attached child
        // views; views without a txt_brand_name are passed over.
        assertEquals("Q", brands.getExpandableListAdapter().getGroup(1));
        View qingquan = null;
        for (int i = 0; i < brands.getChildCount(); i++) {
            TextView name = brands.getChildAt(i).findViewById(R.id.txt_brand_name);
            // Keeps the last view whose brand text matches; if no view matches, qingquan stays
            // null.
            qingquan = name != null && "清泉".contentEquals(name.getText()) ? brands.getChildAt(i) : qingquan;
        }
        click(qingquan);
        awaitNames(goods, "矿泉水", "橙汁");

        goods.mBinding.edtGoodsManageSearch.setText("橙");
        click(goods, R.id.btn_shopper_search);
        awaitNames(goods, "橙汁");
        goods.mBinding.edtGoodsManageSearch.setText("咖啡");
        click(goods, R.id.btn_shopper_search);
        // A search with no match must end with an empty list and with the loading spinner hidden
        // rather than left visible.
        awaitNames(goods);
        assertEquals(View.GONE, goods.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void stockReport() {
        GoodsManageActivity goods = openGoods(home());
        click(goods, R.id.ll_rv_type);
        assertEquals("商品", text(goods, R.id.txt_goods_state1));
        RecyclerView stock = goods.findViewById(R.id.recycler_goods_stock);
        // Waits for rows and for the load indicator to reach GONE, so the assertions below see a
        // finished load rather than a partial one.
        await(() -> stock.getAdapter().getItemCount() > 0 && goods.mBinding.loadGoodsManage.getVisibility() == View.GONE);
        List<String> rows = new ArrayList<>();
        for (GoodsStockBean bean : ((GoodsStockAdapter) stock.getAdapter()).getData()) {
            rows.add(bean.goodsName + ":" + bean.goodsStockNum);
        }
        // Order and counts come from the server's seed goods; the zero-stock item must still be
        // listed.
        assertEquals(Arrays.asList("矿泉水:100", "橙汁:40", "薯片:0"), rows);
        assertEquals("100", ((TextView) row(stock, 0).findViewById(R.id.txt_stock_adapter)).getText().toString());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.lly_goods_stock_title).getVisibility());
    }

    /** With 12 goods in the store, scrolling the stock report brings the last 2 in below the first 10, each once. */
    @Test
    public void stockReportLoadsTheNextPage() {
        // The server's goods array is changed before the screen opens, so the added items are
        // there from the first request.
        JsonArray all = server.list("goods");
        List<String> expected = new ArrayList<>(Arrays.asList("矿泉水", "橙汁", "薯片"));
        for (int i = 1; i <= 9; i++) {
            // Each extra item is a deep copy of the third seed item with a new id and name. Three
            // seeds plus nine copies make 12, which leaves 2 for a second page after the first 10.
            JsonObject more = all.get(2).getAsJsonObject().deepCopy();
            more.addProperty("goodsId", "200" + i);
            more.addProperty("goodsName", "饼干" + i);
            all.add(more);
            expected.add("饼干" + i);
        }
        GoodsManageActivity goods = openGoods(home());
        click(goods, R.id.ll_rv_type);
        RecyclerView stock = goods.findViewById(R.id.recycler_goods_stock);
        await(() -> stock.getAdapter().getItemCount() >= 10);
        // Laying out the list and fetching position 9 brings the last row of the first page into
        // view, which leads to the next page being requested; settle lets that request finish.
        row(stock, 9);
        settle();
        List<String> rows = new ArrayList<>();
        for (GoodsStockBean bean : ((GoodsStockAdapter) stock.getAdapter()).getData()) {
            rows.add(bean.goodsName);
        }
        // Exact equality checks both that the last 2 items arrived and that no page was appended
        // twice.
        assertEquals(expected, rows);
    }

    @Test
    public void deliveryOptionStoredAndShownAgain() {
        HomeActivity home = home();
        GoodsManageActivity goods = openGoods(home);
        Switch option = goods.findViewById(R.id.switch_goods_manage);
        assertTrue(option.isChecked());
        click(goods, R.id.switch_goods_manage);
        // Holds the live server record, so the waits below see the value that each tap writes.
        JsonObject config = server.list("storeConfigs").get(0).getAsJsonObject();
        // The switch starts checked, and one tap must store valueForBoolean as "0".
        await(() -> "0".equals(config.get("valueForBoolean").getAsString()));

        // Reopening from the same home screen reads the stored value, so the switch must now be
        // unchecked; a second tap stores "1" again.
        GoodsManageActivity again = openGoods(home);
        assertFalse(((Switch) again.findViewById(R.id.switch_goods_manage)).isChecked());
        click(again, R.id.switch_goods_manage);
        await(() -> "1".equals(config.get("valueForBoolean").getAsString()));
    }

    @Test
    public void offTheShelfAndBack() {
        GoodsManageActivity goods = openGoods(home());
        awaitNames(goods, "矿泉水", "橙汁", "薯片");
        // Keeps the server record of the first item so its listStatus can be checked after each
        // toggle: "2" after taking it off, "1" after putting it back.
        JsonObject water = server.list("goods").get(0).getAsJsonObject();
        click(row(list(goods), 0).findViewById(R.id.txt_goods_manage_down));
        await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", water.get("listStatus").getAsString());
        // The row is fetched again after the change, and the same button's label now offers to put
        // the item back on the shelf.
        View down = row(list(goods), 0).findViewById(R.id.txt_goods_manage_down);
        assertEquals("上架", ((TextView) down).getText().toString());

        // Idles the looper so the first toast and the row update finish before the second tap,
        // whose own toast is then awaited.
        shadowOf(Looper.getMainLooper()).idle();
        click(down);
        await(() -> "上架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", water.get("listStatus").getAsString());
        assertEquals("下架", ((TextView) row(list(goods), 0).findViewById(R.id.txt_goods_manage_down)).getText().toString());
    }

    @Test
    public void shareGoods() throws Exception {
        GoodsManageActivity goods = openGoods(home());
        awaitNames(goods, "矿泉水", "橙汁", "薯片");
        click(row(list(goods), 0).findViewById(R.id.txt_share));
        // The share activity is not started immediately, so the test peeks until a start is queued
        // before taking it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("矿泉水", share.getStringExtra(Intent.EXTRA_TITLE));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is the item description, a newline, then a link on the test server.
        assertTrue(text, text.startsWith("天然矿泉水550ml\n" + server.base + "/"));
        // Opens the link that follows the first newline and reads the whole page in one token (the
        // \A delimiter) to check that it names the item.
        try (Scanner page = new Scanner(new URL(text.substring(text.indexOf('\n') + 1)).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("矿泉水"));
        }
    }
}
