package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telnotix.amdphone.server.IncomeRoutes.amount;
import static com.telnotix.amdphone.server.IncomeRoutes.dec;
import static com.telnotix.amdphone.server.IncomeRoutes.money;
import static com.telnotix.amdphone.server.IncomeRoutes.paid;
import static com.telnotix.amdphone.server.IncomeRoutes.rows;
import static com.telnotix.amdphone.server.IncomeRoutes.storeId;

/**
 * Statistics: the dashboard, the staff ranking, the monthly account book, one
 * transaction's receipt and its refund. Data: stats.json (customers, refunds); every figure is
 * computed from the stored goods, customers and orders when asked.
 *
 * The orders are the shared state list "orders" in the shape OrderRoutes describes; read here:
 * orderNo, payOrderNo, type, payType, payStatus ("1" unpaid, "6" paid, "20" refunded), the amount
 * paid, createTime, storeId, lines, employeeId, employeeName, userId, commission, refunds, and
 * optionally cardNo (a bank card payment) and traceNo. A refund sets payStatus "20" (and an online
 * order's platOrderStatus "20") and adds {refundOrderNo, refundAmount, refundTime} to refunds.
 * "customers": the shared list in the shape MemberRoutes reads; counted here by storeId and
 * createTime. Goods: the state list "goods" (listStatus, stock). Periods end today: a day is
 * today, a week the last 7 days, a month the last 30 days.
 */
final class StatsRoutes {

    private static final String API = "/Shop-Center-Web/pos/";
    private static final Map<String, String> PAY_NAMES = new LinkedHashMap<>();

    static {
        PAY_NAMES.put("ALP", "支付宝");
        PAY_NAMES.put("WXP", "微信支付");
        PAY_NAMES.put("Cash", "现金");
        PAY_NAMES.put("Bank", "银行卡");
        PAY_NAMES.put("UPSMZF", "云闪付");
        PAY_NAMES.put("QQZF", "QQ钱包");
    }

