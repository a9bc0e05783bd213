/*
 * Drives the add and update goods screens against the test server, then checks the stored goods
 * records and the request bodies that the server keeps under goodsRequests. openAdd goes from the
 * goods list through the add dialog's local option and stores the manage screen in the manage
 * field. Tests use that field to hand the add or edit result back and to check that the list
 * refreshes. category, specRow and prices operate the category window, the spec value window and
 * the spec price fields; specRow can also upload a spec picture and waits for its toast. Other
 * tests cover the rich description, the edit restriction on listed goods, a slow-upload ordering
 * case and the screen's validation messages.
 */
package com.telnotix.amdphone.goods2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.activity.AddGoodsActivity;
import com.telnotix.amdphone.activity.GoodsDetailActivity;
import com.telnotix.amdphone.activity.GoodsManageActivity;
import com.telnotix.amdphone.activity.UpdateGoodsActivity;
import com.telnotix.amdphone.adapter.GoodsDetailAdapter;
import com.telnotix.amdphone.adapter.GoodsLogoAdapter;
import com.telnotix.amdphone.server.ShopServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding an own goods item (specs, unit, brand, category, images, description) and editing it. */
public class GoodsEditTest extends GoodsFlow {

    /**
     * Set by openAdd or directly in a test, and used later to hand an add or edit result back so
     * that its list reloads.
     */
    private GoodsManageActivity manage;

    private AddGoodsActivity openAdd() {
        manage = openGoodsManage();
        click(manage.findViewById(R.id.lly_goods_add));
        // Choosing the dialog's local option leads to the add screen for an item of the store's
        // own.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.local));
        return follow(manage, AddGoodsActivity.class);
    }

    /** Picks the category at this place of the category window (0 饮料 with specs, 1 零食 without). */
    private static void category(AddGoodsActivity add, int index) {
        click(add.findViewById(R.id.edt_add_goods_type));
        // Reads the popup's child views, so index must be one of the rows currently drawn.
        click(list(popup(), R.id.recycler_add_goods_type).getChildAt(index).findViewById(R.id.btn_add_goods_type_select));
    }

    /** Fills the spec row on top: its value from the value window and, if asked, a picture. */
    private static void specRow(AddGoodsActivity add, int value, boolean picture) throws Exception {
        // Always fills child 0, the top drawn row; after txt_norms_add that is the newly added
        // row.
        click(list(add, R.id.recycler_norms_info).getChildAt(0).findViewById(R.id.txt_norms_info_1));
        click(list(popup(), R.id.recycler_norm_window).getChildAt(value));
        View row = list(add, R.id.recycler_norms_info).getChildAt(0);
        if (picture) {
            // Records the toast count before the upload, so the wait below ends only on a toast
            // that comes after this picture's upload.
            int toasts = ShadowToast.shownToastCount();
            click(row.findViewById(R.id.img_norms_info));
            pick(add);
            await(() -> ShadowToast.shownToastCount() > toasts);
        }
    }

    /** Types a price and a stock into a spec row's fields, each focused first as a user's tap does. */
    private static void prices(View row, String price, String stock) {
        for (int id : new int[]{R.id.edt_norms_info_price, R.id.edt_norms_info_num}) {
            // Each field is focused before typing, as a real tap would do; the price field gets
            // price and the stock field gets stock.
            row.findViewById(id).requestFocus();
            type(row, id, id == R.id.edt_norms_info_price ? price : stock);
        }
    }

