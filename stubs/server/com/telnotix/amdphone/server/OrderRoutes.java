package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;
import static com.telnotix.amdphone.server.ShopServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders, delivery, couriers, reviews and pickup (seed: orders.json).
 *
 * <p>Every order of the store, whichever screen or route made it, is one row of the state list
 * "orders" (s.list("orders")). Routes of other areas add rows there and read them; the shape:
 * <pre>
 * {
 *   "orderNo":        "202601050001"   unique; also the row's id
 *   "storeId":        "s1"
 *   "type":           "online" | "offline"   online: placed in the mall and shipped or picked up;
 *                                             offline: paid at the counter (quick pay, cashier)
 *   "payStatus":      "1" unpaid | "6" paid | "20" refunded        (kept on every order)
 *   "platOrderStatus" online orders only: "1" 待付款 "2" 待发货 (paid) "3" 待收货 (shipped)
 *                     "4" 已收货 "10" 交易成功 "20" 交易关闭 (refunded) "30" 已取消 "40" 交易完成
 *   "payType":        "WXP" | "ALP" | "Cash" | "UPSMZF"   (payTypeName is derived; "" when unpaid)
 *   "payOrderNo", "payTime": set when paid ("yyyy-MM-dd HH:mm:ss")
 *   "createTime":     "yyyy-MM-dd HH:mm:ss"
 *   "lines": [ {"goodsId", "goodsName", "goodsDetailName", "normDetailPriceId",
 *               "goodsNums": "2", "goodsUnitPrice": "5.00", "goodsImage",
 *               "discount": optional, taken off each unit at the cashier} ]
 *   "originalPrice":  optional; when absent it is the sum of the lines (unit price x count)
 *   "couponAmount":   optional, "0.00" when absent
 *   "actualPrice":    optional; when absent originalPrice - couponAmount
 *   "couponNo":       optional, the customer's coupon used (a userCoupons row's userCouponNo)
 *   "userId", "userName", "userPhone": the buyer (optional; userId is a "customers" row's id)
 *   "employeeId", "employeeName": optional, the staff member who took the order
 *   "commission":     optional, that staff member's commission, paid out of the commission account
 *   "address":  online: {"contactName", "contactPhone", "address", "cityCode", "pickupNo"}
 *   "traffic":  set when shipped: {"trafficCode", "trafficName", "trafficNo", "trafficType", "sendTime"}
 *   "refunds":  [ {"refundOrderNo", "refundAmount", "refundTime"} ]   payStatus "20" once refunded
 *   "distributor": {"roleType": "1" staff | "2" VIP | "4" dealer, "id", "name"}  a distribution order
 *   "distribution": {"distributorName", "storeCommission", "distributionStatus": "1" settled | "2" pending}
 *                   marketplace goods sold for their supplier: the store's income is storeCommission
 * }
 * </pre>
 * Amounts are strings with two decimals. Use {@link #amounts} to read an order's figures.
 */
final class OrderRoutes {

    private static final String[][] ONLINE_STATES = {{"1", "待付款"}, {"2", "待发货"}, {"3", "待收货"},
            {"4", "已收货"}, {"10", "交易成功"}, {"20", "交易关闭"}, {"30", "已取消"}, {"40", "交易完成"}};
    private static final String[][] PAY_STATES = {{"1", "待付款"}, {"6", "已付款"}, {"20", "已退款"}};
    private static final String[][] PAY_TYPES = {{"WXP", "微信"}, {"ALP", "支付宝"}, {"Cash", "现金"},
            {"UPSMZF", "云闪付"}};

    private OrderRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("orders.json");
        s.route("/Shop-Order-Web/order-query/queryOfflineOrderInfoListForPhone", call ->
                orderList(s, call, "offline", "payStatus"));
        s.route("/Shop-Order-Web/order-query/queryOnlineOrderInfoListForPhone", call ->
                orderList(s, call, "online", "platOrderStatus"));
        s.route("/Shop-Order-Web/order-query/getAmdOrderInfoForOfflineByOrderNo", call -> orderDetail(s, call));
        s.route("/Shop-Order-Web/order-query/getAmdOrderInfoForOnlineByOrderNo", call -> orderDetail(s, call));
        s.route("/Shop-Order-Web/ord/LogisticsCompany/list", call -> {
            JsonArray companies = new JsonArray();
            for (JsonElement e : s.list("couriers")) {
                JsonObject company = e.getAsJsonObject().deepCopy();
                company.addProperty("storeId", call.param("storeId"));
                companies.add(company);
            }
            return ShopServer.ok(companies);
        });
        s.route("/Shop-Order-Web/order/ordOrderTraffic/sendGoods", call -> {
            JsonObject order = order(s, call.param("orderNo"), call.user.get("storeId").getAsString());
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (!"online".equals(str(order, "type")) || !"2".equals(str(order, "platOrderStatus"))) {
                return ShopServer.fail("该订单不是待发货状态");
            }
            if (call.param("trafficNo").trim().isEmpty()) {
                return ShopServer.fail("请输入快递单号");
            }
            JsonObject courier = StartRoutes.find(s.list("couriers"), "expressageCode", call.param("trafficCode"));
            if (courier == null) {
                return ShopServer.fail("请选择快递公司");
            }
            JsonObject traffic = new JsonObject();
            traffic.addProperty("trafficCode", call.param("trafficCode"));
            traffic.addProperty("trafficName", courier.get("name").getAsString());
            traffic.addProperty("trafficNo", call.param("trafficNo").trim());
            traffic.addProperty("trafficType", call.param("trafficType"));
            traffic.addProperty("sendTime", now());
            order.add("traffic", traffic);
            order.addProperty("platOrderStatus", "3");
            return ShopServer.ok(null);
        });
        s.route("/Shop-Order-Web/order/query/queryDeliveryManage", call -> {
            String storeId = call.param("storeId");
            String orderNo = call.param("orderNo").trim();
            String from = call.param("orderStartTime");
            String to = call.param("orderEndTime");
            JsonArray rows = new JsonArray();
            for (JsonObject order : sorted(s, storeId)) {
                JsonObject address = order.getAsJsonObject("address");
                String day = str(order, "createTime").length() >= 10 ? str(order, "createTime").substring(0, 10) : "";
                if (!"online".equals(str(order, "type")) || address == null
                        || !str(order, "orderNo").contains(orderNo)
                        || (!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                JsonObject traffic = order.has("traffic") ? order.getAsJsonObject("traffic") : new JsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("trafficNo", str(traffic, "trafficNo"));
                t.addProperty("trafficCode", str(traffic, "trafficCode"));
                t.addProperty("receiveName", str(address, "contactName"));
                t.addProperty("receivePhone", str(address, "contactPhone"));
                t.addProperty("receiveAddress", str(address, "address"));
                JsonObject row = new JsonObject();
                row.addProperty("id", str(order, "orderNo"));
                row.addProperty("orderNo", str(order, "orderNo"));
                row.addProperty("orderTime", str(order, "createTime"));
                row.addProperty("orderStatusName", stateName(order));
                row.add("ordOrderTraffic", t);
                rows.add(row);
            }
            return paged(rows, call.intParam("pageNo", 1), 10);
        });
        s.route("/Shop-Goods-Web/searchUser/selectComment", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("comments")) {
                if (call.param("storeId").equals(str(e.getAsJsonObject(), "storeId"))) {
                    JsonObject comment = e.getAsJsonObject().deepCopy();
                    comment.addProperty("userImg", url(s, str(comment, "userImg")));
                    for (JsonElement img : comment.getAsJsonArray("resGoodsCommentImgs")) {
                        img.getAsJsonObject().addProperty("imgUrl", url(s, str(img.getAsJsonObject(), "imgUrl")));
                    }
                    rows.add(comment);
                }
            }
            return paged(rows, call.intParam("pageNo", 1), 10);
        });
        s.route("/Shop-Goods-Web/searchUser/deleteComment", call -> {
            JsonArray ids = call.json.has("ids") ? call.json.getAsJsonArray("ids") : new JsonArray();
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject comment = StartRoutes.find(s.list("comments"), "id", id.getAsString());
                if (comment == null || !call.user.get("storeId").getAsString().equals(str(comment, "storeId"))) {
                    return ShopServer.fail("评论不存在");
                }
                gone.add(comment);
            }
            if (gone.isEmpty()) {
                return ShopServer.fail("请选择评论");
            }
            gone.forEach(s.list("comments")::remove);
            return ShopServer.ok(null);
        });
        s.route("/Shop-Goods-Web/searchUser/revertComment", call -> {
            JsonObject comment = StartRoutes.find(s.list("comments"), "id", call.param("id"));
            if (comment == null || !call.user.get("storeId").getAsString().equals(str(comment, "storeId"))) {
                return ShopServer.fail("评论不存在");
            }
            if (call.param("msg").trim().isEmpty()) {
                return ShopServer.fail("请输入回复内容");
            }
            comment.addProperty("commentReply", call.param("msg").trim());
            return ShopServer.ok(null);
        });
        s.openRoute("/Shop-Order-Web/order/pickupinfo/pickup", call -> {
            for (JsonObject order : sorted(s, call.param("storeId"))) {
                JsonObject address = order.getAsJsonObject("address");
                if (address != null && !call.param("pickupNo").isEmpty()
                        && call.param("pickupNo").equals(str(address, "pickupNo"))) {
                    if (!"2".equals(str(order, "platOrderStatus"))) {
                        return ShopServer.fail("该订单不可提货");
                    }
                    order.addProperty("platOrderStatus", "4");
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.fail("提货码无效");
        });
    }

    /** The orders of a type in a state (all states when none is sent), newest first, a page at a time. */
    private static Object orderList(ShopServer s, ShopServer.Call call, String type, String stateKey) {
        JsonArray rows = new JsonArray();
        for (JsonObject order : sorted(s, call.param("storeId"))) {
            if (type.equals(str(order, "type"))
                    && (call.param(stateKey).isEmpty() || call.param(stateKey).equals(str(order, stateKey)))) {
                rows.add(bean(s, order));
            }
        }
        return paged(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
    }

    private static Object orderDetail(ShopServer s, ShopServer.Call call) {
        JsonObject order = order(s, call.param("orderNo"), call.param("storeId"));
        return order == null ? ShopServer.fail("订单不存在") : ShopServer.ok(bean(s, order));
    }

    /** The store's order with that number, or null. */
    static JsonObject order(ShopServer s, String orderNo, String storeId) {
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (str(order, "orderNo").equals(orderNo) && str(order, "storeId").equals(storeId)) {
                return order;
            }
        }
        return null;
    }

    /** The store's orders, newest first. */
    static List<JsonObject> sorted(ShopServer s, String storeId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            if (str(e.getAsJsonObject(), "storeId").equals(storeId)) {
                orders.add(e.getAsJsonObject());
            }
        }
        orders.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return orders;
    }

    /** An order's figures: {originalPrice, couponAmount, actualPrice}. */
    static BigDecimal[] amounts(JsonObject order) {
        BigDecimal original = BigDecimal.ZERO;
        if (order.has("originalPrice")) {
            original = money(str(order, "originalPrice"));
        } else if (order.has("lines")) {
            for (JsonElement l : order.getAsJsonArray("lines")) {
                original = original.add(lineAmount(l.getAsJsonObject()));
            }
        }
        BigDecimal coupon = money(str(order, "couponAmount"));
        BigDecimal actual = order.has("actualPrice") ? money(str(order, "actualPrice")) : original.subtract(coupon);
        return new BigDecimal[]{original, coupon, actual};
    }

    static BigDecimal lineAmount(JsonObject line) {
        return money(str(line, "goodsUnitPrice")).multiply(money(str(line, "goodsNums")));
    }

    static BigDecimal money(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The state shown for an order: its online state, or its payment state for offline orders. */
    static String stateName(JsonObject order) {
        return "online".equals(str(order, "type")) ? name(ONLINE_STATES, str(order, "platOrderStatus"))
                : name(PAY_STATES, str(order, "payStatus"));
    }

    /** The order as the app's QueryOfflineOrderBean reads it. */
    private static JsonObject bean(ShopServer s, JsonObject order) {
        BigDecimal[] amounts = amounts(order);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(order, "orderNo"));
        bean.addProperty("orderNo", str(order, "orderNo"));
        bean.addProperty("payType", str(order, "payType"));
        bean.addProperty("payTypeName", name(PAY_TYPES, str(order, "payType")));
        bean.addProperty("orderSource", "online".equals(str(order, "type")) ? "2" : "1");
        bean.addProperty("payStatus", str(order, "payStatus"));
        bean.addProperty("payStatusName", stateName(order));
        bean.addProperty("platOrderStatus", str(order, "platOrderStatus"));
        bean.addProperty("orderTime", str(order, "createTime"));
        if (order.has("traffic")) {
            bean.addProperty("deliveryTime", str(order.getAsJsonObject("traffic"), "sendTime"));
        }
        bean.addProperty("originalPrice", text(amounts[0]));
        bean.addProperty("couponAmount", text(amounts[1]));
        bean.addProperty("actualPrice", text(amounts[2]));
        for (String key : new String[]{"userId", "userName", "userPhone"}) {
            bean.addProperty(key, str(order, key));
        }
        if (order.has("address")) {
            JsonObject address = order.getAsJsonObject("address").deepCopy();
            address.addProperty("orderNo", str(order, "orderNo"));
            bean.add("amdOrderAddressInfo", address);
        }
        JsonArray lines = new JsonArray();
        if (order.has("lines")) {
            for (JsonElement l : order.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject().deepCopy();
                line.addProperty("goodsImage", url(s, str(line, "goodsImage")));
                lines.add(line);
            }
        }
        bean.add("amdOrderDetailInfoList", lines);
        JsonArray payments = new JsonArray();
        if (!str(order, "payTime").isEmpty()) {
            JsonObject payment = new JsonObject();
            payment.addProperty("payOrderNo", str(order, "payOrderNo"));
            payment.addProperty("payType", str(order, "payType"));
            payment.addProperty("payTypeName", name(PAY_TYPES, str(order, "payType")));
            payment.addProperty("payTime", str(order, "payTime"));
            payments.add(payment);
        }
        bean.add("amdPaymentInfoList", payments);
        bean.add("amdRefundInfoList", order.has("refunds") ? order.get("refunds").deepCopy() : new JsonArray());
        return bean;
    }

    /** A page of rows in the app's list replies: the rows in data, paging beside it. */
    static JsonObject paged(JsonArray all, int page, int size) {
        JsonObject p = ShopServer.page(all, page, size);
        JsonObject reply = ShopServer.ok(null);
        reply.add("data", p.get("list"));
        reply.addProperty("total", String.valueOf(all.size()));
        reply.addProperty("current", String.valueOf(page));
        reply.addProperty("size", String.valueOf(size));
        reply.addProperty("pages", String.valueOf(Math.max(1, p.get("pages").getAsInt())));
        return reply;
    }

    static String name(String[][] names, String code) {
        for (String[] n : names) {
            if (n[0].equals(code)) {
                return n[1];
            }
        }
        return code;
    }


    /** A stored file path ("/files/x.png") as a URL on this server. */
    static String url(ShopServer s, String path) {
        return path.startsWith("/") ? s.base + path : path;
    }

}
