package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Quick pay and cashier mode: QR pre-pay and its result, the page the customer's phone opens
 * after scanning, cash and pay-code orders, a customer's coupon on an order, employee login.
 *
 * Orders made here go into the shared state list "orders" in the shape OrderRoutes describes:
 * orderNo "P" + a state id, type "offline" (taken at the counter), payType "WXP", "ALP" or "Cash"
 * (a customer's pay code: WXP for codes starting 10-15, ALP for 25-30), payStatus "1" waiting for
 * payment or "6" paid, originalPrice (the amount before the coupon), couponAmount, actualPrice
 * (what the customer pays), createTime, storeId, the cart lines sent (goodsUnitPrice the unit
 * price, discount off each unit; none for quick pay), couponNo (the customer's userCouponNo, or
 * ""), the cashier's employeeId and employeeName, and payOrderNo and payTime once paid.
 * Only the pay page of a QR order (payUrl) and payOrderOffline with a pay code mark an order
 * paid; a cash order is paid when saved. A customer's coupon is a row of the coupon area's
 * "userCoupons" with its terms in "coupons" (see CouponRoutes): it is locked when looked up for an
 * order, used when that order is paid, and unlocked by unLockBatch.
 */
final class PayRoutes {

    private static final String API = "/Shop-Center-Web/pos/";

    private PayRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("pay.json");
        s.route(API + "prePay", call -> {
            String payType = call.param("payType");
            if (!"WXP".equals(payType) && !"ALP".equals(payType)) {
                return ShopServer.fail("不支持的支付方式");
            }
            JsonObject order = newOrder(s, call, payType, "1", money(call.param("payAmount")));
            if (order.has("error")) {
                return ShopServer.fail(order.get("error").getAsString());
            }
            JsonObject data = new JsonObject();
            data.add("orderNo", order.get("orderNo"));
            data.add("payOrderNo", order.get("orderNo"));
            data.addProperty("payType", payType);
            data.addProperty("payUrl", s.base + API + "scanPay?orderNo=" + order.get("orderNo").getAsString());
            return ShopServer.ok(data);
        });
        s.openRoute(API + "scanPay", call -> {
            JsonObject order = StartRoutes.find(s.list("orders"), "orderNo", call.param("orderNo"));
            if (order == null) {
                return "订单不存在";
            }
            if (!"1".equals(order.get("payStatus").getAsString())) {
                return "订单已支付";
            }
            pay(s, order, order.get("payType").getAsString());
            return "支付成功 ￥" + order.get("actualPrice").getAsString();
        });
        s.openPrefixRoute(API + "payGet", call -> {
            String no = call.rest.startsWith("API") ? call.rest.substring(3) : call.rest;
            JsonObject order = StartRoutes.find(s.list("orders"), "orderNo", no);
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (!"6".equals(order.get("payStatus").getAsString())) {
                return ShopServer.reply(2, "等待支付");
            }
            return ShopServer.ok(order);
        });
        s.route(API + "saveOrderOffline", call -> {
            JsonObject trans = JsonParser.parseString(call.param("transData")).getAsJsonObject();
            boolean cash = "CASH".equals(call.param("transID"));
            BigDecimal amount = cash ? money(trans.get("amt").getAsString())
                    : money(trans.get("amount").getAsString()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
            JsonObject order = newOrder(s, call, cash ? "Cash" : "", cash ? "6" : "1", amount);
            if (order.has("error")) {
                return ShopServer.fail(order.get("error").getAsString());
            }
            if (cash) {
                pay(s, order, "Cash");
            }
            JsonObject reply = ShopServer.ok(null);
            reply.add("orderNo", order.get("orderNo"));
            reply.add("payOrderNo", order.get("orderNo"));
            return reply;
        });
        s.route(API + "payOrderOffline", call -> {
            JsonObject order = StartRoutes.find(s.list("orders"), "orderNo", call.param("orderNo"));
            if (order == null || !"1".equals(order.get("payStatus").getAsString())) {
                return ShopServer.fail("订单不存在或已支付");
            }
            String code = call.param("barCode");
            int prefix = code.matches("\\d{16,24}") ? Integer.parseInt(code.substring(0, 2)) : 0;
            String payType = prefix >= 10 && prefix <= 15 ? "WXP" : prefix >= 25 && prefix <= 30 ? "ALP" : null;
            if (payType == null) {
                return ShopServer.fail("无效的付款码");
            }
            JsonObject trans = call.json.getAsJsonObject("transData");
            if (money(trans.get("amount").getAsString()).compareTo(money(order.get("actualPrice").getAsString()).movePointRight(2)) != 0) {
                return ShopServer.fail("付款金额与订单不符");
            }
            pay(s, order, payType);
            JsonObject reply = ShopServer.ok(null);
            reply.add("orderNo", order.get("orderNo"));
            reply.add("payOrderNo", order.get("orderNo"));
            return reply;
        });
        s.route("/Shop-Market-Web/user/coupon/calculateCouponDiscount", call -> {
            JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponNo", call.param("userCouponNo"));
            JsonObject coupon = terms(s, owned);
            if (coupon == null) {
                return ShopServer.fail("优惠券不存在");
            }
            String refused = CouponRoutes.refusal(owned, coupon, call.param("storeId"));
            if (refused != null) {
                return ShopServer.fail(refused);
            }
            BigDecimal orderAmount = money(call.param("orderAmount"));
            BigDecimal limit = money(CouponRoutes.text(coupon, "limitPrice"));
            if (limit.signum() > 0 && orderAmount.compareTo(limit) < 0) {
                return ShopServer.fail("订单满" + limit.stripTrailingZeros().toPlainString() + "元才可使用此券");
            }
            BigDecimal discount = discount(coupon, orderAmount);
            owned.addProperty("locked", true);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userCouponId", "userCouponNo", "userId"}) {
                data.add(key, owned.get(key));
            }
            for (String key : new String[]{"storeId", "couponName", "couponType", "denomination", "discountRate",
                    "limitPrice", "effectiveTime", "expirationTime"}) {
                data.add(key, coupon.get(key));
            }
            data.addProperty("orderAmount", orderAmount.toPlainString());
            data.addProperty("discountPrice", discount.toPlainString());
            data.addProperty("payAmount", orderAmount.subtract(discount).toPlainString());
            data.addProperty("useFlag", true);
            return ShopServer.ok(data);
        });
        s.route("/Shop-Users-Web/user/coupon/unLockBatch", call -> {
            JsonArray ids = call.json.getAsJsonArray("cardCouponIdList");
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponId", id.getAsString());
                if (owned != null && !used(owned)) {
                    owned.addProperty("locked", false);
                }
            }
            return ShopServer.ok(null);
        });
        s.openRoute(API + "employee/staffLogin", call -> {
            JsonObject found = null;
            for (JsonElement e : s.list("employees")) {
                JsonObject employee = e.getAsJsonObject();
                if (employee.get("userName").getAsString().equals(call.param("userName"))
                        && employee.get("storeId").getAsString().equals(call.param("storeId"))) {
                    found = employee;
                }
            }
            if (found == null) {
                return ShopServer.fail("用户不存在");
            }
            if (!found.get("password").getAsString().equals(call.param("password"))) {
                return ShopServer.fail("密码错误");
            }
            JsonObject employee = new JsonObject();
            employee.add("id", found.get("id"));
            employee.add("name", found.get("name"));
            JsonArray data = new JsonArray();
            data.add(employee);
            return ShopServer.ok(data);
        });
    }

    /**
     * Stores a new order of the given base amount less the discount of the coupon sent (couponId,
     * a looked-up coupon), or an object with "error" when the sale is refused.
     */
    private static JsonObject newOrder(ShopServer s, ShopServer.Call call, String payType, String status, BigDecimal base) {
        JsonObject order = new JsonObject();
        if (StartRoutes.store(s, call.param("storeId")) == null) {
            order.addProperty("error", "店铺不存在");
            return order;
        }
        if (base.signum() <= 0) {
            order.addProperty("error", "支付金额必须大于0");
            return order;
        }
        BigDecimal off = BigDecimal.ZERO.setScale(2);
        String couponNo = "";
        if (!call.param("couponId").isEmpty()) {
            JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponId", call.param("couponId"));
            JsonObject coupon = terms(s, owned);
            if (coupon == null || used(owned) || !owned.has("locked") || !owned.get("locked").getAsBoolean()) {
                order.addProperty("error", "优惠券不可用");
                return order;
            }
            off = discount(coupon, base);
            couponNo = owned.get("userCouponNo").getAsString();
        }
        JsonArray lines = new JsonArray();
        JsonElement goods = call.json.get("goodsList");
        if (goods != null && goods.isJsonArray()) {
            for (JsonElement g : goods.getAsJsonArray()) {
                JsonObject line = new JsonObject();
                String[][] keys = {{"goodsId", "goodsId"}, {"goodsName", "goodsName"}, {"normDetailPriceId", "normDetailPriceId"},
                        {"price", "goodsUnitPrice"}, {"discount", "discount"}, {"quantity", "goodsNums"}};
                for (String[] key : keys) {
                    JsonElement v = g.getAsJsonObject().get(key[0]);
                    line.addProperty(key[1], v == null || v.isJsonNull() ? "" : v.getAsString());
                }
                lines.add(line);
            }
        }
        order.addProperty("orderNo", "P" + s.nextId());
        order.addProperty("type", "offline");
        order.addProperty("payType", payType);
        order.addProperty("payStatus", status);
        order.addProperty("originalPrice", base.toPlainString());
        order.addProperty("couponAmount", off.toPlainString());
        order.addProperty("actualPrice", base.subtract(off).toPlainString());
        order.addProperty("createTime", now());
        order.addProperty("storeId", call.param("storeId"));
        order.add("lines", lines);
        order.addProperty("couponNo", couponNo);
        JsonObject employee = StartRoutes.find(s.list("employees"), "id", call.param("employeeId"));
        if (employee != null) {
            order.add("employeeId", employee.get("id"));
            order.add("employeeName", employee.get("name"));
        }
        s.list("orders").add(order);
        return order;
    }

    private static void pay(ShopServer s, JsonObject order, String payType) {
        order.addProperty("payType", payType);
        order.addProperty("payStatus", "6");
        order.add("payOrderNo", order.get("orderNo"));
        order.addProperty("payTime", now());
        JsonObject owned = StartRoutes.find(s.list("userCoupons"), "userCouponNo", order.get("couponNo").getAsString());
        if (owned != null) {
            owned.addProperty("status", "1");
            owned.addProperty("usedTime", now());
            owned.add("useStoreId", order.get("storeId"));
            owned.addProperty("locked", false);
        }
    }

    /** The terms (a "coupons" row) of a customer's coupon, or null. */
    private static JsonObject terms(ShopServer s, JsonObject owned) {
        return owned == null ? null : StartRoutes.find(s.list("coupons"), "id", owned.get("couponId").getAsString());
    }

    private static boolean used(JsonObject owned) {
        return "1".equals(owned.get("status").getAsString());
    }


    /** What the coupon takes off the amount: a rate coupon (type "2", rate in percent) or a sum. */
    private static BigDecimal discount(JsonObject coupon, BigDecimal amount) {
        if ("2".equals(CouponRoutes.text(coupon, "couponType"))) {
            BigDecimal off = BigDecimal.valueOf(100).subtract(money(CouponRoutes.text(coupon, "discountRate")));
            return amount.multiply(off).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        }
        return money(CouponRoutes.text(coupon, "denomination")).min(amount);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