    private StatsRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("stats.json");
        s.route("/Shop-Goods-Web/resGoods/commodityManagementAnalysis", call -> {
            int days = "2".equals(call.param("statisticalPeriod")) ? 0 : "0".equals(call.param("statisticalPeriod")) ? 7 : 30;
            int onSale = 0;
            long stock = 0;
            for (JsonElement g : s.list("goods")) {
                JsonObject goods = g.getAsJsonObject();
                if ("1".equals(goods.get("listStatus").getAsString())) {
                    onSale++;
                    stock += goods.get("stock").getAsLong();
                }
            }
            long sold = 0;
            for (JsonObject o : orders(s, storeId(call), days)) {
                if (paid(o) && o.has("lines")) {
                    for (JsonElement line : o.getAsJsonArray("lines")) {
                        sold += line.getAsJsonObject().get("goodsNums").getAsLong();
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("salesGoods", String.valueOf(onSale));
            data.addProperty("salesGoodsStock", String.valueOf(stock));
            data.addProperty("soldGoods", String.valueOf(sold));
            return ShopServer.ok(data);
        });
        s.route("/Shop-Users-Web/vip/vipManage/clientInfo", call -> {
            String storeId = storeId(call);
            Set<String> visitors = new HashSet<>();
            Set<String> buyers = new HashSet<>();
            for (JsonObject o : orders(s, storeId, call.intParam("days", 0))) {
                String user = str(o, "userId");
                if (user.isEmpty()) {
                    continue;
                }
                visitors.add(user);
                if (paid(o) || "20".equals(o.get("payStatus").getAsString())) {
                    buyers.add(user);
                }
            }
            List<JsonObject> customers = rows(s, "customers", storeId);
            int yesterday = 0;
            for (JsonObject c : customers) {
                if (date(c, "createTime").equals(LocalDate.now().minusDays(1))) {
                    yesterday++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("yesterdayNewClient", String.valueOf(yesterday));
            data.addProperty("caller", String.valueOf(visitors.size()));
            data.addProperty("tradeClient", String.valueOf(buyers.size()));
            data.addProperty("clientSum", String.valueOf(customers.size()));
            data.addProperty("tradeRate", rate(buyers.size(), customers.size()));
            data.addProperty("middleRate", rate(visitors.size() - buyers.size(), visitors.size()));
            return ShopServer.ok(data);
        });
        s.route("/Shop-Order-Web/order/query/queryBusinessAnalysisOrder", call -> {
            String storeId = storeId(call);
            List<JsonObject> all = orders(s, storeId, call.intParam("days", 0));
            int paidCount = 0;
            int refunded = 0;
            BigDecimal paidMoney = BigDecimal.ZERO;
            for (JsonObject o : all) {
                if (paid(o)) {
                    paidCount++;
                    paidMoney = paidMoney.add(amount(o));
                } else if ("20".equals(o.get("payStatus").getAsString())) {
                    refunded++;
                }
            }
            LocalDate yesterday = LocalDate.now().minusDays(1);
            int yesterdayOrders = 0;
            int yesterdayRefunds = 0;
            for (JsonObject o : rows(s, "orders", storeId)) {
                boolean everPaid = paid(o) || "20".equals(o.get("payStatus").getAsString());
                if (everPaid && date(o, "createTime").equals(yesterday)) {
                    yesterdayOrders++;
                }
                if (refund(o) != null && date(refund(o), "refundTime").equals(yesterday)) {
                    yesterdayRefunds++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPayCount", String.valueOf(paidCount));
            data.addProperty("totalPayMoney", money(paidMoney));
            data.addProperty("yesterdayCount", String.valueOf(yesterdayOrders));
            data.addProperty("yesterdayRefundCount", String.valueOf(yesterdayRefunds));
            data.addProperty("payConvertRate", rate(paidCount + refunded, all.size()));
            data.addProperty("refundConvertRate", rate(refunded, paidCount + refunded));
            return ShopServer.ok(data);
        });
        s.openRoute("/Shop-Order-Web/order/query/queryEmployeeKpiRank", call -> {
            String type = call.param("dateType");
            int days = "day".equals(type) ? 0 : "week".equals(type) ? 7 : 30;
            Map<String, JsonObject> staff = new LinkedHashMap<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject o : orders(s, call.param("storeId"), days)) {
                if (!paid(o) || !o.has("employeeId")) {
                    continue;
                }
                JsonObject row = staff.computeIfAbsent(o.get("employeeId").getAsString(), id -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("employeeId", id);
                    r.add("employeeName", o.get("employeeName"));
                    r.addProperty("kpi", "0.00");
                    r.addProperty("commissionVal", "0.00");
                    return r;
                });
                row.addProperty("kpi", money(dec(row, "kpi").add(amount(o))));
                row.addProperty("commissionVal", money(dec(row, "commissionVal").add(dec(o, "commission"))));
                total = total.add(amount(o));
            }
            List<JsonObject> ranked = new ArrayList<>(staff.values());
            ranked.sort(Comparator.comparing((JsonObject r) -> dec(r, "kpi")).reversed());
            JsonArray rank = new JsonArray();
            ranked.forEach(rank::add);
            JsonObject data = new JsonObject();
            data.add("kpiRank", rank);
            data.addProperty("totalKpi", money(total));
            data.addProperty("staffNumber", String.valueOf(ranked.size()));
            return ShopServer.ok(data);
        });
        s.openRoute(API + "statistics/queryStatisticsForMonth", call -> {
            List<String> types = Arrays.asList(call.param("payTypeList").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : rows(s, "orders", call.param("storeId"))) {
                String status = o.get("payStatus").getAsString();
                if ((paid(o) || "20".equals(status)) && types.contains(str(o, "payType"))
                        && o.get("createTime").getAsString().startsWith(call.param("monthDate"))) {
                    found.add(o);
                }
            }
            found.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            Map<String, BigDecimal> perDay = new LinkedHashMap<>();
            BigDecimal month = BigDecimal.ZERO;
            for (JsonObject o : found) {
                BigDecimal net = amount(o).subtract(refundAmount(o));
                perDay.merge(o.get("createTime").getAsString().substring(0, 10), net, BigDecimal::add);
                month = month.add(net);
            }
            int page = Math.max(1, call.intParam("pageNo", 1));
            int size = Math.max(1, call.intParam("pageSize", 5));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                list.add(transaction(s, found.get(i), perDay));
            }
            JsonObject data = new JsonObject();
            data.addProperty("monthAmount", money(month));
            data.addProperty("monthAcount", found.size());
            data.add("statisticsDateRespList", list);
            JsonArray wrapped = new JsonArray();
            wrapped.add(data);
            return ShopServer.ok(wrapped);
        });
        s.openRoute(API + "statistics/queryPrintTemplateByPayOrderNo", call -> {
            JsonObject order = order(s, call.param("payOrderNo"));
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            JsonObject reply = ShopServer.ok(null);
            reply.add("templateList", receipt(s, order));
            reply.add("templateListForDisplay", receipt(s, order));
            return reply;
        });
        s.openRoute(API + "order/refundByPayOrderNo", call -> {
            JsonObject sub = call.json.getAsJsonObject("orderRefundSubReq");
            String payOrderNo = sub == null || !sub.has("payOrderNo") ? "" : sub.get("payOrderNo").getAsString();
            JsonObject order = IncomeRoutes.find(rows(s, "orders", call.param("storeId")), "payOrderNo", payOrderNo);
            if (order == null) {
                return ShopServer.fail("订单不存在");
            }
            if (!paid(order)) {
                return ShopServer.fail("20".equals(order.get("payStatus").getAsString()) ? "该订单已退款" : "该订单未支付");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param("refundAmount"));
            } catch (NumberFormatException e) {
                return ShopServer.fail("退款金额不正确");
            }
            if (amount.signum() <= 0 || amount.compareTo(amount(order)) > 0) {
                return ShopServer.fail("退款金额不正确");
            }
            String refundOrderNo = "R" + s.nextId();
            order.addProperty("payStatus", "20");
            if ("online".equals(str(order, "type"))) {
                order.addProperty("platOrderStatus", "20");
            }
            JsonObject done = new JsonObject();
            done.addProperty("refundOrderNo", refundOrderNo);
            done.addProperty("refundAmount", money(amount));
            done.addProperty("refundTime", LocalDateTime.now().format(IncomeRoutes.TIME));
            if (!order.has("refunds")) {
                order.add("refunds", new JsonArray());
            }
            order.getAsJsonArray("refunds").add(done);
            JsonObject refund = new JsonObject();
            refund.addProperty("refundOrderNo", refundOrderNo);
            refund.addProperty("payOrderNo", payOrderNo);
            refund.addProperty("refundAmt", money(amount));
            refund.addProperty("posSn", call.param("posSn"));
            s.list("refunds").add(refund);
            return refundReply(s, refund, order);
        });
        s.openPrefixRoute(API + "order/refundGet", call -> {
            for (JsonElement e : s.list("refunds")) {
                JsonObject refund = e.getAsJsonObject();
                if (refund.get("refundOrderNo").getAsString().equals(call.rest)) {
                    return refundReply(s, refund, order(s, refund.get("payOrderNo").getAsString()));
                }
            }
            return ShopServer.reply(30, "退款失败");
        });
    }

    private static JsonObject order(ShopServer s, String payOrderNo) {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("payOrderNo") && o.get("payOrderNo").getAsString().equals(payOrderNo)) {
                return o;
            }
        }
        return null;
    }

