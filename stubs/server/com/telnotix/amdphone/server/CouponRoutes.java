/*
 * Registers handlers on the shared ShopServer for a store's coupons and the coupons its customers
 * hold. insert() checks the type, quantity, receive limit, times and goods, then merges couponInfo
 * and couponRule into one stored coupon with a new id. The list routes add each coupon's computed
 * state and its receive and use counts from "userCoupons" through row(). A customer's coupon is
 * looked up by its code, and refusal() decides whether the caller's store may take it now. The
 * same check guards verification, which marks the coupon used and appends a "couponUseLogs" entry.
 * Times are compared as strings, so they order correctly only when they share one format. The QR
 * route draws receiveLink as a 300-pixel PNG with ZXing.
 */
package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Coupons (coupons.json): the store's coupons, the coupons customers received (userCoupons), their
 * verification at the shop with its log (couponUseLogs), and the paid-discount rule per store
 * (discountBills). A coupon's state is computed: 3 ended or past its expiry, 0 before its start,
 * else 1 (可领用).
 *
 * <p>These two lists are the only ones for coupons; other areas read and add to them:
 * "coupons" (the store's coupons, also those a campaign gives or a customer is sent): {id,
 * couponName, title, viceTitle, couponType "1" amount off / "2" rate / "3" gift, denomination,
 * discountRate (percent paid), limitPrice, isLimit, lssuedQty, receiveLimit, effectiveTime,
 * expirationTime, isAllGoods, goodsIdList, sendTypeIds, storeId, supplierId, createTime, ended
 * (set once ended)}; "userCoupons" (a customer's received coupon): {userCouponId, userCouponNo,
 * couponId, userId (a "customers" row's id), receiveTime, status "0" unused / "1" used, usedTime,
 * useStoreId, locked (true while held for an order at the checkout)}.
 */
final class CouponRoutes {

    private static final String MARKET = "/Shop-Market-Web/";
    /** The mall page where a customer receives a coupon; the app's share link has the same form. */
    static final String MALL = "http://mall.shop.example/yhjinfo/";

    private CouponRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("coupons.json");
        s.route(MARKET + "coupon/page", call -> call.param("userCouponNo").isEmpty()
                ? list(s, call) : customerCoupon(s, call));
        s.route(MARKET + "coupon/insert", call -> insert(s, call));
        s.route(MARKET + "coupon/end", call -> {
            JsonObject coupon = own(s, call, call.param("couponId"));
            if (coupon == null) {
                return ShopServer.fail("卡券不存在");
            }
            coupon.addProperty("ended", true);
            return ShopServer.ok(null);
        });
        // the image the app loads (Glide sends no token): a QR of the coupon's receive link
        s.openRoute(MARKET + "coupon/qrcode", call -> {
            JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", call.param("couponId"));
            return coupon == null ? null : qrPng(receiveLink(coupon), 300);
        });
        s.route(MARKET + "coupon/log/receiveLog", call -> {
            JsonObject data = new JsonObject();
            int[] counts = count(s, call.param("couponId"), false);
            data.addProperty("totalReceiveAmount", String.valueOf(counts[0]));
            data.addProperty("totalReceiveUserAmount", String.valueOf(counts[1]));
            return ShopServer.ok(data);
        });
        s.route(MARKET + "coupon/log/useLog", call -> {
            JsonObject data = new JsonObject();
            int[] counts = count(s, call.param("couponId"), true);
            data.addProperty("totalUseAmount", String.valueOf(counts[0]));
            data.addProperty("totalUseUserAmount", String.valueOf(counts[1]));
            return ShopServer.ok(data);
        });
        s.route(MARKET + "user/coupon/offlineUse", call -> use(s, call));
        s.route(MARKET + "coupon/log/getCouponUseLogByAccount", call -> {
            JsonArray rows = new JsonArray();
            String from = call.param("startTime");
            String to = call.param("endTime");
            for (JsonElement e : s.list("couponUseLogs")) {
                JsonObject log = e.getAsJsonObject();
                String day = log.get("usedTime").getAsString().substring(0, 10);
                if (log.get("useAccount").getAsString().equals(call.param("useAccount"))
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    rows.add(log);
                }
            }
            return ShopServer.pagedReply(sortedNewest(rows, "usedTime"), call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        s.route(MARKET + "market/salDiscountBills/getDiscountBillsInfo", call -> {
            JsonObject rule = StartRoutes.find(s.list("discountBills"), "storeId", storeId(call));
            if (rule == null) {
                rule = new JsonObject();
                rule.addProperty("storeId", storeId(call));
                rule.add("supplierId", call.user.get("supplierId"));
            }
            return ShopServer.ok(rule);
        });
        s.route(MARKET + "market/salDiscountBills/saveDiscountBills", call -> saveDiscountRule(s, call));
    }

    /** The store's coupons by type and state, newest first (also by couponIdList). */
    private static JsonObject list(ShopServer s, ShopServer.Call call) {
        String now = now();
        String ids = call.param("couponIdList");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            String status = status(coupon, now);
            if (!coupon.get("storeId").getAsString().equals(storeId(call))
                    || !call.param("couponType").isEmpty() && !call.param("couponType").equals(coupon.get("couponType").getAsString())
                    || !call.param("status").isEmpty() && !call.param("status").equals(status)
                    || !ids.isEmpty() && !ids.matches(".*\\b" + coupon.get("id").getAsString() + "\\b.*")) {
                continue;
            }
            rows.add(row(s, coupon));
        }
        return ShopServer.pagedReply(sortedNewest(rows, "createTime"), call.intParam("pageNo", 1), call.intParam("pageSize", 10));
    }

    /** A stored coupon as the coupon lists show it: with its state, counts, store and QR code. */
    static JsonObject row(ShopServer s, JsonObject coupon) {
        JsonObject row = coupon.deepCopy();
        int[] received = count(s, coupon.get("id").getAsString(), false);
        row.addProperty("couponStatus", status(coupon, now()));
        row.addProperty("receiveCount", String.valueOf(received[0]));
        row.addProperty("useCount", String.valueOf(count(s, coupon.get("id").getAsString(), true)[0]));
        row.addProperty("usable", String.valueOf(coupon.get("lssuedQty").getAsInt() - received[0]));
        row.add("storeName", s.object("store").get("name"));
        row.addProperty("storeImg", s.base + "/files/store-logo.png");
        row.addProperty("couponQrcode", s.base + MARKET + "coupon/qrcode?couponId=" + coupon.get("id").getAsString());
        return row;
    }

    /** One customer's coupon by its code, with whether this store can take it now. */
    private static JsonObject customerCoupon(ShopServer s, ShopServer.Call call) {
        JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponNo", call.param("userCouponNo").trim());
        if (owned == null) {
            return ShopServer.fail("优惠券不存在");
        }
        JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", owned.get("couponId").getAsString());
        JsonObject data = new JsonObject();
        for (String key : new String[]{"userCouponId", "userCouponNo", "userId"}) {
            data.add(key, owned.get(key));
        }
        for (String key : new String[]{"couponName", "couponType", "denomination", "discountRate", "limitPrice",
                "effectiveTime", "expirationTime"}) {
            data.add(key, coupon.get(key));
        }
        String reason = refusal(owned, coupon, storeId(call));
        data.addProperty("useFlag", reason == null);
        data.addProperty("noDiscountReason", reason);
        return ShopServer.ok(data);
    }

    /** Why the store cannot take this customer's coupon now, or null when it can. */
    static String refusal(JsonObject owned, JsonObject coupon, String storeId) {
        if (!coupon.get("storeId").getAsString().equals(storeId)) {
            return "非本店优惠券";
        }
        if ("1".equals(owned.get("status").getAsString())) {
            return "该优惠券已使用";
        }
        String status = status(coupon, now());
        return "1".equals(status) ? null : "0".equals(status) ? "优惠券未到使用时间" : "优惠券已失效";
    }

    /** Verifies a customer's coupon at the shop: marks it used and logs who used it when. */
    private static JsonObject use(ShopServer s, ShopServer.Call call) {
        JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponId", call.param("userCouponId"));
        if (owned == null) {
            return ShopServer.fail("优惠券不存在");
        }
        JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", owned.get("couponId").getAsString());
        String reason = refusal(owned, coupon, storeId(call));
        if (reason != null) {
            return ShopServer.fail(reason);
        }
        String now = now();
        owned.addProperty("status", "1");
        owned.addProperty("usedTime", now);
        owned.addProperty("useStoreId", storeId(call));
        JsonObject log = new JsonObject();
        log.add("userCouponId", owned.get("userCouponId"));
        log.add("couponNo", owned.get("userCouponNo"));
        for (String key : new String[]{"couponType", "couponName", "denomination", "discountRate"}) {
            log.add(key, coupon.get(key));
        }
        log.addProperty("usedTime", now);
        log.add("useAccount", call.user.get("userId"));
        log.addProperty("storeId", storeId(call));
        s.list("couponUseLogs").add(log);
        return ShopServer.ok(null);
    }

    private static JsonObject insert(ShopServer s, ShopServer.Call call) {
        JsonObject info = call.json.getAsJsonObject("couponInfo");
        JsonObject rule = call.json.getAsJsonObject("couponRule");
        if (info == null || rule == null || text(info, "couponName").isEmpty()) {
            return ShopServer.fail("卡券名称不能为空");
        }
        String type = text(info, "couponType");
        int qty = number(text(info, "lssuedQty"));
        if (!type.matches("[123]") || qty <= 0 || number(text(rule, "receiveLimit")) <= 0
                || number(text(rule, "receiveLimit")) > qty) {
            return ShopServer.fail("卡券信息不完整");
        }
        if (!text(rule, "expirationTime").isEmpty() && text(rule, "expirationTime").compareTo(text(rule, "effectiveTime")) <= 0) {
            return ShopServer.fail("结束时间需晚于开始时间");
        }
        JsonArray goodsIds = new JsonArray();
        JsonArray refs = call.json.getAsJsonArray("couponRefGoodsList");
        for (int i = 0; refs != null && i < refs.size(); i++) {
            String goodsId = text(refs.get(i).getAsJsonObject(), "goodsId");
            if (StartRoutes.find(s.list("goods"), "goodsId", goodsId) == null) {
                return ShopServer.fail("商品不存在");
            }
            goodsIds.add(Integer.parseInt(goodsId));
        }
        if ("0".equals(call.param("isAllGoods")) && goodsIds.size() == 0) {
            return ShopServer.fail("请选择适用商品");
        }
        JsonObject coupon = info.deepCopy();
        rule.entrySet().forEach(e -> coupon.add(e.getKey(), e.getValue()));
        coupon.addProperty("id", String.valueOf(s.nextId()));
        coupon.addProperty("isAllGoods", call.param("isAllGoods"));
        coupon.add("goodsIdList", goodsIds);
        JsonArray sendTypes = new JsonArray();
        JsonArray sent = call.json.getAsJsonArray("couponSendTypes");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            sendTypes.add(text(sent.get(i).getAsJsonObject(), "sendTypeId"));
        }
        coupon.add("sendTypeIds", sendTypes);
        coupon.addProperty("storeId", storeId(call));
        coupon.add("supplierId", call.user.get("supplierId"));
        coupon.addProperty("createTime", now());
        s.list("coupons").add(coupon);
        return ShopServer.ok(null);
    }

    /** discountType 1: spend discountDoor, get subtractionAmount off; 2: discountRate (折) from discountDoor on. */
    private static JsonObject saveDiscountRule(ShopServer s, ShopServer.Call call) {
        double door = decimal(call.param("discountDoor"));
        if (door < 0) {
            return ShopServer.fail("请输入正确的消费金额");
        }
        if ("1".equals(call.param("discountType"))) {
            double minus = decimal(call.param("subtractionAmount"));
            if (minus <= 0 || minus >= door) {
                return ShopServer.fail("减免金额需大于0且小于消费金额");
            }
        } else {
            double rate = decimal(call.param("discountRate"));
            if (rate <= 0 || rate >= 10) {
                return ShopServer.fail("折扣需在0-10之间");
            }
        }
        String start = call.param("startTime");
        String end = call.param("endTime");
        if (start.isEmpty() || end.isEmpty() || end.compareTo(start) <= 0) {
            return ShopServer.fail("请选择正确的起止时间");
        }
        JsonObject rule = StartRoutes.find(s.list("discountBills"), "storeId", storeId(call));
        if (rule == null) {
            rule = new JsonObject();
            rule.addProperty("id", String.valueOf(s.nextId()));
            rule.addProperty("storeId", storeId(call));
            rule.add("supplierId", call.user.get("supplierId"));
            rule.addProperty("createTime", now());
            s.list("discountBills").add(rule);
        }
        for (String key : new String[]{"discountType", "discountDoor", "discountRate", "subtractionAmount",
                "startTime", "endTime", "status"}) {
            rule.addProperty(key, call.param(key).isEmpty() ? null : call.param(key));
        }
        rule.addProperty("updateTime", now());
        return ShopServer.ok(null);
    }

    /** [coupons, distinct customers] received (or used) of a coupon. */
    private static int[] count(ShopServer s, String couponId, boolean used) {
        int coupons = 0;
        Set<String> customers = new HashSet<>();
        for (JsonElement e : s.list("userCoupons")) {
            JsonObject owned = e.getAsJsonObject();
            if (owned.get("couponId").getAsString().equals(couponId)
                    && (!used || "1".equals(owned.get("status").getAsString()))) {
                coupons++;
                customers.add(owned.get("userId").getAsString());
            }
        }
        return new int[]{coupons, customers.size()};
    }

    static String status(JsonObject coupon, String now) {
        String end = text(coupon, "expirationTime");
        if (coupon.has("ended") || !end.isEmpty() && end.compareTo(now) < 0) {
            return "3";
        }
        return text(coupon, "effectiveTime").compareTo(now) > 0 ? "0" : "1";
    }

    /** The link a customer opens to receive the coupon: supplier, 0, coupon, store. */
    static String receiveLink(JsonObject coupon) {
        return MALL + text(coupon, "supplierId") + "/0/" + text(coupon, "id") + "/" + text(coupon, "storeId");
    }

    private static byte[] qrPng(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject own(ShopServer s, ShopServer.Call call, String couponId) {
        JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", couponId);
        return coupon != null && coupon.get("storeId").getAsString().equals(storeId(call)) ? coupon : null;
    }

    private static String storeId(ShopServer.Call call) {
        return call.user.get("storeId").getAsString();
    }

    /** A page in the form the coupon beans read: the rows under data, the counts beside it. */

    private static JsonArray sortedNewest(JsonArray rows, String timeKey) {
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> text(b.getAsJsonObject(), timeKey).compareTo(text(a.getAsJsonObject(), timeKey)));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

}
