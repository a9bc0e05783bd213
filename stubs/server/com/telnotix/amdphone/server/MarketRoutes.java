/*
 * Answers the marketplace routes from lists held by ShopServer: register seeds market.json and
 * maps each path to a lambda that reads or changes s.list("marketGoods"), s.list("marketCats") and
 * s.list("goods"). Listings and details are built by summary and detail, which fold an item's
 * specs (or the item itself when it has none) into sorted prices and "low~high" ranges through
 * values and range. save checks every sent spec in a first pass before writing any in a second,
 * creating a store copy through newCopy when copyOf finds none and recomputing the copy's stock
 * and lowest price after each spec it writes. New record ids come from s.nextId().
 */
package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;
import static com.telnotix.amdphone.server.GoodsEditRoutes.GOODS;
import static com.telnotix.amdphone.server.GoodsEditRoutes.count;
import static com.telnotix.amdphone.server.GoodsEditRoutes.price;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The marketplace (market.json: its categories and goods with their specs) and the store's copies
 * of marketplace goods. A copy is a row of the "goods" list with "thirdGoodsId" naming the
 * marketplace item; each spec the store sells is one of its "norms" (normDetailPriceId is the
 * record id, normDetailId1 the marketplace spec, shopPrice the store's sell price). A marketplace
 * item without specs keeps its record id in the row's "distributionId".
 */
final class MarketRoutes {

    private MarketRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("market.json");
        s.route(GOODS + "resGoods/cat/queryOperatorCat", call -> ShopServer.ok(s.list("marketCats")));
        s.route(GOODS + "resGoods/change/goodsSortList", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("marketGoods")) {
                JsonObject goods = e.getAsJsonObject();
                if ((call.intParam("catId", 0) == 0 || call.intParam("catId", 0) == goods.get("catId").getAsInt())
                        && str(goods, "goodsName").contains(call.param("goodsName"))) {
                    found.add(goods);
                }
            }
            String sort = call.param("sortType");
            if (!sort.isEmpty()) {
                String key = "distance".equals(sort) ? "distance" : "sell".equals(sort) ? "sales" : "hot";
                Comparator<JsonObject> order = Comparator.comparingInt(g -> g.get(key).getAsInt());
                found.sort("distance".equals(sort) ? order : order.reversed());
            }
            JsonArray rows = new JsonArray();
            found.forEach(g -> rows.add(summary(s, g)));
            return GoodsEditRoutes.pageReply(rows, call);
        });
        s.route(GOODS + "resGoods/getGoodsNormDetailPricelList", call -> {
            JsonObject goods = StartRoutes.find(s.list("marketGoods"), "id", call.param("goodsId"));
            return goods == null ? ShopServer.fail("商品不存在") : ShopServer.ok(detail(s, goods));
        });
        s.route(GOODS + "resGoods/addStoreDistributionGoods", call -> save(s, call, false));
        s.route(GOODS + "resGoods/updateStoreDistributionGoods", call -> save(s, call, true));
        // The market-goods tab of goods management: the store's copies, by the marketplace ids.
        s.route(GOODS + "resGoods/change/getStoreDistributionGoodsList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("goods")) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("thirdGoodsId") && GoodsEditRoutes.matches(row, call, "goodsStatus")) {
                    rows.add(GoodsEditRoutes.listItem(s, row, str(row, "thirdGoodsId"), sellPrices(row)));
                }
            }
            return GoodsEditRoutes.pageReply(rows, call);
        });
    }

    /** The specs of a marketplace item; one made of the item's own prices when it has none. */
    private static List<JsonObject> specs(JsonObject goods) {
        List<JsonObject> specs = new ArrayList<>();
        goods.getAsJsonArray("norms").forEach(n -> specs.add(n.getAsJsonObject()));
        if (specs.isEmpty()) {
            specs.add(goods);
        }
        return specs;
    }

    /** A marketplace item as its list and header show it (ThirdGoodsInfo), prices as ranges over its specs. */
    private static JsonObject summary(ShopServer s, JsonObject goods) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(goods, "id"));
        info.addProperty("goodsName", str(goods, "goodsName"));
        info.addProperty("goodsImg", s.base + str(goods, "goodsImg"));
        info.addProperty("catId", str(goods, "catId"));
        int meters = goods.get("distance").getAsInt();
        info.addProperty("distance", meters < 1000 ? meters + "m" : new BigDecimal(meters).movePointLeft(3) + "km");
        List<JsonObject> specs = specs(goods);
        int stock = 0;
        List<BigDecimal> profits = new ArrayList<>();
        for (JsonObject spec : specs) {
            stock += count(str(spec, "goodsQty"));
            profits.add(new BigDecimal(str(spec, "shopPrice")).subtract(new BigDecimal(str(spec, "storeSettlementPrice"))));
        }
        info.addProperty("goodsStockNum", String.valueOf(stock));
        for (String key : new String[]{"shopPrice", "marketPrice"}) {
            List<BigDecimal> prices = values(specs, key);
            info.addProperty(key, prices.get(0).toPlainString());
            if (prices.get(prices.size() - 1).compareTo(prices.get(0)) != 0) {
                info.addProperty(key + "2", prices.get(prices.size() - 1).toPlainString());
            }
        }
        info.addProperty("storeSettlementPrice", values(specs, "storeSettlementPrice").get(0).toPlainString());
        info.addProperty("costPrice", values(specs, "costPrice").get(0).toPlainString());
        info.addProperty("cosetPriceSection", range(values(specs, "storeSettlementPrice")));
        profits.sort(null);
        info.addProperty("profit", range(profits));
        return info;
    }

    /** A marketplace item with its specs and, for those the store sells, the store's record. */
    private static JsonObject detail(ShopServer s, JsonObject goods) {
        JsonObject info = summary(s, goods);
        JsonObject copy = copyOf(s, str(goods, "id"));
        JsonArray list = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("norms")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(spec, "id"));
            item.addProperty("goodsId", str(goods, "id"));
            item.addProperty("status", "0");
            for (String key : new String[]{"normName1", "normDetailName1", "storeSettlementPrice", "costPrice",
                    "shopPrice", "marketPrice", "goodsQty"}) {
                item.addProperty(key, str(spec, key));
            }
            JsonObject norm = copy == null ? null : StartRoutes.find(copy.getAsJsonArray("norms"), "normDetailId1", str(spec, "id"));
            if (norm != null) {
                item.add("resStoreDistributionGoods", record(str(norm, "normDetailPriceId"), copy, str(norm, "shopPrice")));
            }
            list.add(item);
        }
        info.add("resGoodsNormDetailPriceList", list);
        if (copy != null && copy.has("distributionId")) {
            info.add("resStoreDistributionGoods", record(str(copy, "distributionId"), copy, str(copy, "shopPrice")));
        }
        return info;
    }

    private static JsonObject record(String id, JsonObject copy, String sellPrice) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("catId", str(copy, "catId"));
        record.addProperty("sellPrice", sellPrice);
        return record;
    }

    /**
     * Adds specs of marketplace items to the store at the sent sell prices and category, or (edit)
     * changes the prices and category of specs the store already sells.
     */
    private static Object save(ShopServer s, ShopServer.Call call, boolean edit) {
        JsonArray sent = GoodsEditRoutes.array(call.json, "StoreDistributionGoodsVo");
        if (sent.size() == 0) {
            return ShopServer.fail("请为规格设置售价");
        }
        // The first pass only checks, so a refused request changes nothing.
        for (int pass = 0; pass < 2; pass++) {
            for (JsonElement e : sent) {
                JsonObject item = e.getAsJsonObject();
                JsonObject goods = StartRoutes.find(s.list("marketGoods"), "id", str(item, "goodsId"));
                JsonObject cat = StartRoutes.find(s.list("goodsCats"), "id", str(item, "catId"));
                String sellPrice = price(str(item, "sellPrice"));
                if (goods == null) {
                    return ShopServer.fail("商品不存在");
                }
                if (cat == null) {
                    return ShopServer.fail("请选择商品分类");
                }
                if (sellPrice == null) {
                    return ShopServer.fail("售价不正确");
                }
                JsonObject spec = StartRoutes.find(goods.getAsJsonArray("norms"), "id", str(item, "normId"));
                if (spec == null && goods.getAsJsonArray("norms").size() > 0) {
                    return ShopServer.fail("规格不存在");
                }
                JsonObject copy = copyOf(s, str(goods, "id"));
                JsonObject norm = copy == null || spec == null ? null
                        : StartRoutes.find(copy.getAsJsonArray("norms"), "normDetailId1", str(spec, "id"));
                boolean recorded = norm != null || (copy != null && spec == null && copy.has("distributionId"));
                if (edit != recorded) {
                    return ShopServer.fail(edit ? "该规格未上架" : "该规格已上架");
                }
                if (pass == 0) {
                    continue;
                }
                if (copy == null) {
                    copy = newCopy(s, goods);
                }
                copy.addProperty("catId", str(cat, "id"));
                copy.addProperty("catName", str(cat, "catName"));
                if (spec == null) {
                    if (!edit) {
                        copy.addProperty("distributionId", String.valueOf(s.nextId()));
                    }
                    copy.addProperty("shopPrice", sellPrice);
                    copy.addProperty("stock", count(str(goods, "goodsQty")));
                    continue;
                }
                if (norm == null) {
                    norm = new JsonObject();
                    norm.addProperty("normDetailPriceId", String.valueOf(s.nextId()));
                    norm.addProperty("normName", str(spec, "normName1"));
                    norm.addProperty("normDetailId1", str(spec, "id"));
                    norm.addProperty("normDetailName1", str(spec, "normDetailName1"));
                    norm.addProperty("stock", count(str(spec, "goodsQty")));
                    copy.getAsJsonArray("norms").add(norm);
                }
                norm.addProperty("shopPrice", sellPrice);
                int stock = 0;
                for (JsonElement n : copy.getAsJsonArray("norms")) {
                    stock += n.getAsJsonObject().get("stock").getAsInt();
                }
                copy.addProperty("stock", stock);
                copy.addProperty("shopPrice", GoodsEditRoutes.minPrice(copy.getAsJsonArray("norms")));
            }
        }
        return ShopServer.reply(0, edit ? "修改成功" : "上架成功");
    }

    /** A new copy of a marketplace item among the store's goods, not yet on sale. */
    private static JsonObject newCopy(ShopServer s, JsonObject goods) {
        JsonObject copy = new JsonObject();
        copy.addProperty("goodsId", GoodsEditRoutes.newGoodsId(s));
        copy.addProperty("thirdGoodsId", str(goods, "id"));
        for (String key : new String[]{"goodsCode", "goodsSn", "goodsName", "goodsImg"}) {
            copy.addProperty(key, str(goods, key));
        }
        copy.addProperty("marketPrice", values(specs(goods), "marketPrice").get(0).toPlainString());
        copy.addProperty("brandId", "");
        copy.addProperty("listStatus", "2");
        copy.add("norms", new JsonArray());
        s.list("goods").add(copy);
        return copy;
    }

    /** The store's copy of a marketplace item, or null. */
    private static JsonObject copyOf(ShopServer s, String thirdGoodsId) {
        return StartRoutes.find(s.list("goods"), "thirdGoodsId", thirdGoodsId);
    }

    /** The sell price of a copy, as "low~high" over its specs. */
    private static String sellPrices(JsonObject copy) {
        List<JsonObject> norms = new ArrayList<>();
        copy.getAsJsonArray("norms").forEach(n -> norms.add(n.getAsJsonObject()));
        return norms.isEmpty() ? str(copy, "shopPrice") : range(values(norms, "shopPrice"));
    }

    private static List<BigDecimal> values(List<JsonObject> specs, String key) {
        List<BigDecimal> values = new ArrayList<>();
        specs.forEach(spec -> values.add(new BigDecimal(str(spec, key))));
        values.sort(null);
        return values;
    }

    private static String range(List<BigDecimal> sorted) {
        BigDecimal low = sorted.get(0);
        BigDecimal high = sorted.get(sorted.size() - 1);
        return low.compareTo(high) == 0 ? low.toPlainString() : low.toPlainString() + "~" + high.toPlainString();
    }
}
