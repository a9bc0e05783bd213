/*
 * Answers the member, label, push-message, coupon-handout and VIP-card routes from lists held by
 * ShopServer after register seeds members.json. Customer rows and details are counted and summed
 * on each call from s.list("purchases") through purchases, spent, lastTime and money, and customer
 * returns null for an id that belongs to another store. Labels live inside s.list("labelGroups")
 * and are tied to customers by s.list("userLabels"); the save route replaces all of a user's marks
 * only after every sent label id has been found. Card routes reach the supplier's card through
 * card, using the supplierId of call.user, and a level whose status is "0" is hidden from
 * userCardInfo, skipped in the duplicate-name check and refused by updateStatusUserCardLevel.
 */
package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Members (customers of the store, their purchases, labels, messages and coupons sent to them)
 * and the supplier's VIP card with its levels and recharge rules; data in members.json.
 * "customers" is shared (the orders' userId, the statistics' customer counts): {id, storeId,
 * loginName, nickname, phone, sex, birthday, createTime, userHeadImg}. Coupons are the coupon
 * area's "coupons" and "userCoupons" (see CouponRoutes).
 */
final class MemberRoutes {

    private static final String USERS = "/Shop-Users-Web/";
    private static final String MARKET = "/Shop-Market-Web/";

    private MemberRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("members.json");
        s.route(USERS + "vip/vipManage/customerAnalysis", call -> {
            JsonArray rows = new JsonArray();
            String condition = call.param("condition");
            for (JsonElement e : s.list("customers")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("storeId").getAsString().equals(call.param("storeId"))
                        && (c.get("nickname").getAsString().contains(condition) || c.get("phone").getAsString().contains(condition))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "loginName", "nickname", "phone"}) {
                        row.add(key, c.get(key));
                    }
                    row.addProperty("userHeadImg", s.base + c.get("userHeadImg").getAsString());
                    row.addProperty("tradeTotal", String.valueOf(purchases(s, c).size()));
                    row.addProperty("totalComsumption", money(spent(purchases(s, c))));
                    row.addProperty("lastTradeTime", lastTime(purchases(s, c)));
                    rows.add(row);
                }
            }
            return ActionRoutes.pageReply(rows, call);
        });
        s.route(USERS + "vip/vipManage/customerInfo", call -> {
            JsonObject c = customer(s, call.param("uid"), call.param("storeId"));
            if (c == null) {
                return ShopServer.fail("顾客不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"loginName", "nickname", "phone", "sex", "birthday", "createTime"}) {
                data.add(key, c.get(key));
            }
            data.addProperty("userHeadImg", s.base + c.get("userHeadImg").getAsString());
            JsonArray bought = purchases(s, c);
            double total = spent(bought);
            data.addProperty("storeConsumeTotal", String.valueOf(bought.size()));
            data.addProperty("storeTradeTotal", money(total));
            data.addProperty("averageConsumption", money(bought.size() == 0 ? 0 : total / bought.size()));
            int coupons = 0;
            for (JsonElement e : s.list("userCoupons")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(c.get("id").getAsString())) {
                    coupons++;
                }
            }
            data.addProperty("couponNum", String.valueOf(coupons));
            JsonArray names = new JsonArray();
            for (JsonObject label : labelsOf(s, c.get("id").getAsString())) {
                names.add(label.get("labelName"));
            }
            data.add("labelName", names);
            return ShopServer.ok(data);
        });
        s.route(USERS + "user/baseLabelInfo/getLabelInfo", call -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.list("labelGroups")) {
                if (e.getAsJsonObject().get("supplierId").getAsString().equals(call.user.get("supplierId").getAsString())) {
                    groups.add(e);
                }
            }
            return ShopServer.ok(groups);
        });
        s.route(USERS + "user/baseUserLabel/info", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject label : labelsOf(s, call.param("userId"))) {
                JsonObject row = new JsonObject();
                row.add("labelId", label.get("id"));
                row.add("labelName", label.get("labelName"));
                row.add("classifyId", label.get("classifyId"));
                int count = 0;
                for (JsonElement m : s.list("userLabels")) {
                    if (m.getAsJsonObject().get("labelId").equals(label.get("id"))) {
                        count++;
                    }
                }
                row.addProperty("markCount", String.valueOf(count));
                rows.add(row);
            }
            return ShopServer.ok(rows);
        });
        s.route(USERS + "user/baseUserLabel/save", call -> {
            String userId = call.param("userId");
            if (customer(s, userId, call.param("markingStoreId")) == null) {
                return ShopServer.fail("顾客不存在");
            }
            JsonArray ids = call.json.getAsJsonArray("labelIdList");
            for (JsonElement id : ids) {
                if (label(s, id.getAsString()) == null) {
                    return ShopServer.fail("标签不存在");
                }
            }
            JsonArray marks = s.list("userLabels");
            for (int i = marks.size() - 1; i >= 0; i--) {
                if (marks.get(i).getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    marks.remove(i);
                }
            }
            for (JsonElement id : ids) {
                JsonObject mark = new JsonObject();
                mark.addProperty("userId", userId);
                mark.addProperty("labelId", id.getAsString());
                mark.addProperty("markingPersonId", call.param("loginUserId"));
                marks.add(mark);
            }
            return ShopServer.ok(null);
        });
        s.route(MARKET + "market/salAutomaticOperationPlan/getEmployeePushMaterialList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("materials")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("thumb_url", s.base + m.get("thumb_url").getAsString());
                rows.add(m);
            }
            return ShopServer.ok(rows);
        });
        s.route(MARKET + "market/salAutomaticOperationPlan/sendEmployeePushMaterialMessage", call -> {
            if (StartRoutes.find(s.list("materials"), "media_id", call.param("mediaId")) == null) {
                return ShopServer.fail("素材不存在");
            }
            if (StartRoutes.find(s.list("customers"), "id", call.param("toUserId")) == null) {
                return ShopServer.fail("顾客不存在");
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("mediaId", call.param("mediaId"));
            sent.addProperty("toUserId", call.param("toUserId"));
            sent.addProperty("supplierId", call.param("supplierId"));
            sent.addProperty("sendTime", ShopServer.now());
            s.list("pushMessages").add(sent);
            return ShopServer.ok(null);
        });
        // coupon/page with an empty body: the store's coupons that can be handed to a customer
        s.sharedRoute(MARKET + "coupon/page", call -> call.params.isEmpty() && call.json.size() == 0, call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("coupons")) {
                JsonObject coupon = CouponRoutes.row(s, e.getAsJsonObject());
                if (coupon.get("storeId").getAsString().equals(call.user.get("storeId").getAsString())
                        && "1".equals(coupon.get("couponStatus").getAsString())) {
                    rows.add(coupon);
                }
            }
            JsonObject reply = ShopServer.ok(rows);
            reply.addProperty("total", String.valueOf(rows.size()));
            return reply;
        });
        s.route(MARKET + "coupon/sendCouponReceiveUrlByWx", call -> {
            JsonObject coupon = StartRoutes.find(s.list("coupons"), "id", call.param("couponId"));
            String userId = call.param("userId");
            if (coupon == null || !coupon.get("storeId").getAsString().equals(call.param("storeId"))
                    || !"1".equals(CouponRoutes.status(coupon, ShopServer.now()))) {
                return ShopServer.fail("优惠券不可用");
            }
            if (customer(s, userId, call.param("storeId")) == null) {
                return ShopServer.fail("顾客不存在");
            }
            int had = 0;
            for (JsonElement e : s.list("userCoupons")) {
                JsonObject uc = e.getAsJsonObject();
                if (uc.get("userId").getAsString().equals(userId) && uc.get("couponId").getAsString().equals(coupon.get("id").getAsString())) {
                    had++;
                }
            }
            if (had >= coupon.get("receiveLimit").getAsInt()) {
                return ShopServer.fail("该顾客已达领取上限");
            }
            long id = s.nextId();
            JsonObject given = new JsonObject();
            given.addProperty("userCouponId", id);
            given.addProperty("userCouponNo", "UC" + id);
            given.addProperty("couponId", coupon.get("id").getAsString());
            given.addProperty("userId", userId);
            given.addProperty("receiveTime", ShopServer.now());
            given.addProperty("status", "0");
            s.list("userCoupons").add(given);
            return ShopServer.ok(null);
        });
        s.route(MARKET + "market/salUserCardSetting/checkUserCard", call -> {
            JsonObject card = card(s, call);
            if (card == null) {
                return ShopServer.fail("尚未开通会员卡");
            }
            JsonObject data = new JsonObject();
            data.addProperty("isSupportSupplier", "1");
            data.addProperty("isUserCardSupplier", "1");
            data.addProperty("isUserCardStore", "1");
            return ShopServer.ok(data);
        });
        s.route(MARKET + "market/salUserCardSetting/userCardInfo", call -> {
            JsonObject card = card(s, call);
            if (card == null) {
                return ShopServer.fail("尚未开通会员卡");
            }
            JsonObject data = card.deepCopy();
            JsonArray levels = new JsonArray();
            for (JsonElement e : card.getAsJsonArray("cardLevelList")) {
                if (!"0".equals(e.getAsJsonObject().get("status").getAsString())) {
                    levels.add(e);
                }
            }
            data.add("cardLevelList", levels);
            return ShopServer.ok(data);
        });
        s.route(MARKET + "market/salUserCardSetting/updateCard", call -> {
            JsonObject card = card(s, call);
            if (card == null || !card.get("id").getAsString().equals(call.param("cardId"))) {
                return ShopServer.fail("会员卡不存在");
            }
            if (call.param("cardName").trim().isEmpty()) {
                return ShopServer.fail("请输入会员卡名称");
            }
            String start = call.param("limitStartTime"), end = call.param("limitEndTime");
            if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
                return ShopServer.fail("结束日期不能早于开始日期");
            }
            JsonArray rules = new JsonArray();
            for (JsonElement e : call.json.getAsJsonArray("amountList")) {
                JsonObject sent = e.getAsJsonObject();
                String door = ActionRoutes.text(sent, "rechargeAmountDoor"), gift = ActionRoutes.text(sent, "giftAmount");
                if (!door.matches("\\d+(\\.\\d+)?") || Double.parseDouble(door) <= 0 || !gift.matches("\\d+(\\.\\d+)?")) {
                    return ShopServer.fail("请填写正确的充值及赠送金额");
                }
                JsonObject rule = new JsonObject();
                rule.addProperty("id", ActionRoutes.text(sent, "id").isEmpty() ? "r" + s.nextId() : ActionRoutes.text(sent, "id"));
                rule.addProperty("rechargeAmountDoor", door);
                rule.addProperty("giftAmount", gift);
                rule.addProperty("status", "1");
                rules.add(rule);
            }
            card.addProperty("cardName", call.param("cardName"));
            card.addProperty("limitStartTime", start);
            card.addProperty("limitEndTime", end);
            card.addProperty("isAlwaysEffective", start.isEmpty() ? "1" : "0");
            card.addProperty("useNotice", call.param("useNotice"));
            card.add("amountList", rules);
            return ShopServer.ok(null);
        });
        s.route(MARKET + "market/salUserCardSetting/addUserCardLevel", call -> {
            JsonObject card = card(s, call);
            if (card == null) {
                return ShopServer.fail("尚未开通会员卡");
            }
            String name = call.param("cardLevelName").trim();
            String rate = call.param("discountRate");
            if (name.isEmpty()) {
                return ShopServer.fail("请输入等级名称");
            }
            if (!rate.matches("\\d+") || Integer.parseInt(rate) < 1 || Integer.parseInt(rate) > 100) {
                return ShopServer.fail("折扣须为1到100之间的整数");
            }
            for (String key : new String[]{"rechargeAmount", "transactionAmount"}) {
                if (!call.param(key).matches("\\d+(\\.\\d+)?")) {
                    return ShopServer.fail("请填写正确的金额");
                }
            }
            for (JsonElement e : card.getAsJsonArray("cardLevelList")) {
                JsonObject level = e.getAsJsonObject();
                if (!"0".equals(level.get("status").getAsString()) && level.get("cardName").getAsString().equals(name)) {
                    return ShopServer.fail("等级名称已存在");
                }
            }
            String id = "lv" + s.nextId();
            JsonObject level = new JsonObject();
            level.addProperty("id", id);
            level.addProperty("cardId", card.get("id").getAsString());
            level.addProperty("cardName", name);
            level.addProperty("cardImage", call.param("cardImage"));
            level.addProperty("discountRate", rate);
            level.addProperty("rechargeAmount", call.param("rechargeAmount"));
            level.addProperty("transactionAmount", call.param("transactionAmount"));
            level.addProperty("isDefault", "0");
            level.addProperty("status", "1");
            level.addProperty("cardQrcode", s.base + "/vip/card?levelId=" + id);
            level.addProperty("createTime", ShopServer.now());
            card.getAsJsonArray("cardLevelList").add(level);
            return ShopServer.ok(null);
        });
        s.route(MARKET + "market/salUserCardSetting/updateStatusUserCardLevel", call -> {
            JsonObject card = card(s, call);
            JsonObject level = card == null ? null
                    : StartRoutes.find(card.getAsJsonArray("cardLevelList"), "id", call.param("cardLevelId"));
            if (level == null || "0".equals(level.get("status").getAsString())) {
                return ShopServer.fail("等级卡不存在");
            }
            String status = call.param("status");
            if (!status.matches("[012]")) {
                return ShopServer.fail("状态不正确");
            }
            level.addProperty("status", status);
            return ShopServer.ok(null);
        });
    }

    /** The supplier's VIP card, or null. */
    private static JsonObject card(ShopServer s, ShopServer.Call call) {
        return StartRoutes.find(s.list("vipCards"), "supplierId", call.user.get("supplierId").getAsString());
    }

    private static JsonObject customer(ShopServer s, String id, String storeId) {
        JsonObject c = StartRoutes.find(s.list("customers"), "id", id);
        return c != null && c.get("storeId").getAsString().equals(storeId) ? c : null;
    }

    private static JsonObject label(ShopServer s, String id) {
        for (JsonElement g : s.list("labelGroups")) {
            JsonObject found = StartRoutes.find(g.getAsJsonObject().getAsJsonArray("baseLabelInfos"), "id", id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static java.util.List<JsonObject> labelsOf(ShopServer s, String userId) {
        java.util.List<JsonObject> labels = new java.util.ArrayList<>();
        for (JsonElement e : s.list("userLabels")) {
            JsonObject mark = e.getAsJsonObject();
            JsonObject label = label(s, mark.get("labelId").getAsString());
            if (mark.get("userId").getAsString().equals(userId) && label != null) {
                labels.add(label);
            }
        }
        return labels;
    }

    private static JsonArray purchases(ShopServer s, JsonObject customer) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.list("purchases")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userId").getAsString().equals(customer.get("id").getAsString())
                    && p.get("storeId").getAsString().equals(customer.get("storeId").getAsString())) {
                rows.add(p);
            }
        }
        return rows;
    }

    private static double spent(JsonArray purchases) {
        double total = 0;
        for (JsonElement e : purchases) {
            total += e.getAsJsonObject().get("amount").getAsDouble();
        }
        return total;
    }

    private static String lastTime(JsonArray purchases) {
        String last = "";
        for (JsonElement e : purchases) {
            String time = e.getAsJsonObject().get("time").getAsString();
            last = time.compareTo(last) > 0 ? time : last;
        }
        return last;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