    /** The refund as RefundBean and TransNoBean read it: transNo, refundAmt, the receipt. */
    private static JsonObject refundReply(ShopServer s, JsonObject refund, JsonObject order) {
        JsonObject reply = ShopServer.ok(null);
        reply.add("transNo", refund.get("refundOrderNo"));
        reply.add("refundAmt", refund.get("refundAmt"));
        reply.add("payOrderNo", refund.get("payOrderNo"));
        reply.add("multipleTemplateListDisplay", receipt(s, order));
        return reply;
    }

    /** One line of the account book. */
    private static JsonObject transaction(ShopServer s, JsonObject o, Map<String, BigDecimal> perDay) {
        String day = o.get("createTime").getAsString().substring(0, 10);
        String payType = o.get("payType").getAsString();
        JsonObject row = new JsonObject();
        row.addProperty("currentDate", day);
        row.addProperty("dateMoney", money(perDay.get(day)));
        for (String key : new String[]{"orderNo", "payOrderNo", "payType", "cardNo", "traceNo"}) {
            row.add(key, o.get(key));
        }
        row.addProperty("paySource", "online".equals(str(o, "type")) ? "2" : "1");
        if (refund(o) != null) {
            row.add("refundOrderNo", refund(o).get("refundOrderNo"));
            row.addProperty("refundAmount", money(refundAmount(o)));
        }
        row.addProperty("payTypeDesc", PAY_NAMES.getOrDefault(payType, payType));
        row.addProperty("payTypeImage", s.base + "/files/pay_" + payType + ".png");
        row.addProperty("payAmount", money(amount(o)));
        row.add("paySuccessTime", o.get("createTime"));
        row.addProperty("isSettlement", "Cash".equals(payType) ? 0 : 1);
        return row;
    }

