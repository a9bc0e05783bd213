/*
 * Registers handlers on the shared ShopServer for listing, adding, updating and stopping
 * gift-coupon campaigns held in its "campaigns" list, and for the coupon lists the campaign
 * screens pick from. Adding and updating first run check(), which refuses a blank name, missing or
 * non-increasing times (compared as strings), an empty rule list, a non-numeric spend amount or an
 * unknown coupon id. Only after that does fill() copy the fields and give each rule a new id. A
 * stop request only sets the stopped flag. The listing filters on status() worked out for each
 * request, so a campaign moves between actStatus values as the clock passes its times. All lists
 * are paged through pageReply.
 */
package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * Gift-coupon campaigns (market/salGiftCouponActivity, actions.json) and the store's coupons they
 * give: the coupon area's "coupons" (see CouponRoutes). A campaign's status is worked out from its
 * times and whether it was stopped: 0 not started, 1 running, 3 ended.
 */
final class ActionRoutes {

    private static final String MARKET = "/Shop-Market-Web/";

    private ActionRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("actions.json");
        s.route(MARKET + "market/salGiftCouponActivity/selectGiftCounponActivity", call -> {
            JsonArray rows = new JsonArray();
            String name = call.param("actName");
            for (JsonElement e : s.list("campaigns")) {
                JsonObject act = e.getAsJsonObject();
                int status = status(act);
                if (act.get("supplierId").getAsString().equals(call.param("supplierId"))
                        && String.valueOf(status).equals(call.param("actStatus"))
                        && act.get("actName").getAsString().contains(name)) {
                    JsonObject row = act.deepCopy();
                    row.addProperty("status", status);
                    row.addProperty("actStatus", status);
                    row.remove("stopped");
                    rows.add(row);
                }
            }
            return pageReply(rows, call);
        });
        s.route(MARKET + "market/salGiftCouponActivity/addGiftCounponActivity", call -> {
            JsonObject act = call.json.getAsJsonObject("giftCouponActivity");
            String refused = check(s, act, call.json.getAsJsonArray("activityRefCoupons"));
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("id", String.valueOf(s.nextId()));
            stored.addProperty("supplierId", call.user.get("supplierId").getAsString());
            stored.addProperty("createTime", now());
            stored.addProperty("stopped", false);
            fill(s, stored, act, call.json.getAsJsonArray("activityRefCoupons"));
            s.list("campaigns").add(stored);
            return ShopServer.ok(null);
        });
        s.route(MARKET + "market/salGiftCouponActivity/updateGiftCounponActivity", call -> {
            JsonObject act = call.json.getAsJsonObject("giftCouponActivity");
            JsonObject stored = act == null ? null : StartRoutes.find(s.list("campaigns"), "id", text(act, "Id"));
            if (stored == null || !stored.get("supplierId").getAsString().equals(call.user.get("supplierId").getAsString())) {
                return ShopServer.fail("活动不存在");
            }
            if (!call.json.has("activityRefCoupons") && "0".equals(text(act, "actStatus"))) {
                // stopping: the campaign ends now and keeps its rules
                stored.addProperty("stopped", true);
                stored.addProperty("updateTime", now());
                return ShopServer.ok(null);
            }
            String refused = check(s, act, call.json.getAsJsonArray("activityRefCoupons"));
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            fill(s, stored, act, call.json.getAsJsonArray("activityRefCoupons"));
            stored.addProperty("updateTime", now());
            return ShopServer.ok(null);
        });
        s.route(MARKET + "coupon/getCouponInfoPage", call -> {
            // the coupons a campaign can still give: not ended or expired
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.get("storeId").getAsString().equals(call.param("storeId"))
                        && !"3".equals(CouponRoutes.status(coupon, now()))) {
                    rows.add(CouponRoutes.row(s, coupon));
                }
            }
            return pageReply(rows, call);
        });
        // coupon/page answers the coupon screens too: the campaign screens ask by couponIdList
        s.sharedRoute(MARKET + "coupon/page", call -> call.json.has("couponIdList"), call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : call.json.getAsJsonArray("couponIdList")) {
                JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", id.getAsString());
                if (coupon != null) {
                    rows.add(CouponRoutes.row(s, coupon));
                }
            }
            return pageReply(rows, call);
        });
    }

    /** What the server refuses in a campaign, or null. */
    private static String check(ShopServer s, JsonObject act, JsonArray rules) {
        if (act == null || text(act, "actName").trim().isEmpty()) {
            return "请输入活动名称";
        }
        String start = text(act, "actStartTime"), end = text(act, "actEndTime");
        if (start.isEmpty() || end.isEmpty()) {
            return "请选择活动时间";
        }
        if (start.compareTo(end) >= 0) {
            return "结束时间须晚于开始时间";
        }
        if (rules == null || rules.size() == 0) {
            return "请至少设置一项规则";
        }
        for (JsonElement r : rules) {
            JsonObject rule = r.getAsJsonObject();
            if (!text(rule, "limitCondition").matches("\\d+(\\.\\d+)?")) {
                return "请输入规则的消费金额";
            }
            for (String id : text(rule, "couponIds").split(";")) {
                if (StartRoutes.find(s.list("coupons"), "id", id) == null) {
                    return "优惠券不存在";
                }
            }
        }
        return null;
    }

    /** Copies the sent campaign and its rules into the stored one. */
    private static void fill(ShopServer s, JsonObject stored, JsonObject act, JsonArray rules) {
        for (String key : new String[]{"actName", "actStartTime", "actEndTime", "actType"}) {
            stored.addProperty(key, text(act, key));
        }
        stored.addProperty("totalNumLimit", act.get("totalNumLimit").getAsInt());
        stored.addProperty("dayNumLimit", act.get("dayNumLimit").getAsInt());
        JsonArray refs = new JsonArray();
        for (JsonElement r : rules) {
            JsonObject rule = r.getAsJsonObject();
            JsonObject ref = new JsonObject();
            ref.addProperty("id", s.nextId());
            ref.addProperty("activityId", stored.get("id").getAsString());
            ref.addProperty("couponIds", text(rule, "couponIds"));
            ref.addProperty("limitCondition", text(rule, "limitCondition"));
            ref.addProperty("limitType", rule.get("limitType").getAsInt());
            refs.add(ref);
        }
        stored.add("activityRefCoupons", refs);
    }

    static int status(JsonObject act) {
        String now = now();
        if (act.get("stopped").getAsBoolean() || now.compareTo(act.get("actEndTime").getAsString()) > 0) {
            return 3;
        }
        return now.compareTo(act.get("actStartTime").getAsString()) < 0 ? 0 : 1;
    }

    /** A page as PageSupperBean reads it: the rows in data, the counts beside it. */
    static JsonObject pageReply(JsonArray all, ShopServer.Call call) {
        int page = call.intParam("pageNo", 1), size = call.intParam("pageSize", 10);
        JsonObject p = ShopServer.page(all, page, size);
        JsonObject reply = ShopServer.ok(null);
        reply.add("data", p.get("list"));
        reply.addProperty("current", page);
        reply.addProperty("size", size);
        reply.add("pages", p.get("pages"));
        reply.add("total", p.get("total"));
        return reply;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

}
