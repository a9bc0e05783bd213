package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Adding and editing the store's own goods: the spec properties of a category, add, read back and
 * update (categories and image upload are GoodsRoutes' and StoreRoutes'). A goods item is a row of the "goods" list in the seed shape
 * (its specs in "norms"); what the row does not hold (images, description, sales mode, limits)
 * is kept as sent under "goodsRequests" by goods id.
 */
final class GoodsEditRoutes {

    static final String GOODS = "/Shop-Goods-Web/";

    private GoodsEditRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("goodsedit.json");
        s.route(GOODS + "resGoods/normPro/selectByCatId", call -> {
            JsonObject pro = call.json.getAsJsonObject("resGoodsNormPro");
            return ShopServer.ok(normPros(s, pro == null ? "" : str(pro, "goodsCataId")));
        });
        s.route(GOODS + "resGoods/add", call -> save(s, call.json, null));
        s.route(GOODS + "resGoods/selectById", call -> {
            JsonObject ask = call.json.getAsJsonObject("resGoods");
            JsonObject row = ask == null ? null : ownGoods(s, str(ask, "id"));
            return row == null ? ShopServer.fail("商品不存在") : ShopServer.ok(detail(s, row));
        });
        s.route(GOODS + "resGoods/update", call -> {
            JsonObject goods = call.json.getAsJsonObject("resGoods");
            JsonObject row = goods == null ? null : ownGoods(s, str(goods, "id"));
            return row == null ? ShopServer.fail("商品不存在") : save(s, call.json, row);
        });
    }

    private static JsonObject catBean(JsonObject cat, String level) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(cat, "id"));
        bean.addProperty("catName", str(cat, "catName"));
        bean.addProperty("catParentId", cat.has("parentId") ? str(cat, "parentId") : "0");
        bean.addProperty("catLevel", level);
        return bean;
    }

    /** The spec properties (with their values) of a category. */
    static JsonArray normPros(ShopServer s, String catId) {
        JsonArray pros = new JsonArray();
        for (JsonElement e : s.list("goodsNormPros")) {
            if (catId.equals(str(e.getAsJsonObject(), "goodsCataId"))) {
                pros.add(e.deepCopy());
            }
        }
        return pros;
    }

    /**
     * Adds (row null) or updates a goods item from an AddGoodsRequestBean: the row takes name,
     * codes, category, brand, image, prices and stock (from the specs when it has any); specs sent
     * with status "1" and images with imageStatus "1" are removed.
     */
    private static Object save(ShopServer s, JsonObject request, JsonObject row) {
        JsonObject goods = request.getAsJsonObject("resGoods");
        if (goods == null || str(goods, "goodsName").trim().isEmpty()) {
            return ShopServer.fail("请输入商品名称");
        }
        JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", str(goods, "catId"));
        if (cat == null) {
            return ShopServer.fail("请选择商品分类");
        }
        JsonArray norms = new JsonArray();
        JsonArray sentNorms = array(request, "resGoodsNormDetailPrices");
        JsonArray oldNorms = row == null ? new JsonArray() : row.getAsJsonArray("norms");
        for (JsonElement e : sentNorms) {
            JsonObject item = e.getAsJsonObject();
            if ("1".equals(str(item, "status"))) {
                continue;
            }
            if (price(str(item, "shopPrice")) == null) {
                return ShopServer.fail("规格售价不正确");
            }
            JsonObject old = StartRoutes.find(oldNorms, "normDetailPriceId", str(item, "id"));
            String id = old != null ? str(item, "id") : String.valueOf(s.nextId());
            JsonObject norm = new JsonObject();
            norm.addProperty("normDetailPriceId", id);
            norm.addProperty("normName", normName(s, item, 1));
            for (int i = 1; i <= 3; i++) {
                if (!str(item, "normDetailName" + i).isEmpty()) {
                    norm.addProperty("normId" + i, str(item, "normId" + i));
                    norm.addProperty("normName" + i, normName(s, item, i));
                    norm.addProperty("normDetailId" + i, str(item, "normDetailId" + i));
                    norm.addProperty("normDetailName" + i, str(item, "normDetailName" + i));
                }
            }
            norm.addProperty("shopPrice", price(str(item, "shopPrice")));
            norm.addProperty("stock", count(str(item, "goodsQty")));
            norm.addProperty("normImageUrl", local(s, str(item, "normImageUrl")));
            norms.add(norm);
        }
        String shopPrice = norms.size() > 0 ? minPrice(norms) : price(str(goods, "shopPrice"));
        if (shopPrice == null) {
            return ShopServer.fail("请输入正确的销售价格");
        }
        int stock = 0;
        for (JsonElement n : norms) {
            stock += n.getAsJsonObject().get("stock").getAsInt();
        }
        if (norms.size() == 0) {
            stock = count(str(goods, "goodsStockNum"));
        }
        List<JsonObject> images = new ArrayList<>();
        JsonObject kept = row == null ? null : s.object("goodsRequests").getAsJsonObject(str(row, "goodsId"));
        for (JsonElement e : array(request, "resGoodsImages")) {
            JsonObject image = e.getAsJsonObject().deepCopy();
            if (!"1".equals(str(image, "imageStatus"))) {
                if (str(image, "id").isEmpty()) {
                    image.addProperty("id", String.valueOf(s.nextId()));
                }
                images.add(image);
            }
        }
        images.sort(Comparator.comparingInt(i -> count(str(i, "imageSort"))));

        boolean added = row == null;
        if (added) {
            row = new JsonObject();
            row.addProperty("goodsId", newGoodsId(s));
        }
        String id = str(row, "goodsId");
        row.addProperty("goodsCode", str(goods, "goodsCode"));
        row.addProperty("goodsSn", str(goods, "goodsSn"));
        row.addProperty("goodsName", str(goods, "goodsName"));
        row.addProperty("shopPrice", shopPrice);
        String market = price(str(goods, "marketPrice"));
        row.addProperty("marketPrice", market == null ? shopPrice : market);
        row.addProperty("catId", str(cat, "id"));
        row.addProperty("catName", str(cat, "catName"));
        row.addProperty("brandId", str(goods, "brandId"));
        row.addProperty("stock", stock);
        row.addProperty("listStatus", "1".equals(str(goods, "goodsStatus")) ? "1" : "2");
        row.addProperty("goodsImg", images.isEmpty() ? "" : local(s, str(images.get(0), "imageUrl")));
        row.add("norms", norms);
        if (added) {
            s.list("goods").add(row);
        }

        JsonObject store = request.deepCopy();
        store.getAsJsonObject("resGoods").addProperty("id", id);
        JsonArray storedImages = new JsonArray();
        images.forEach(storedImages::add);
        store.add("resGoodsImages", storedImages);
        store.remove("resGoodsNormDetailPrices");
        if (!store.has("resGoodsDesc") || store.get("resGoodsDesc").isJsonNull()) {
            store.add("resGoodsDesc", kept != null && kept.has("resGoodsDesc") ? kept.get("resGoodsDesc") : new JsonObject());
        }
        store.getAsJsonObject("resGoodsDesc").addProperty("goodsId", id);
        s.object("goodsRequests").add(id, store);
        return ShopServer.reply(0, added ? "添加成功" : "修改成功");
    }

    /** A goods item as QUERY_GOODS_INFO answers it (QueryGoodsForIdBean), from its row. */
    private static JsonObject detail(ShopServer s, JsonObject row) {
        String id = str(row, "goodsId");
        JsonObject kept = s.object("goodsRequests").getAsJsonObject(id);
        JsonObject bean = kept == null ? new JsonObject() : kept.deepCopy();
        JsonObject goods = bean.has("resGoods") ? bean.getAsJsonObject("resGoods") : new JsonObject();
        goods.addProperty("id", id);
        for (String key : new String[]{"goodsCode", "goodsSn", "goodsName", "shopPrice", "marketPrice", "catId", "brandId"}) {
            goods.addProperty(key, str(row, key));
        }
        goods.addProperty("goodsStockNum", str(row, "stock"));
        goods.addProperty("goodsStatus", "1".equals(str(row, "listStatus")) ? 1 : 2);
        bean.add("resGoods", goods);
        JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", str(row, "catId"));
        if (cat != null) {
            bean.add("resGoodsCat", catBean(cat, "1"));
        }
        if (kept == null) {
            JsonArray images = new JsonArray();
            if (!str(row, "goodsImg").isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("id", id + "-0");
                image.addProperty("goodsId", id);
                image.addProperty("imageUrl", s.base + str(row, "goodsImg"));
                image.addProperty("imageSort", "0");
                images.add(image);
            }
            bean.add("resGoodsImages", images);
            JsonObject desc = new JsonObject();
            desc.addProperty("goodsId", id);
            bean.add("resGoodsDesc", desc);
        }
        bean.add("resGoodsNormProVos", normPros(s, str(row, "catId")));
        JsonArray prices = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("norms")) {
            JsonObject norm = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(norm, "normDetailPriceId"));
            item.addProperty("goodsId", id);
            item.addProperty("status", "0");
            item.addProperty("shopPrice", str(norm, "shopPrice"));
            item.addProperty("goodsQty", str(norm, "stock"));
            for (int i = 1; i <= 3; i++) {
                if (!str(norm, "normDetailName" + i).isEmpty()) {
                    String normId = norm.has("normId" + i) ? str(norm, "normId" + i) : proOf(s, str(norm, "normDetailId" + i));
                    item.addProperty("normId" + i, normId);
                    item.addProperty("normName" + i, i == 1 ? str(norm, "normName") : str(norm, "normName" + i));
                    item.addProperty("normDetailId" + i, str(norm, "normDetailId" + i));
                    item.addProperty("normDetailName" + i, str(norm, "normDetailName" + i));
                }
            }
            String image = str(norm, "normImageUrl").isEmpty() ? str(row, "goodsImg") : str(norm, "normImageUrl");
            item.addProperty("normImageUrl", image.isEmpty() ? "" : s.base + image);
            prices.add(item);
        }
        bean.add("resGoodsNormDetailPrices", prices);
        if (!bean.has("resGoodsExtendsInfoVos")) {
            bean.add("resGoodsExtendsInfoVos", new JsonArray());
        }
        return bean;
    }

    /** A row of the goods-management list (GoodsSelectorItem). */
    static JsonObject listItem(ShopServer s, JsonObject row, String goodsId, String price) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(row, "goodsId"));
        item.addProperty("goodsId", goodsId);
        item.addProperty("goodsName", str(row, "goodsName"));
        item.addProperty("goodsCode", str(row, "goodsCode"));
        item.addProperty("goodsStockNum", str(row, "stock"));
        item.addProperty("shopPrice", str(row, "shopPrice"));
        item.addProperty("marketPrice", str(row, "marketPrice"));
        item.addProperty("sellPriceSection", price);
        item.addProperty("goodsImg", str(row, "goodsImg").isEmpty() ? "" : s.base + str(row, "goodsImg"));
        item.addProperty("goodsStatus", "1".equals(str(row, "listStatus")) ? 1 : 2);
        return item;
    }

    /** Whether a row passes the list filters sent (status under the given key, category, brand, name). */
    static boolean matches(JsonObject row, ShopServer.Call call, String statusKey) {
        String status = call.param(statusKey);
        return (status.isEmpty() || status.equals(str(row, "listStatus")))
                && (call.param("catId").isEmpty() || call.param("catId").equals(str(row, "catId")))
                && (call.param("brandId").isEmpty() || call.param("brandId").equals(str(row, "brandId")))
                && str(row, "goodsName").contains(call.param("goodsName"));
    }

    /** A page of rows as GoodsSelectorBean reads it: the rows in data, paging beside them. */
    static JsonObject pageReply(JsonArray rows, ShopServer.Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(1, call.intParam("pageNo", 1));
        JsonObject reply = ShopServer.ok(ShopServer.page(rows, page, size).get("list"));
        reply.addProperty("current", page);
        reply.addProperty("size", size);
        reply.addProperty("pages", (rows.size() + size - 1) / size);
        reply.addProperty("total", rows.size());
        return reply;
    }

    /** The store's own goods item (not a marketplace copy) with this id, or null. */
    static JsonObject ownGoods(ShopServer s, String id) {
        JsonObject row = StartRoutes.find(s.list("goods"), "goodsId", id);
        return row == null || row.has("thirdGoodsId") ? null : row;
    }

    /** A new goods id: numeric, as the list's shelf actions parse it, and not yet in use. */
    static String newGoodsId(ShopServer s) {
        String id;
        do {
            id = String.valueOf(s.nextId());
        } while (StartRoutes.find(s.list("goods"), "goodsId", id) != null);
        return id;
    }

    private static String normName(ShopServer s, JsonObject item, int i) {
        String name = str(item, "normName" + i);
        if (!name.isEmpty()) {
            return name;
        }
        JsonObject pro = StartRoutes.find(s.list("goodsNormPros"), "id", str(item, "normId" + i));
        return pro == null ? "" : str(pro, "normName");
    }

    /** The spec property a spec value belongs to. */
    private static String proOf(ShopServer s, String valueId) {
        for (JsonElement e : s.list("goodsNormPros")) {
            if (StartRoutes.find(e.getAsJsonObject().getAsJsonArray("resGoodsTypeVals"), "id", valueId) != null) {
                return str(e.getAsJsonObject(), "id");
            }
        }
        return "";
    }

    /** A URL of this server kept as its path, as the seed's rows hold images. */
    static String local(ShopServer s, String url) {
        return url.startsWith(s.base) ? url.substring(s.base.length()) : url;
    }

    static String minPrice(JsonArray norms) {
        BigDecimal min = null;
        for (JsonElement e : norms) {
            BigDecimal p = new BigDecimal(str(e.getAsJsonObject(), "shopPrice"));
            min = min == null || p.compareTo(min) < 0 ? p : min;
        }
        return min.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with two decimals, or null when the text is not one. */
    static String price(String text) {
        try {
            BigDecimal p = new BigDecimal(text.trim());
            return p.signum() > 0 ? p.setScale(2, RoundingMode.HALF_UP).toPlainString() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int count(String text) {
        try {
            return Math.max(0, (int) Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

}