    @Test
    public void addGoodsWithTwoSpecsUnitBrandCategoryAndImage() throws Exception {
        AddGoodsActivity add = openAdd();
        RecyclerView logos = list(add, R.id.recycler_logo_img);
        // Tapping the first logo tile and picking an image grows the adapter to 2 entries, with
        // the uploaded image at index 0.
        click(logos.getChildAt(0));
        pick(add);
        await(() -> logos.getAdapter().getItemCount() == 2);
        String image = ((GoodsLogoAdapter) logos.getAdapter()).getData().get(0).imageUrl;

        // A save with no name is refused with the name prompt.
        click(add.findViewById(R.id.btn_add_goods_ok));
        assertEquals("请输入商品名称", toast());

        category(add, 0);
        RecyclerView specs = add.findViewById(R.id.recycler_add_goods_norms);
        // Category 0 has specs: two spec groups appear and the single price and stock block is
        // hidden, so prices are entered per spec row instead.
        await(() -> specs.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, add.findViewById(R.id.lly_add_goods_price_num).getVisibility());
        // Selects the first spec group before any row is filled; adding a row without a chosen
        // spec is refused, as addScreenChecksAndServerRefusal shows.
        click(list(add, R.id.recycler_add_goods_norms).getChildAt(0).findViewById(R.id.btn_norms_select));
        specRow(add, 0, true);
        click(add.findViewById(R.id.txt_norms_add));
        specRow(add, 1, true);
        // Both rows drawn: what is typed into the first one drawn (now second) stays on it.
        RecyclerView rows = list(add, R.id.recycler_norms_info);
        // Child 1 is the first row added (value 0, 300ml) and gets 3.5 and 10; child 0 is the
        // newer row (value 1, 1L) and gets 9 and 5.
        prices(rows.getChildAt(1), "3.5", "10");
        prices(rows.getChildAt(0), "9", "5");

        click(add.findViewById(R.id.txt_add_goods_weight));
        // The txt_vip_cardNo entry of the unit popup picks the unit later checked as
        // netWeightUnit.
        click(popup().findViewById(R.id.txt_vip_cardNo));
        type(add, R.id.edt_add_goods_weight, "1.5");
        click(add.findViewById(R.id.edt_add_goods_brand));
        // The brand list is laid out before its children are searched, and the row named 香脆 is
        // clicked; the saved goods must then carry brandId br2.
        ViewGroup brands = layout((ViewGroup) popup().findViewById(R.id.recycler_add_goods_brand));
        for (int i = 0; i < brands.getChildCount(); i++) {
            TextView name = brands.getChildAt(i).findViewById(R.id.txt_brand_name);
            if (name != null && name.getText().toString().equals("香脆")) {
                click(brands.getChildAt(i));
            }
        }
        assertEquals("香脆", text(add, R.id.edt_add_goods_brand));
        type(add, R.id.edt_add_goods_name, "果汁");
        type(add, R.id.edt_add_goods_code, "G100");
        click(add.findViewById(R.id.btn_add_goods_ok));
        await(add::isFinishing);
        // The add screen ends with RESULT_OK; the test hands that result to the manage screen
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        JsonObject goods = stored("果汁");
        assertEquals("g1", goods.get("catId").getAsString());
        assertEquals("br2", goods.get("brandId").getAsString());
        // The total stock is the sum of the spec stocks: 5 + 10 = 15.
        assertEquals(15, goods.get("stock").getAsInt());
        // goodsImg is stored as a server path, and with the base URL in front it equals the image
        // URL the add screen showed.
        assertEquals(image, server.base + goods.get("goodsImg").getAsString());
        JsonArray norms = goods.getAsJsonArray("norms");
        // The norms are stored newest row first, with prices at two decimals: 9 becomes 9.00 and
        // 3.5 becomes 3.50.
        assertEquals("1L 9.00 5|300ml 3.50 10", spec(norms.get(0)) + "|" + spec(norms.get(1)));
        JsonObject sent = server.object("goodsRequests").getAsJsonObject(goods.get("goodsId").getAsString());
        assertEquals("千克", sent.getAsJsonObject("resGoods").get("netWeightUnit").getAsString());

        // The add screen's result is passed to the manage screen by hand; after that the new item
        // has to show up in the own list.
        shadowOf(manage).receiveResult(add.getIntent(), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView own = goodsList(manage, 0);
        await(() -> row(own, "果汁") != null);
        // The list shows 3.50, the lower of the two spec prices, and the total stock of 15.
        assertEquals("售价：￥3.50", text(row(own, "果汁"), R.id.txt_goods_manage_price));
        assertEquals("库存：15件", text(row(own, "果汁"), R.id.txt_goods_manage_stock));
    }

    private static String spec(JsonElement norm) {
        JsonObject n = norm.getAsJsonObject();
        // Formats one norm as its value name, the stored price string and the stock as an integer,
        // for example "1L 9.00 5".
        return n.get("normDetailName1").getAsString() + " " + n.get("shopPrice").getAsString() + " " + n.get("stock").getAsInt();
    }

    @Test
    public void richDescriptionIsSavedWithTheGoods() throws Exception {
        AddGoodsActivity add = openAdd();
        click(add.findViewById(R.id.edt_add_goods_details));
        GoodsDetailActivity detail = follow(add, GoodsDetailActivity.class);
        click(detail.findViewById(R.id.txt_add));
        // Adds a text block first; its edit field is in child 0 of the block list.
        click(popup().findViewById(R.id.btn_txt));
        type(list(detail, R.id.recycler_goods_detail).getChildAt(0), R.id.edt_txt, "产地直发");
        click(detail.findViewById(R.id.txt_add));
        click(popup().findViewById(R.id.btn_img));
        // Then adds an image block, whose picture is uploaded; the count reaching 2 shows that
        // both blocks are present.
        pick(detail);
        RecyclerView blocks = detail.findViewById(R.id.recycler_goods_detail);
        await(() -> blocks.getAdapter().getItemCount() == 2);
        click(detail.findViewById(R.id.titleRight));
        assertTrue(detail.isFinishing());
        // The description screen's result is passed back to the add screen by hand, just as the
        // add screen's result is passed to the manage screen.
        shadowOf(add).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());

        // Category 1 has no specs, so the single price and stock fields are used.
        category(add, 1);
        type(add, R.id.edt_add_goods_name, "牛肉粒");
        type(add, R.id.edt_add_goods_code, "G200");
        type(add, R.id.edt_add_goods_amount, "18");
        type(add, R.id.edt_add_goods_stock, "30");
        click(add.findViewById(R.id.btn_add_goods_ok));
        await(add::isFinishing);

        JsonObject goods = stored("牛肉粒");
        // The typed price 18 is stored as 18.00.
        assertEquals("18.00", goods.get("shopPrice").getAsString());
        String picture = ((GoodsDetailAdapter) blocks.getAdapter()).getData().get(1).image;
        assertTrue(picture.startsWith(server.base));
        // The description is sent as HTML: the text block inside a p element, followed by an img
        // tag that uses the uploaded image's full URL.
        assertEquals("<p>产地直发</p><img src=" + picture + " data-src />", server.object("goodsRequests")
                .getAsJsonObject(goods.get("goodsId").getAsString()).getAsJsonObject("resGoodsDesc")
                .get("goodsDetailAppDesc").getAsString());
    }

