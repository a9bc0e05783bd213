package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Quick pay and cashier mode: QR pre-pay and its result, the page the customer's phone opens
 * after scanning, cash and pay-code orders, a customer's coupon on an order, employee login.
 *
 * Orders made here go into the state list "orders" (shared with the other areas), one row each:
 * <ul>
 * <li>orderNo: "P" + a state id, unique</li>
 * <li>type: "offline" (taken at the counter)</li>
 * <li>payType: "WXP", "ALP" or "Cash" (a customer's pay code: WXP for codes starting 10-15,
 * ALP for 25-30)</li>
 * <li>payStatus: "1" waiting for payment, "6" paid (the app's offline order codes)</li>
 * <li>amount: what the customer pays after the coupon, yuan as text with two decimals</li>
 * <li>createTime: "yyyy-MM-dd HH:mm:ss"</li>
 * <li>storeId</li>
 * <li>lines: the cart lines sent, [{goodsId, goodsName, normDetailPriceId, price, discount,
 * quantity}] (price the unit price, discount off each unit), empty for quick pay</li>
 * <li>couponNo: the customer's coupon (userCouponNo) used, or ""</li>
 * </ul>
 * Only the pay page of a QR order (payUrl) and payOrderOffline with a pay code mark an order
 * paid; a cash order is paid when saved. A coupon is locked when looked up for an order, used
 * when that order is paid, and unlocked by unLockBatch.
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
            return "支付成功 ￥" + order.get("amount").getAsString();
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
                useCoupon(s, order);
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
            if (money(trans.get("amount").getAsString()).compareTo(money(order.get("amount").getAsString()).movePointRight(2)) != 0) {
                return ShopServer.fail("付款金额与订单不符");
            }
            pay(s, order, payType);
            JsonObject reply = ShopServer.ok(null);
            reply.add("orderNo", order.get("orderNo"));
            reply.add("payOrderNo", order.get("orderNo"));
            return reply;
        });
        s.route("/Shop-Market-Web/user/coupon/calculateCouponDiscount", call -> {
            JsonObject coupon = StartRoutes.find(s.list("customerCoupons"), "userCouponNo", call.param("userCouponNo"));
            if (coupon == null || !call.param("storeId").equals(coupon.get("storeId").getAsString())) {
                return ShopServer.fail("优惠券不存在");
            }
            if (coupon.get("used").getAsBoolean()) {
                return ShopServer.fail("优惠券已使用");
            }
            BigDecimal orderAmount = money(call.param("orderAmount"));
            String limit = coupon.get("limitPrice").getAsString();
            if (!limit.isEmpty() && orderAmount.compareTo(money(limit)) < 0) {
                return ShopServer.fail("订单满" + limit + "元才可使用此券");
            }
            BigDecimal discount = discount(coupon, orderAmount);
            coupon.addProperty("locked", true);
            JsonObject data = coupon.deepCopy();
            data.remove("used");
            data.remove("locked");
            data.addProperty("orderAmount", orderAmount.toPlainString());
            data.addProperty("discountPrice", discount.toPlainString());
            data.addProperty("payAmount", orderAmount.subtract(discount).toPlainString());
            data.addProperty("useFlag", true);
            return ShopServer.ok(data);
        });
        s.route("/Shop-Users-Web/user/coupon/unLockBatch", call -> {
            JsonArray ids = call.json.getAsJsonArray("cardCouponIdList");
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                JsonObject coupon = StartRoutes.find(s.list("customerCoupons"), "userCouponId", id.getAsString());
                if (coupon != null && !coupon.get("used").getAsBoolean()) {
                    coupon.addProperty("locked", false);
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
        BigDecimal amount = base;
        String couponNo = "";
        if (!call.param("couponId").isEmpty()) {
            JsonObject coupon = StartRoutes.find(s.list("customerCoupons"), "userCouponId", call.param("couponId"));
            if (coupon == null || coupon.get("used").getAsBoolean() || !coupon.get("locked").getAsBoolean()) {
                order.addProperty("error", "优惠券不可用");
                return order;
            }
            amount = base.subtract(discount(coupon, base));
            couponNo = coupon.get("userCouponNo").getAsString();
        }
        JsonArray lines = new JsonArray();
        JsonElement goods = call.json.get("goodsList");
        if (goods != null && goods.isJsonArray()) {
            for (JsonElement g : goods.getAsJsonArray()) {
                JsonObject line = new JsonObject();
                for (String key : new String[]{"goodsId", "goodsName", "normDetailPriceId", "price", "discount", "quantity"}) {
                    JsonElement v = g.getAsJsonObject().get(key);
                    line.addProperty(key, v == null || v.isJsonNull() ? "" : v.getAsString());
                }
                lines.add(line);
            }
        }
        order.addProperty("orderNo", "P" + s.nextId());
        order.addProperty("type", "offline");
        order.addProperty("payType", payType);
        order.addProperty("payStatus", status);
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("storeId", call.param("storeId"));
        order.add("lines", lines);
        order.addProperty("couponNo", couponNo);
        s.list("orders").add(order);
        return order;
    }

    private static void pay(ShopServer s, JsonObject order, String payType) {
        order.addProperty("payType", payType);
        order.addProperty("payStatus", "6");
        useCoupon(s, order);
    }

    private static void useCoupon(ShopServer s, JsonObject order) {
        JsonObject coupon = StartRoutes.find(s.list("customerCoupons"), "userCouponNo", order.get("couponNo").getAsString());
        if (coupon != null) {
            coupon.addProperty("used", true);
            coupon.addProperty("locked", false);
        }
    }

    /** What the coupon takes off the amount: a rate coupon (type "2", rate in percent) or a sum. */
    private static BigDecimal discount(JsonObject coupon, BigDecimal amount) {
        if ("2".equals(coupon.get("couponType").getAsString())) {
            BigDecimal off = BigDecimal.valueOf(100).subtract(money(coupon.get("discountRate").getAsString()));
            return amount.multiply(off).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        }
        return money(coupon.get("denomination").getAsString()).min(amount);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
