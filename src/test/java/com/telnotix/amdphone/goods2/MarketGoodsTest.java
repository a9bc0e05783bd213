/*
 * Drives the marketplace part of goods management through the app's screens against the test
 * server, then checks what the server's "goods" list holds. Tests open the marketplace from the
 * add dialog, browse and page its category tabs, set per-spec prices and a category on the detail
 * screen, and edit them again from the store's own list. The helpers read the names bound in a
 * tab's list, open an item by name, wait for spec rows, render stored spec prices as text, and
 * seed store goods by posting straight to the server. Seeding with addToStore sends the login
 * token, so it runs only after openGoodsManage has logged in.
 */
package com.telnotix.amdphone.goods2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddGoodsThirdActivity;
import com.telnotix.amdphone.activity.AddGoodsThirdDetailActivity;
import com.telnotix.amdphone.activity.GoodsManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Marketplace goods added to the store with my prices and category, then edited. */
public class MarketGoodsTest extends GoodsFlow {

    /** The names the marketplace list of a category tab shows, in order. */
    private static List<String> names(AddGoodsThirdActivity market, int tab) {
        // The tab's fragment is found by the tag FragmentPagerAdapter gives it,
        // "android:switcher:<pager id>:<position>". An empty list comes back while that page is
        // not yet created or has no view, so await can keep polling without failing.
        List<String> names = new ArrayList<>();
        Fragment page = market.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
        if (page == null || page.getView() == null) {
            return names;
        }
        // list lays the RecyclerView out first so its rows are bound; only rows placed in the
        // laid-out area are children, so the result holds the rows on screen rather than the whole
        // data set.
        RecyclerView list = list(page.getView(), R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without an R.id.name view, such as the header row holding the sort control, add
            // no name.
            View name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                names.add(text(list.getChildAt(i), R.id.name));
            }
        }
        return names;
    }

    /**
     * Clicks each row of tab 0 whose name equals the text exactly, then takes the detail screen
     * that click started. Tab 0's fragment must already exist, or getView is called on null and
     * throws.
     */
    private static AddGoodsThirdDetailActivity openItem(AddGoodsThirdActivity market, String name) {
        RecyclerView list = list(market.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView(), R.id.rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View label = list.getChildAt(i).findViewById(R.id.name);
            if (label != null && text(list.getChildAt(i), R.id.name).equals(name)) {
                click(list.getChildAt(i));
            }
        }
        return follow(market, AddGoodsThirdDetailActivity.class);
    }

    /**
     * The add button opens a dialog whose R.id.third choice starts the marketplace screen. Waiting
     * for two names on tab 0 means the first category's items are loaded and bound before a test
     * reads or clicks them.
     */
    private static AddGoodsThirdActivity openMarket(GoodsManageActivity manage) {
        click(manage.findViewById(R.id.lly_goods_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.third));
        AddGoodsThirdActivity market = follow(manage, AddGoodsThirdActivity.class);
        await(() -> names(market, 0).size() == 2);
        return market;
    }

    /** The spec rows of the detail screen once they have arrived. */
    private static RecyclerView specs(AddGoodsThirdDetailActivity detail, int count) {
        // Polls until exactly count spec rows are bound, then lays the list out once more and
        // returns it, so getChildAt(0) and getChildAt(1) are the first and second spec.
        await(() -> list(detail, R.id.rv).getChildCount() == count);
        return list(detail, R.id.rv);
    }

    /** What the store's copy sells: "spec price" per spec. */
    private String sold(String name) {
        // Builds one "spec price;" entry per stored norm; norms 500ml at 3.80 and 1L at 6.50 give
        // "500ml 3.80;1L 6.50;". If the goods is not stored, stored returns null and this throws.
        StringBuilder sold = new StringBuilder();
        for (com.google.gson.JsonElement n : stored(name).getAsJsonArray("norms")) {
            JsonObject norm = n.getAsJsonObject();
            sold.append(norm.get("normDetailName1").getAsString()).append(' ').append(norm.get("shopPrice").getAsString()).append(';');
        }
        return sold.toString();
    }

    /** Puts marketplace specs into the store through the server, as an earlier add would have. */
    private void addToStore(String... normAndPrice) throws Exception {
        // Arguments come in pairs of spec id and sell price, so ("9101", "4.00", "9102", "7.00")
        // yields two items; an odd count throws ArrayIndexOutOfBoundsException at normAndPrice[i +
        // 1].
        JsonArray items = new JsonArray();
        for (int i = 0; i < normAndPrice.length; i += 2) {
            JsonObject item = new JsonObject();
            // Every seeded item is marketplace goods 9001 in category g1, the category the browse
            // test picks and stores for the same goods.
            item.addProperty("goodsId", "9001");
            item.addProperty("catId", "g1");
            item.addProperty("normId", normAndPrice[i]);
            item.addProperty("sellPrice", normAndPrice[i + 1]);
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("StoreDistributionGoodsVo", items);
        HttpURLConnection http = (HttpURLConnection) new URL(server.base
                + "/Shop-Goods-Web/resGoods/addStoreDistributionGoods").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Sends the first token the server holds, which exists only after a login; with none,
        // next() throws NoSuchElementException.
        http.setRequestProperty("token", server.object("tokens").keySet().iterator().next());
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode also sends the request, so this line is what performs the add.
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void marketplaceCategoryLoadsItsNextPage() {
        // Appends ten copies of the third marketplace entry, each with its own id and name; with
        // the one item the second tab already shows, it then holds eleven. deepCopy keeps each
        // copy apart from the original object.
        for (int i = 0; i < 10; i++) {
            JsonObject goods = server.list("marketGoods").get(2).getAsJsonObject().deepCopy();
            goods.addProperty("id", "96" + i);
            goods.addProperty("goodsName", "零食" + i);
            server.list("marketGoods").add(goods);
        }
        AddGoodsThirdActivity market = openMarket(openGoodsManage());
        ((ViewPager) market.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Eleven items: a first page of ten, then the next page with one.
        await(() -> names(market, 1).size() == 11);
        // A set of eleven shows the names are distinct, so the next page added new rows instead of
        // repeating the first page.
        assertEquals(11, new HashSet<>(names(market, 1)).size());
    }

    @Test
    public void browseMarketplaceAndAddAnItemWithMyPricesAndCategory() {
        GoodsManageActivity manage = openGoodsManage();
        AddGoodsThirdActivity market = openMarket(manage);
        // Tab 0 first lists its items in server order; tab 1 is checked on the way to show each
        // tab loads its own category.
        assertEquals("[绿茶, 冰红茶]", names(market, 0).toString());
        ((ViewPager) market.findViewById(R.id.viewpager)).setCurrentItem(1);
        await(() -> names(market, 1).toString().equals("[牛肉干]"));
        ((ViewPager) market.findViewById(R.id.viewpager)).setCurrentItem(0);
        // The first child of tab 0 is a header row; clicking its R.id.sell control reverses the
        // two names, and the search box then filters them down to one.
        View header = list(market.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView(), R.id.rv).getChildAt(0);
        click(header.findViewById(R.id.sell));
        await(() -> names(market, 0).toString().equals("[冰红茶, 绿茶]"));
        type(market, R.id.input, "冰");
        click(market.findViewById(R.id.btn_search));
        await(() -> names(market, 0).toString().equals("[冰红茶]"));

        AddGoodsThirdDetailActivity detail = openItem(market, "冰红茶");
        RecyclerView specs = specs(detail, 2);
        assertEquals("冰红茶", text(detail, R.id.header_name));
        // Saving with no spec price gives the first toast; with prices but no category, the
        // second. Nothing is stored after either, so both checks run before any request.
        click(detail.findViewById(R.id.btn));
        assertEquals("至少为商品的一款规格设置价格。", toast());
        type(specs.getChildAt(0), R.id.price, "3.8");
        type(specs.getChildAt(1), R.id.price, "6.5");
        click(detail.findViewById(R.id.btn));
        assertEquals("请选择商品分类", toast());
        assertNull(stored("冰红茶"));

        // The category popup lists two categories; the first is chosen, and its name then shows on
        // the detail screen.
        click(detail.findViewById(R.id.item_shop_type));
        await(() -> list(popup(), R.id.recycler_add_goods_type).getChildCount() == 2);
        click(list(popup(), R.id.recycler_add_goods_type).getChildAt(0).findViewById(R.id.btn_add_goods_type_select));
        assertEquals("饮料", text(detail, R.id.item_shop_type));
        click(detail.findViewById(R.id.btn));
        await(detail::isFinishing);
        assertEquals("上架成功", toast());
        // Prices are stored with two decimals, so typed "3.8" and "6.5" come back as 3.80 and
        // 6.50, in spec order.
        assertEquals("500ml 3.80;1L 6.50;", sold("冰红茶"));
        assertEquals("g1", stored("冰红茶").get("catId").getAsString());

        // Tab 1 of goods management lists the store's marketplace goods, its price text spanning
        // the lowest to the highest spec price.
        RecyclerView mine = goodsList(manage, 1);
        await(() -> row(mine, "冰红茶") != null);
        assertEquals("售价：￥3.80~6.50", text(row(mine, "冰红茶"), R.id.txt_goods_manage_price));
    }

    @Test
    public void editMyPricesOfAMarketplaceItem() throws Exception {
        GoodsManageActivity manage = openGoodsManage();
        addToStore("9101", "4.00", "9102", "7.00");
        ((ViewPager) manage.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView mine = goodsList(manage, 1);
        await(() -> row(mine, "冰红茶") != null);
        assertEquals("售价：￥4.00~7.00", text(row(mine, "冰红茶"), R.id.txt_goods_manage_price));

        // The edit control opens the same detail screen, prefilled with the stored category and
        // spec prices.
        click(row(mine, "冰红茶").findViewById(R.id.txt_goods_manage_edit));
        AddGoodsThirdDetailActivity detail = follow(manage, AddGoodsThirdDetailActivity.class);
        RecyclerView specs = specs(detail, 2);
        await(() -> text(detail, R.id.item_shop_type).equals("饮料"));
        assertEquals("4.00", text(specs.getChildAt(0), R.id.price));
        type(specs.getChildAt(0), R.id.price, "4.5");
        click(detail.findViewById(R.id.btn));
        await(detail::isFinishing);
        // Only the first spec was retyped, so the second keeps its seeded 7.00.
        assertEquals("500ml 4.50;1L 7.00;", sold("冰红茶"));
        await(() -> text(row(mine, "冰红茶"), R.id.txt_goods_manage_price).equals("售价：￥4.50~7.00"));
    }

    @Test
    public void specsAlreadyInTheStoreAreLockedAndOnlyNewOnesAreAdded() throws Exception {
        GoodsManageActivity manage = openGoodsManage();
        // With only spec 9101 in the store, that spec's price field and the category are locked.
        // Saving adds only the second spec at 6.80 and keeps 4.00 for the first.
        addToStore("9101", "4.00");
        AddGoodsThirdActivity market = openMarket(manage);
        AddGoodsThirdDetailActivity detail = openItem(market, "冰红茶");
        RecyclerView specs = specs(detail, 2);
        assertEquals("4.00", text(specs.getChildAt(0), R.id.price));
        assertFalse(specs.getChildAt(0).findViewById(R.id.price).isEnabled());
        assertFalse(detail.findViewById(R.id.item_shop_type).isEnabled());
        type(specs.getChildAt(1), R.id.price, "6.8");
        click(detail.findViewById(R.id.btn));
        await(detail::isFinishing);
        assertEquals("500ml 4.00;1L 6.80;", sold("冰红茶"));
    }
}
