package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The start path: login, logout, password, push registration, the workbench's reads, files. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(final ShopServer s) {
        s.openRoute("/Shop-Users-Web/user/sysUser/login", call -> {
            JsonObject account = find(s.list("accounts"), "username", call.param("username"));
            if (account == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!account.get("password").getAsString().equals(call.param("password"))) {
                return ShopServer.fail("密码错误");
            }
            String token = UUID.randomUUID().toString();
            s.object("tokens").addProperty(token, account.get("username").getAsString());
            JsonObject data = account.deepCopy();
            data.remove("password");
            data.addProperty("token", token);
            data.addProperty("storeName", s.object("store").get("name").getAsString());
            return ShopServer.ok(data);
        });
        s.route("/Shop-Users-Web/user/sysUser/logout", call -> {
            s.object("tokens").remove(call.token);
            return ShopServer.ok("true");
        });
        s.route("/Shop-Users-Web/user/sysUser/editPassword", call -> {
            if (!call.user.get("password").getAsString().equals(call.param("oldPassword"))) {
                return ShopServer.fail("原密码错误");
            }
            if (!call.param("newPassword").equals(call.param("confirmNewPassword"))) {
                return ShopServer.fail("两次密码不一致");
            }
            call.user.addProperty("password", call.param("newPassword"));
            return ShopServer.ok(null);
        });
        s.openRoute("/Shop-Center-Web/pos/mobile/updateRegistrationId", call -> {
            JsonObject registration = new JsonObject();
            registration.addProperty("registrationID", call.param("registrationID"));
            registration.addProperty("storeId", call.param("storeId"));
            registration.addProperty("appVersion", call.param("appVersion"));
            s.list("registrations").add(registration);
            JsonObject app = s.object("app");
            JsonObject info = new JsonObject();
            if (newer(app.get("latestVersion").getAsString(), call.param("appVersion"))) {
                info.addProperty("appUpdateUrl", s.base + "/files/" + app.get("apk").getAsString());
            }
            JsonObject reply = ShopServer.ok(null);
            info.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        });
        s.openRoute("/Shop-Merchants-Web/merchants/busStoreChildCat/storeCatList", call ->
                ShopServer.ok(s.list("storeCats")));
        s.openRoute("/Shop-Merchants-Web/merchants/busAdInfo/selectAdInfosForConsumer", call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                if (call.param("busAdSpaceInfoIds").equals(banner.get("adSpaceId").getAsString())) {
                    banner.addProperty("picAddress", s.base + banner.get("picAddress").getAsString());
                    banners.add(banner);
                }
            }
            return ShopServer.ok(banners);
        });
        s.openRoute("/Shop-Merchants-Web/merchants/busStoreInfo/getStoreInfo", call ->
                store(s, call.param("storeId")) == null ? ShopServer.fail("店铺不存在") : ShopServer.ok(s.object("store")));
        s.openRoute("/Shop-Goods-Web/resGoods/selectStoreGoodsInfoForPOS", call -> {
            if (store(s, call.param("storeId")) == null) {
                return ShopServer.fail("店铺不存在");
            }
            // A typed goods code asks for the shelved goods with that code alone.
            String code = call.param("goodsCode");
            JsonArray withCat = new JsonArray();
            for (JsonElement c : s.list("goodsCats")) {
                JsonObject cat = c.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (JsonElement g : s.list("goods")) {
                    if (cat.get("id").getAsString().equals(g.getAsJsonObject().get("catId").getAsString())
                            && "1".equals(g.getAsJsonObject().get("listStatus").getAsString())
                            && (code.isEmpty() || code.equals(ShopServer.str(g.getAsJsonObject(), "goodsCode")))) {
                        goods.add(posGoods(s, g.getAsJsonObject()));
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("catName", cat.get("catName").getAsString());
                group.add("hasCatGoodsBeanForPOSList", goods);
                withCat.add(group);
            }
            JsonArray noCat = new JsonArray();
            for (JsonElement g : s.list("goods")) {
                JsonObject goods = g.getAsJsonObject();
                if (find(s.list("goodsCats"), "id", goods.get("catId").getAsString()) == null
                        && "1".equals(goods.get("listStatus").getAsString())
                        && (code.isEmpty() || code.equals(ShopServer.str(goods, "goodsCode")))) {
                    noCat.add(posGoods(s, goods));
                }
            }
            JsonObject data = new JsonObject();
            data.add("hasCatGoodsInfos", withCat);
            JsonObject none = new JsonObject();
            none.add("goodsBeanForPOSList", noCat);
            data.add("noCatGoodsInfos", none);
            return ShopServer.ok(data);
        });
        // Pictures (banners, logos, goods) show a plain placeholder; other files are plain text.
        s.openPrefixRoute("/files", call -> call.rest.endsWith(".png") ? GoodsRoutes.placeholder()
                : ("file " + call.rest).getBytes(StandardCharsets.UTF_8));
    }

    /** The store the id names, or null: there is one store. */
    static JsonObject store(ShopServer s, String storeId) {
        JsonObject store = s.object("store");
        return store.get("id").getAsString().equals(storeId) ? store : null;
    }

    /** A goods item as the cashier's goods cache reads it. */
    static JsonObject posGoods(ShopServer s, JsonObject goods) {
        JsonObject pos = new JsonObject();
        for (String key : new String[]{"goodsId", "goodsCode", "goodsSn", "goodsName", "shopPrice", "catName"}) {
            pos.add(key, goods.get(key));
        }
        pos.addProperty("goodsImg", s.base + goods.get("goodsImg").getAsString());
        JsonArray prices = new JsonArray();
        JsonArray details = new JsonArray();
        for (JsonElement n : goods.getAsJsonArray("norms")) {
            JsonObject norm = n.getAsJsonObject();
            JsonObject price = new JsonObject();
            for (String key : new String[]{"normDetailPriceId", "normDetailId1", "normDetailName1", "shopPrice"}) {
                price.add(key, norm.get(key));
            }
            prices.add(price);
            JsonObject detail = new JsonObject();
            detail.add("normDetailId", norm.get("normDetailId1"));
            detail.add("normDetailName", norm.get("normDetailName1"));
            details.add(detail);
        }
        pos.add("goodsNormDetailPriceBeanForPOSList", prices);
        JsonArray pros = new JsonArray();
        if (details.size() > 0) {
            JsonObject pro = new JsonObject();
            pro.add("normName", goods.getAsJsonArray("norms").get(0).getAsJsonObject().get("normName"));
            pro.add("goodsNormDetailBeanForPOSList", details);
            pros.add(pro);
        }
        pos.add("goodsNormProBeanForPOSList", pros);
        return pos;
    }

    static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether version a is later than b, comparing dotted numbers. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "").isEmpty() ? "0" : y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