    @Test
    public void editGoodsNamePriceAndSpec() {
        // Taking 橙汁 off the shelf (listStatus 2, the value the take-off action stores) makes it
        // editable. 矿泉水 stays listed, so its edit is refused with a toast and no screen is
        // started.
        stored("橙汁").addProperty("listStatus", "2");
        manage = openGoodsManage();
        RecyclerView own = goodsList(manage, 0);
        await(() -> row(own, "橙汁") != null);
        click(row(own, "矿泉水").findViewById(R.id.txt_goods_manage_edit));
        assertEquals("商品为上架状态，不能进行编辑", toast());
        assertNull(shadowOf(manage).peekNextStartedActivity());

        click(row(own, "橙汁").findViewById(R.id.txt_goods_manage_edit));
        UpdateGoodsActivity edit = follow(manage, UpdateGoodsActivity.class);
        await(() -> text(edit, R.id.edt_add_goods_name).equals("橙汁"));
        RecyclerView rows = list(edit, R.id.recycler_norms_info);
        // Rows are drawn newest first: child 1 holds 1L, so child 0, edited below, is the 300ml
        // spec.
        assertEquals("1L", text(rows.getChildAt(1), R.id.txt_norms_info_1));
        type(edit, R.id.edt_add_goods_name, "鲜橙汁");
        prices(rows.getChildAt(0), "4", "30");
        click(edit.findViewById(R.id.btn_add_goods_ok));
        await(edit::isFinishing);
        JsonArray norms = stored("鲜橙汁").getAsJsonArray("norms");
        // Only the 300ml spec changes, to 4.00 and 30; the 1L spec keeps 12.00 and 20.
        assertEquals("300ml 4.00 30|1L 12.00 20", spec(norms.get(0)) + "|" + spec(norms.get(1)));

        // An empty result intent is enough for the list to reload and show the renamed item.
        shadowOf(manage).receiveResult(edit.getIntent(), Activity.RESULT_OK, new Intent());
        await(() -> row(own, "鲜橙汁") != null);
        assertEquals("售价：￥4.00", text(row(own, "鲜橙汁"), R.id.txt_goods_manage_price));
        click(row(own, "鲜橙汁").findViewById(R.id.txt_goods_manage_edit));
        UpdateGoodsActivity again = follow(manage, UpdateGoodsActivity.class);
        await(() -> text(again, R.id.edt_add_goods_name).equals("鲜橙汁"));
        View spec = list(again, R.id.recycler_norms_info).getChildAt(0);
        // Reopening the edit screen shows the saved spec value and price again.
        assertEquals("300ml 4.00", text(spec, R.id.txt_norms_info_1) + " " + text(spec, R.id.edt_norms_info_price));
    }

