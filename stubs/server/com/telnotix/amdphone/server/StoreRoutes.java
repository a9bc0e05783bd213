package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/** The store profile: the store's information and the images uploaded for it. */
final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(final ShopServer s) {
        s.route("/Shop-Goods-Web/common/uploadImageForBase64", call -> {
            JsonElement vos = call.json.get("imageBase64Vos");
            if (vos == null || !vos.isJsonArray() || vos.getAsJsonArray().size() == 0) {
                return ShopServer.fail("没有图片");
            }
            JsonArray urls = new JsonArray();
            for (JsonElement e : vos.getAsJsonArray()) {
                String file = e.getAsJsonObject().get("file").getAsString();
                String base64 = file.substring(file.indexOf(',') + 1);
                try {
                    Base64.getMimeDecoder().decode(base64);
                } catch (IllegalArgumentException bad) {
                    return ShopServer.fail("图片格式错误");
                }
                String path = "/images/" + s.nextId() + "-" + e.getAsJsonObject().get("fileName").getAsString();
                JsonObject image = new JsonObject();
                image.addProperty("path", path);
                image.addProperty("data", base64);
                s.list("images").add(image);
                // Each image is served at its own path, to anyone (image loaders send no token).
                s.openRoute(path, get -> {
                    JsonObject stored = StartRoutes.find(s.list("images"), "path", get.path);
                    return stored == null ? null : Base64.getMimeDecoder().decode(stored.get("data").getAsString());
                });
                urls.add(s.base + path);
            }
            return ShopServer.ok(urls);
        });
        s.route("/Shop-Merchants-Web/merchants/busStoreInfo/updateStoreInfo", call -> {
            JsonObject store = StartRoutes.store(s, call.param("id"));
            if (store == null) {
                return ShopServer.fail("店铺不存在");
            }
            if (call.param("name").trim().isEmpty()) {
                return ShopServer.fail("店铺名称不能为空");
            }
            for (String key : new String[]{"name", "address", "parentCatId", "businessTime", "storeDesc", "supplierLogo",
                    "phone", "contactPerson"}) {
                store.addProperty(key, call.param(key));
            }
            JsonArray images = new JsonArray();
            JsonElement original = call.json.get("storeOriginal");
            if (original != null && original.isJsonArray()) {
                for (JsonElement url : original.getAsJsonArray()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("id", String.valueOf(s.nextId()));
                    image.addProperty("original", url.getAsString());
                    images.add(image);
                }
            }
            store.add("storeImageList", images);
            return ShopServer.ok(null);
        });
    }
}