    /** The order's receipt as the detail screen lists it, one "label：value" line each. */
    private static JsonArray receipt(ShopServer s, JsonObject o) {
        List<String> lines = new ArrayList<>();
        lines.add("商户名称：" + s.object("store").get("name").getAsString());
        lines.add("订单号：" + o.get("orderNo").getAsString());
        lines.add("支付方式：" + PAY_NAMES.getOrDefault(o.get("payType").getAsString(), o.get("payType").getAsString()));
        lines.add("交易时间：" + o.get("createTime").getAsString());
        if (o.has("lines")) {
            for (JsonElement g : o.getAsJsonArray("lines")) {
                JsonObject line = g.getAsJsonObject();
                String spec = str(line, "goodsDetailName");
                lines.add(str(line, "goodsName") + (spec.isEmpty() ? "" : " " + spec) + " x" + str(line, "goodsNums")
                        + "：￥" + money(OrderRoutes.lineAmount(line)));
            }
        }
        if (o.has("employeeName")) {
            lines.add("收银员：" + o.get("employeeName").getAsString());
        }
        lines.add("订单金额：￥" + money(amount(o)));
        if (refund(o) != null) {
            lines.add("退款单号：" + refund(o).get("refundOrderNo").getAsString());
            lines.add("退款金额：￥" + money(refundAmount(o)));
        }
        lines.add("交易状态：" + (paid(o) ? "交易成功" : "20".equals(o.get("payStatus").getAsString()) ? "已退款" : "未支付"));
        JsonArray beans = new JsonArray();
        for (String line : lines) {
            JsonObject bean = new JsonObject();
            bean.addProperty("content", line);
            beans.add(bean);
        }
        return beans;
    }

    /** The store's orders created in the period ending today (days 0: today only). */
    private static List<JsonObject> orders(ShopServer s, String storeId, int days) {
        LocalDate today = LocalDate.now();
        LocalDate from = today.minusDays(Math.max(0, days - 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(s, "orders", storeId)) {
            LocalDate day = date(o, "createTime");
            if (!day.isBefore(from) && !day.isAfter(today)) {
                found.add(o);
            }
        }
        return found;
    }

    /** The order's latest refund {refundOrderNo, refundAmount, refundTime}, or null. */
    private static JsonObject refund(JsonObject order) {
        JsonArray refunds = order.has("refunds") ? order.getAsJsonArray("refunds") : new JsonArray();
        return refunds.size() == 0 ? null : refunds.get(refunds.size() - 1).getAsJsonObject();
    }

    private static BigDecimal refundAmount(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement r : order.has("refunds") ? order.getAsJsonArray("refunds") : new JsonArray()) {
            sum = sum.add(dec(r.getAsJsonObject(), "refundAmount"));
        }
        return sum;
    }


    private static LocalDate date(JsonObject row, String key) {
        return LocalDate.parse(row.get(key).getAsString().substring(0, 10));
    }

    /** part / whole as a percentage with two decimals, "0.00%" for an empty whole. */
    private static String rate(int part, int whole) {
        return whole == 0 ? "0.00%" : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP) + "%";
    }
}