    /** On a slow network, picking a new logo and then a spec picture before it is up: the saved goods carry the new logo. */
    @Test
    public void editGoodsNewLogoWithSpecPicture() throws Exception {
        // Wraps the upload route with a 500 ms delay so the logo upload is still pending when the
        // spec picture is picked; the original route is put back in finally, whatever the outcome.
        String path = "/Shop-Goods-Web/common/uploadImageForBase64";
        ShopServer.Route upload = server.routeAt(path);
        server.route(path, call -> {
            Thread.sleep(500);
            return upload.handle(call);
        });
        try {
            stored("橙汁").addProperty("listStatus", "2");
            manage = openGoodsManage();
            RecyclerView own = goodsList(manage, 0);
            await(() -> row(own, "橙汁") != null);
            click(row(own, "橙汁").findViewById(R.id.txt_goods_manage_edit));
            UpdateGoodsActivity edit = follow(manage, UpdateGoodsActivity.class);
            await(() -> text(edit, R.id.edt_add_goods_name).equals("橙汁"));
            RecyclerView logos = list(edit, R.id.recycler_logo_img);
            // Taps the last logo tile to pick a new logo, then at once the top spec row's picture,
            // while the logo's upload is still delayed.
            click(logos.getChildAt(logos.getChildCount() - 1));
            pick(edit);
            click(list(edit, R.id.recycler_norms_info).getChildAt(0).findViewById(R.id.img_norms_info));
            pick(edit);
            // The save is pressed only after settle returns, once both delayed uploads have had
            // time to finish.
            settle();
            click(edit.findViewById(R.id.btn_add_goods_ok));
            await(edit::isFinishing);
        } finally {
            server.route(path, upload);
        }
        JsonObject saved = stored("橙汁");
        String logo = saved.get("goodsImg").getAsString();
        String spec = saved.getAsJsonArray("norms").get(0).getAsJsonObject().get("normImageUrl").getAsString();
        // Both values must be uploaded paths and must differ; if the spec picture's reply had been
        // stored as the logo, the two would be equal.
        assertTrue(logo + " / " + spec, logo.startsWith("/images/") && spec.startsWith("/images/") && !logo.equals(spec));
    }

    @Test
    public void addScreenChecksAndServerRefusal() throws Exception {
        AddGoodsActivity add = openAdd();
        click(add.findViewById(R.id.txt_norms_add));
        // Adding a spec row before any spec is chosen is refused.
        assertEquals("请先选择规格", toast());
        type(add, R.id.edt_add_goods_name, "无分类商品");
        type(add, R.id.edt_add_goods_code, "G300");
        type(add, R.id.edt_add_goods_amount, "5");
        type(add, R.id.edt_add_goods_stock, "1");
        // Counting toasts first makes the wait end on this save's toast, which asks for a
        // category, while nothing is stored.
        int toasts = ShadowToast.shownToastCount();
        click(add.findViewById(R.id.btn_add_goods_ok));
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请选择商品分类", toast());
        assertNull(stored("无分类商品"));

        category(add, 0);
        RecyclerView specs = add.findViewById(R.id.recycler_add_goods_norms);
        await(() -> specs.getAdapter().getItemCount() == 2);
        click(list(add, R.id.recycler_add_goods_norms).getChildAt(0).findViewById(R.id.btn_norms_select));
        // A spec row with no picture: once its price and stock are set, saving is refused until a
        // spec picture is uploaded, and the screen neither finishes nor stores anything.
        specRow(add, 0, false);
        prices(list(add, R.id.recycler_norms_info).getChildAt(0), "3", "2");
        click(add.findViewById(R.id.btn_add_goods_ok));
        assertEquals("请上传规格图片", toast());
        assertTrue(!add.isFinishing() && stored("无分类商品") == null);
    }
}
