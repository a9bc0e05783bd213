package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Goods management: the store's own goods (market-goods copies are goods rows that carry a
 * "thirdGoodsId", listed by MarketRoutes), shelf on/off for both, the stock report, brands, goods categories and the store's
 * delivery/pick-up setting. All on the "goods", "goodsCats", "brands" and "storeConfigs" state.
 */
final class GoodsRoutes {

    private static final String GOODS = "/Shop-Goods-Web/";

    private GoodsRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("goods1.json");
        s.route(GOODS + "resGoods/change/selectGoodsStatus", call -> goodsPage(s, call));
        s.route(GOODS + "resGoods/change/batchSoldout", call -> shelf(s, call, false, "2"));
        s.route(GOODS + "resGoods/change/batchPutaway", call -> shelf(s, call, false, "1"));
        s.route(GOODS + "resGoods/change/batchSoldoutForMarketGoods", call -> shelf(s, call, true, "2"));
        s.route(GOODS + "resGoods/change/batchPutawayForMarketGoods", call -> shelf(s, call, true, "1"));
        s.openRoute(GOODS + "resGoods/change/shareGoods", call -> {
            JsonObject goods = StartRoutes.find(s.list("goods"), "goodsId", call.param("goodsId"));
            return goods == null ? null : "<html><body><h1>" + goods.get("goodsName").getAsString() + "</h1><p>￥"
                    + goods.get("shopPrice").getAsString() + "</p></body></html>";
        });
        s.route(GOODS + "resGoods/inventoryStatistics", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject goods : select(s, call)) {
                if (!call.param("condition").isEmpty() && !goods.get("goodsName").getAsString().contains(call.param("condition"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("goodsName", goods.get("goodsName"));
                row.addProperty("goodsStockNum", goods.get("stock").getAsString());
                row.addProperty("goodsSellQty", goods.has("sellQty") ? goods.get("sellQty").getAsString() : "0");
                rows.add(row);
            }
            return paged(rows, call);
        });
        s.route(GOODS + "resGoods/brand/selectBrandForAppManager", call -> {
            TreeMap<String, JsonArray> byLetter = new TreeMap<>();
            for (JsonElement e : s.list("brands")) {
                JsonObject brand = e.getAsJsonObject();
                String letter = brand.has("firstLetter") ? brand.get("firstLetter").getAsString() : "#";
                JsonObject item = new JsonObject();
                item.add("id", brand.get("id"));
                item.add("nameCn", brand.get("brandName"));
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(item);
            }
            JsonArray groups = new JsonArray();
            byLetter.forEach((letter, brands) -> {
                JsonObject group = new JsonObject();
                group.addProperty("firstLetter", letter);
                group.add("resGoodsBrands", brands);
                groups.add(group);
            });
            return ShopServer.ok(groups);
        });
        s.route(GOODS + "resGoods/cat/selectCatForConsumer", call -> {
            String parent = call.json.has("resGoodsCat") ? str(call.json.getAsJsonObject("resGoodsCat"), "catParentId") : "0";
            JsonArray cats = new JsonArray();
            for (JsonElement e : s.list("goodsCats")) {
                if (parent.equals(e.getAsJsonObject().get("parentId").getAsString())) {
                    cats.add(category(s, e.getAsJsonObject(), false));
                }
            }
            return ShopServer.ok(cats);
        });
        s.route(GOODS + "resGoods/cat/selectAll", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : s.list("goodsCats")) {
                if ("0".equals(e.getAsJsonObject().get("parentId").getAsString())) {
                    cats.add(category(s, e.getAsJsonObject(), true));
                }
            }
            return ShopServer.ok(cats);
        });
        s.route(GOODS + "resGoods/cat/add", call -> {
            JsonObject sent = call.json.getAsJsonObject("resGoodsCat");
            String name = str(sent, "catName").trim(), parent = str(sent, "catParentId");
            String refused = checkCategory(s, name, parent.isEmpty() ? "0" : parent, null);
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("id", "g" + s.nextId());
            cat.addProperty("catName", name);
            cat.addProperty("parentId", parent.isEmpty() ? "0" : parent);
            cat.addProperty("sort", String.valueOf(s.list("goodsCats").size() + 1));
            s.list("goodsCats").add(cat);
            return done("添加成功");
        });
        s.route(GOODS + "resGoods/cat/updateResGoodsCat", call -> {
            JsonObject sent = call.json.getAsJsonObject("resGoodsCat");
            JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", str(sent, "id"));
            if (cat == null) {
                return ShopServer.fail("分类不存在");
            }
            String name = str(sent, "catName").trim(), parent = str(sent, "catParentId");
            parent = parent.isEmpty() ? cat.get("parentId").getAsString() : parent;
            String refused = checkCategory(s, name, parent, cat);
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            cat.addProperty("catName", name);
            cat.addProperty("parentId", parent);
            cat.addProperty("version", cat.has("version") ? cat.get("version").getAsInt() + 1 : 1);
            for (JsonElement g : s.list("goods")) {
                if (cat.get("id").getAsString().equals(g.getAsJsonObject().get("catId").getAsString())) {
                    g.getAsJsonObject().addProperty("catName", name);
                }
            }
            return done("修改成功");
        });
        s.route(GOODS + "resGoods/cat/deleteByCatId", call -> {
            String id = str(call.json.getAsJsonObject("resGoodsCat"), "id");
            JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", id);
            if (cat == null) {
                return ShopServer.fail("分类不存在");
            }
            if (StartRoutes.find(s.list("goodsCats"), "parentId", id) != null) {
                return ShopServer.fail("该分类下还有子分类，不能删除");
            }
            if (StartRoutes.find(s.list("goods"), "catId", id) != null) {
                return ShopServer.fail("该分类下还有商品，不能删除");
            }
            s.list("goodsCats").remove(cat);
            return done("删除成功");
        });
        s.route(GOODS + "goods/resGoodsStoreConfig/selectStoreConfigByConfigCat", call -> {
            JsonObject config = StartRoutes.find(s.list("storeConfigs"), "configCat",
                    str(call.json.getAsJsonObject("resGoodsStoreConfig"), "configCat"));
            return config == null ? ShopServer.fail("没有该配置") : ShopServer.ok(config);
        });
        s.route(GOODS + "goods/resGoodsStoreConfig/addOrUpdateConfig", call -> {
            JsonObject sent = call.json.getAsJsonObject("resGoodsStoreConfig");
            JsonObject config = StartRoutes.find(s.list("storeConfigs"), "id", str(sent, "id"));
            String value = str(sent, "valueForBoolean");
            if (config == null) {
                return ShopServer.fail("没有该配置");
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                return ShopServer.fail("配置值错误");
            }
            config.addProperty("valueForBoolean", value);
            config.addProperty("updateName", call.param("loginUserName"));
            return ShopServer.ok(null);
        });
    }

    /** A page of own goods, filtered as the goods list sends it. */
    private static JsonObject goodsPage(ShopServer s, ShopServer.Call call) {
        String statusKey = "listStatus";
        JsonArray rows = new JsonArray();
        for (JsonObject goods : select(s, call)) {
            if (!call.param(statusKey).isEmpty() && !call.param(statusKey).equals(goods.get("listStatus").getAsString())) {
                continue;
            }
            if (!call.param("goodsName").isEmpty() && !goods.get("goodsName").getAsString().contains(call.param("goodsName"))) {
                continue;
            }
            if (!call.param("goodsStockNum").isEmpty() && goods.get("stock").getAsInt() != call.intParam("goodsStockNum", -1)) {
                continue;
            }
            rows.add(item(s, goods));
        }
        return paged(rows, call);
    }

    /** The own goods in the category (or its subcategories) and brand the call names. */
    private static List<JsonObject> select(ShopServer s, ShopServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        String catId = call.param("catId"), brandId = call.param("brandId");
        for (JsonElement e : s.list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.has("thirdGoodsId")) {
                continue;
            }
            if (!catId.isEmpty() && !catId.equals(goods.get("catId").getAsString())) {
                JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", goods.get("catId").getAsString());
                if (cat == null || !catId.equals(cat.get("parentId").getAsString())) {
                    continue;
                }
            }
            if (!brandId.isEmpty() && !brandId.equals(str(goods, "brandId"))) {
                continue;
            }
            found.add(goods);
        }
        return found;
    }

    /** A goods row as the goods lists read it (GoodsSelectorItem). */
    private static JsonObject item(ShopServer s, JsonObject goods) {
        JsonObject item = new JsonObject();
        String id = goods.get("goodsId").getAsString();
        item.addProperty("id", id);
        item.addProperty("goodsId", id);
        for (String key : new String[]{"goodsName", "goodsCode", "shopPrice", "marketPrice"}) {
            item.add(key, goods.get(key));
        }
        item.addProperty("goodsStockNum", goods.get("stock").getAsString());
        item.addProperty("goodsStatus", goods.get("listStatus").getAsInt());
        item.addProperty("goodsDesc", str(goods, "goodsDesc"));
        String image = image(s, goods);
        item.addProperty("goodsImg", image);
        item.addProperty("shareImage", image);
        item.addProperty("shareUrl", s.base + GOODS + "resGoods/change/shareGoods?goodsId=" + id);
        double low = Double.MAX_VALUE, high = 0;
        JsonArray norms = goods.has("norms") ? goods.getAsJsonArray("norms") : new JsonArray();
        for (JsonElement n : norms) {
            double price = n.getAsJsonObject().get("shopPrice").getAsDouble();
            low = Math.min(low, price);
            high = Math.max(high, price);
        }
        item.addProperty("sellPriceSection", norms.size() == 0 || low == high ? goods.get("shopPrice").getAsString()
                : String.format("%.2f-%.2f", low, high));
        return item;
    }

    /**
     * The goods image's address. Image loaders send no token, so a stored path gets an open route
     * serving a plain placeholder picture.
     */
    private static String image(ShopServer s, JsonObject goods) {
        String path = str(goods, "goodsImg");
        if (path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        s.openRoute(path, call -> placeholder());
        return s.base + path;
    }

    static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, 0x3BD3C5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Puts goods on sale ("1") or takes them off ("2") by the ids in listId. */
    private static JsonObject shelf(ShopServer s, ShopServer.Call call, boolean market, String status) {
        JsonElement ids = call.json.get("listId");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return ShopServer.fail("请选择商品");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject goods = StartRoutes.find(s.list("goods"), market ? "thirdGoodsId" : "goodsId", id.getAsString());
            if (goods == null || market != goods.has("thirdGoodsId")) {
                return ShopServer.fail("商品不存在");
            }
            chosen.add(goods);
        }
        chosen.forEach(goods -> goods.addProperty("listStatus", status));
        return ShopServer.ok(null);
    }

    /** A category as the category lists read it (GoodsWindowTypeBean), with its children if asked. */
    private static JsonObject category(ShopServer s, JsonObject cat, boolean withChildren) {
        JsonObject bean = new JsonObject();
        String id = cat.get("id").getAsString();
        bean.addProperty("id", id);
        bean.add("catName", cat.get("catName"));
        bean.add("catParentId", cat.get("parentId"));
        bean.addProperty("catLevel", "0".equals(cat.get("parentId").getAsString()) ? "1" : "2");
        bean.addProperty("version", cat.has("version") ? cat.get("version").getAsString() : "0");
        bean.addProperty("status", "1");
        int count = 0;
        JsonArray children = new JsonArray();
        for (JsonElement e : s.list("goodsCats")) {
            if (id.equals(e.getAsJsonObject().get("parentId").getAsString())) {
                JsonObject child = category(s, e.getAsJsonObject(), false);
                count += child.get("countGoods").getAsInt();
                children.add(child);
            }
        }
        for (JsonElement g : s.list("goods")) {
            if (id.equals(g.getAsJsonObject().get("catId").getAsString())) {
                count++;
            }
        }
        bean.addProperty("countGoods", String.valueOf(count));
        if (withChildren) {
            bean.add("resGoodsCatVos", children);
        }
        return bean;
    }

    /** Why a category may not take this name and parent, or null. */
    private static String checkCategory(ShopServer s, String name, String parent, JsonObject self) {
        if (name.isEmpty()) {
            return "分类名称不能为空";
        }
        if (!"0".equals(parent)) {
            JsonObject up = StartRoutes.find(s.list("goodsCats"), "id", parent);
            if (up == null || up == self || !"0".equals(up.get("parentId").getAsString())) {
                return "上级分类不存在";
            }
            if (self != null && StartRoutes.find(s.list("goodsCats"), "parentId", self.get("id").getAsString()) != null) {
                return "含子分类的分类不能移到其他分类下";
            }
        }
        for (JsonElement e : s.list("goodsCats")) {
            JsonObject other = e.getAsJsonObject();
            if (other != self && name.equals(other.get("catName").getAsString())
                    && parent.equals(other.get("parentId").getAsString())) {
                return "分类名称已存在";
            }
        }
        return null;
    }

    /** A page of rows with the paging fields the goods beans read beside data. */
    private static JsonObject paged(JsonArray all, ShopServer.Call call) {
        int size = Math.max(1, call.intParam("pageSize", 10)), pageNo = Math.max(1, call.intParam("pageNo", 1));
        JsonObject page = ShopServer.page(all, pageNo, size);
        JsonObject reply = ShopServer.ok(page.get("list"));
        reply.addProperty("current", pageNo);
        reply.addProperty("size", size);
        reply.addProperty("pages", page.get("pages").getAsInt());
        reply.addProperty("total", all.size());
        reply.addProperty("iTotalRecords", all.size());
        reply.addProperty("iTotalDisplayRecords", all.size());
        return reply;
    }

    private static JsonObject done(String msg) {
        JsonObject reply = ShopServer.ok(null);
        reply.addProperty("msg", msg);
        return reply;
    }

}
