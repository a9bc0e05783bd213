/*
 * Keeps distribution plans, plan-to-goods links, staff and commission-account recharges in the
 * server's in-memory lists, and serves them through the routes bound in register, which also loads
 * the seed data. Handlers edit those lists in place, so a plan, link or status written by one
 * request is what later requests read. Every commission figure comes from commission(), which
 * finds the line's goods link, then its plan, then the setting for the distributor's role, and
 * rounds half-up to two places; the sales info, withdraw log, order list and account balance all
 * build on it.
 */
package com.telnotix.amdphone.server;

import static com.telnotix.amdphone.server.ShopServer.str;
import static com.telnotix.amdphone.server.OrderRoutes.amounts;
import static com.telnotix.amdphone.server.OrderRoutes.lineAmount;
import static com.telnotix.amdphone.server.OrderRoutes.money;
import static com.telnotix.amdphone.server.OrderRoutes.paged;
import static com.telnotix.amdphone.server.OrderRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Distribution (seed: distribution.json): plans ("distributionPlans": status "0" enabled, "1"
 * disabled; distributionDetailSettings per roleType "1" staff, "2" VIP, "4" dealer, with a
 * percentageValue fraction or a quotaValue per item), the goods under a plan
 * ("distributionGoodsRefs": goodsId + normDetailPriceId -> distributionId, status "1" on, "2" off),
 * the staff, and the recharges of the commission account ("brokerageRecharges": {id, storeId,
 * paymentsId, operationType, operationValue, bankTransactionSuccessTime}). Distribution orders are
 * the orders (see OrderRoutes) with a "distributor"; a line's commission comes from the plan its
 * goods is under and the setting for the distributor's role. Only paid orders (payStatus "6") count
 * in the sums. The commission account pays the distributors' commissions and the staff
 * commissions stored on orders ("commission"); its balance is the recharges less both.
 */
final class DistributionRoutes {

    private static final String BASE = "/Shop-Distribution-Web/";
    private static final String PLAN = BASE + "distribution/distributionBaseSetting/distributionPlan";

    private DistributionRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("distribution.json");
        s.route(BASE + "distribution/paymentsBaseSettings/selectDistributionInfo", call -> {
            BigDecimal traded = BigDecimal.ZERO;
            for (JsonObject order : paidOrders(s, call.param("storeId"))) {
                traded = traded.add(amounts(order)[2]);
            }
            BigDecimal paid = commissionPaid(s, call.param("storeId"));
            JsonObject info = new JsonObject();
            info.addProperty("translationAmount", text(traded));
            info.addProperty("commissionAmount", text(paid));
            info.addProperty("paymentsBalance", text(accountBalance(s, call.param("storeId"))));
            return ShopServer.ok(info);
        });
        s.route(BASE + "distribution/distributionGoodsRef/pageQuery", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : goodsRows(s, call.param("storeId"))) {
                if (str(row, "goodsName").contains(call.param("goodsName"))) {
                    rows.add(row);
                }
            }
            return paged(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        s.route(BASE + "distribution/distributionBaseSetting/selectAllOpenProductPlan", call -> {
            JsonArray open = new JsonArray();
            for (JsonObject plan : plans(s, call.param("storeId"))) {
                if ("0".equals(str(plan, "status"))) {
                    JsonObject p = new JsonObject();
                    p.add("id", plan.get("id"));
                    p.add("distributionName", plan.get("distributionName"));
                    open.add(p);
                }
            }
            return ShopServer.ok(open);
        });
        s.route(BASE + "distribution/distributionGoodsRef/batchSetGoodsByGoodsIdAndNormDetailPriceId", call -> {
            String storeId = call.user.get("storeId").getAsString();
            JsonArray items = refs(call);
            if (items.size() == 0) {
                return ShopServer.fail("请选择商品");
            }
            for (JsonElement e : items) {
                JsonObject plan = plan(s, storeId, str(e.getAsJsonObject(), "distributionId"));
                if (plan == null || !"0".equals(str(plan, "status"))) {
                    return ShopServer.fail("分销方案不存在或未启用");
                }
            }
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject ref = StartRoutes.find(s.list("distributionGoodsRefs"), "id", str(item, "id"));
                if (ref == null) {
                    ref = ref(s, storeId, str(item, "goodsId"), str(item, "normDetailPriceId"), str(item, "status"));
                }
                ref.addProperty("distributionId", str(item, "distributionId"));
            }
            return ShopServer.ok(null);
        });
        s.route(BASE + "distribution/distributionGoodsRef/updateDistributionGoodsRef", call -> {
            JsonArray items = refs(call);
            if (items.size() == 0) {
                return ShopServer.fail("请选择商品");
            }
            List<JsonObject> refs = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject ref = StartRoutes.find(s.list("distributionGoodsRefs"), "id", str(e.getAsJsonObject(), "id"));
                if (ref == null || !str(ref, "storeId").equals(call.user.get("storeId").getAsString())) {
                    return ShopServer.fail("请先为商品设置分销方案");
                }
                refs.add(ref);
            }
            for (int i = 0; i < refs.size(); i++) {
                refs.get(i).addProperty("status", "1".equals(str(items.get(i).getAsJsonObject(), "status")) ? "1" : "2");
            }
            return ShopServer.ok(null);
        });
        s.route(BASE + "distribution/distributionGoodsRef/setAllGoods", call -> {
            String storeId = call.param("storeId");
            JsonObject plan = plan(s, storeId, call.param("distributionId"));
            if (plan == null || !"0".equals(str(plan, "status"))) {
                return ShopServer.fail("分销方案不存在或未启用");
            }
            for (JsonObject row : goodsRows(s, storeId)) {
                JsonObject ref = StartRoutes.find(s.list("distributionGoodsRefs"), "id", str(row, "distributionGoodsRefId"));
                if (ref == null) {
                    ref = ref(s, storeId, str(row, "goodsId"), str(row, "normDetailPriceId"), "1");
                } else if (!"true".equals(call.param("coverSettings"))) {
                    continue;
                }
                ref.addProperty("distributionId", str(plan, "id"));
            }
            return ShopServer.ok(null);
        });
        s.route(PLAN, call -> {
            JsonObject vo = call.json.has("distributionPlanVo") ? call.json.getAsJsonObject("distributionPlanVo") : new JsonObject();
            if (str(vo, "distributionName").trim().isEmpty()) {
                return ShopServer.fail("请输入方案名称");
            }
            JsonArray settings = vo.has("distributionDetailSettings") ? vo.getAsJsonArray("distributionDetailSettings") : new JsonArray();
            if (settings.size() == 0) {
                return ShopServer.fail("请选择分销对象");
            }
            for (JsonElement e : settings) {
                JsonObject setting = e.getAsJsonObject();
                String value = str(setting, "quotaValue").isEmpty() ? str(setting, "percentageValue") : str(setting, "quotaValue");
                if (!value.matches("\\d+(\\.\\d+)?") || new BigDecimal(value).signum() <= 0) {
                    return ShopServer.fail("请输入正确的提成");
                }
                if (str(setting, "quotaValue").isEmpty() && new BigDecimal(value).compareTo(BigDecimal.ONE) > 0) {
                    return ShopServer.fail("提成比例不能超过100%");
                }
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("id", "dp" + s.nextId());
            plan.addProperty("storeId", call.param("storeId"));
            plan.addProperty("distributionName", str(vo, "distributionName").trim());
            plan.addProperty("status", "0".equals(str(vo, "status")) ? "0" : "1");
            plan.addProperty("createTime", ShopServer.now());
            plan.add("distributionDetailSettings", settings.deepCopy());
            s.list("distributionPlans").add(plan);
            return ShopServer.ok(null);
        });
        s.prefixRoute(PLAN, call -> {
            String storeId = call.user.get("storeId").getAsString();
            String[] part = call.rest.split("/");
            if ("GET".equals(call.method) && part.length == 2) {
                JsonArray rows = new JsonArray();
                for (JsonObject plan : plans(s, call.param("storeId"))) {
                    rows.add(planBean(plan));
                }
                return paged(rows, Integer.parseInt(part[0]), Integer.parseInt(part[1]));
            }
            JsonObject plan = plan(s, storeId, part[0]);
            if (plan == null) {
                return ShopServer.fail("分销方案不存在");
            }
            if ("GET".equals(call.method) && part.length == 1) {
                return ShopServer.ok(planBean(plan));
            }
            if ("PUT".equals(call.method) && part.length == 2 && part[1].matches("[01]")) {
                plan.addProperty("status", part[1]);
                return ShopServer.ok(null);
            }
            if ("DELETE".equals(call.method) && part.length == 1) {
                s.list("distributionPlans").remove(plan);
                List<JsonElement> gone = new ArrayList<>();
                for (JsonElement ref : s.list("distributionGoodsRefs")) {
                    if (str(ref.getAsJsonObject(), "distributionId").equals(str(plan, "id"))) {
                        gone.add(ref);
                    }
                }
                gone.forEach(s.list("distributionGoodsRefs")::remove);
                return ShopServer.ok(null);
            }
            return ShopServer.fail("不支持的请求");
        });
        s.route("/Shop-Users-Web/staff/staffManage/staffManagePage", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("staff")) {
                if (str(e.getAsJsonObject(), "storeId").equals(call.param("storeId"))) {
                    rows.add(e);
                }
            }
            return paged(rows, call.intParam("pageNo", 1), 10);
        });
        s.route(BASE + "payments/getPaymentsInfo", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("rechargeAmount", text(recharged(s, call.param("storeId"))));
            info.addProperty("paymentAmount", text(paidOut(s, call.param("storeId"))));
            return ShopServer.ok(info);
        });
        s.route(BASE + "payments/recharge/page", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("brokerageRecharges")) {
                if (str(e.getAsJsonObject(), "storeId").equals(call.param("storeId"))) {
                    rows.add(e);
                }
            }
            return paged(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        s.route(BASE + "payments/withdrawLog", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : OrderRoutes.sorted(s, call.param("storeId"))) {
                BigDecimal commission = payout(s, order);
                if (commission.signum() > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(order, "orderNo"));
                    row.addProperty("operationType", "2");
                    row.addProperty("commissionAmount", text(commission));
                    row.addProperty("createTime", str(order, "payTime"));
                    rows.add(row);
                }
            }
            return paged(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        s.route(BASE + "distribution/distributionOrderDetail/distributionGoodsInfoPage", call -> {
            String from = call.param("startTime");
            String to = call.param("endTime");
            Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject order : paidOrders(s, call.param("storeId"))) {
                String day = str(order, "createTime").length() >= 10 ? str(order, "createTime").substring(0, 10) : "";
                if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) {
                    continue;
                }
                for (JsonElement l : order.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    if (!str(line, "goodsName").contains(call.param("goodsName"))) {
                        continue;
                    }
                    BigDecimal[] sum = sums.computeIfAbsent(str(line, "goodsId"),
                            k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
                    names.put(str(line, "goodsId"), str(line, "goodsName"));
                    sum[0] = sum[0].add(money(str(line, "goodsNums")));
                    sum[1] = sum[1].add(lineAmount(line));
                    sum[2] = sum[2].add(commission(s, order, line));
                }
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, BigDecimal[]> e : sums.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("goodsId", e.getKey());
                row.addProperty("goodsName", names.get(e.getKey()));
                row.addProperty("salesVolumes", e.getValue()[0].stripTrailingZeros().toPlainString());
                row.addProperty("pricesPaid", text(e.getValue()[1]));
                row.addProperty("paymentsValue", text(e.getValue()[2]));
                rows.add(row);
            }
            return paged(rows, call.intParam("pageNo", 1), 10);
        });
        s.route(BASE + "distribution/query-order/queryDistributionOrderListForMobile", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject order : OrderRoutes.sorted(s, call.param("storeId"))) {
                if (!order.has("distributor") || !str(order, "orderNo").contains(call.param("orderNo").trim())) {
                    continue;
                }
                JsonArray details = new JsonArray();
                for (JsonElement l : order.getAsJsonArray("lines")) {
                    JsonObject line = l.getAsJsonObject();
                    JsonObject detail = new JsonObject();
                    detail.addProperty("goodsId", str(line, "goodsId"));
                    detail.addProperty("goodsName", str(line, "goodsName"));
                    detail.addProperty("goodsNums", str(line, "goodsNums"));
                    detail.addProperty("commission", text(commission(s, order, line)));
                    details.add(detail);
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", str(order, "orderNo"));
                row.addProperty("orderNo", str(order, "orderNo"));
                row.addProperty("purchaserName", str(order, "userName"));
                row.addProperty("purchaserPhoneNumber", str(order, "userPhone"));
                row.addProperty("actualPrice", text(amounts(order)[2]));
                row.addProperty("payStatusName", OrderRoutes.name(new String[][]{{"1", "待付款"}, {"6", "已付款"},
                        {"20", "已退款"}}, str(order, "payStatus")));
                row.addProperty("orderSourceName", "online".equals(str(order, "type")) ? "线上商城" : "门店");
                row.addProperty("commissionVal", text(commission(s, order, null)));
                row.add("amdDistributionOrderDetailList", details);
                rows.add(row);
            }
            return paged(rows, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
    }

    /** The commission of one line of a distribution order, or of all its lines when line is null. */
    static BigDecimal commission(ShopServer s, JsonObject order, JsonObject line) {
        if (line == null) {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement l : order.getAsJsonArray("lines")) {
                sum = sum.add(commission(s, order, l.getAsJsonObject()));
            }
            return sum;
        }
        String role = str(order.getAsJsonObject("distributor"), "roleType");
        JsonObject ref = findRef(s, str(order, "storeId"), str(line, "goodsId"), str(line, "normDetailPriceId"));
        JsonObject plan = ref == null ? null : plan(s, str(order, "storeId"), str(ref, "distributionId"));
        if (role.isEmpty() || plan == null) {
            return BigDecimal.ZERO;
        }
        for (JsonElement e : plan.getAsJsonArray("distributionDetailSettings")) {
            JsonObject setting = e.getAsJsonObject();
            if (role.equals(str(setting, "roleType"))) {
                BigDecimal value = str(setting, "quotaValue").isEmpty()
                        ? money(str(setting, "percentageValue")).multiply(lineAmount(line))
                        : money(str(setting, "quotaValue")).multiply(money(str(line, "goodsNums")));
                return value.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        return BigDecimal.ZERO;
    }

    /** The store's paid distribution orders. */
    private static List<JsonObject> paidOrders(ShopServer s, String storeId) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : OrderRoutes.sorted(s, storeId)) {
            if (order.has("distributor") && "6".equals(str(order, "payStatus"))) {
                paid.add(order);
            }
        }
        return paid;
    }

    private static BigDecimal commissionPaid(ShopServer s, String storeId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : paidOrders(s, storeId)) {
            sum = sum.add(commission(s, order, null));
        }
        return sum;
    }

    /** What the commission account paid for an order: its staff commission and its distributor's. */
    private static BigDecimal payout(ShopServer s, JsonObject order) {
        if (!"6".equals(str(order, "payStatus"))) {
            return BigDecimal.ZERO;
        }
        BigDecimal paid = money(str(order, "commission"));
        return order.has("distributor") ? paid.add(commission(s, order, null)) : paid;
    }

    private static BigDecimal paidOut(ShopServer s, String storeId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : OrderRoutes.sorted(s, storeId)) {
            sum = sum.add(payout(s, order));
        }
        return sum;
    }

    /** The commission account's balance: recharged less every commission paid out of it. */
    static BigDecimal accountBalance(ShopServer s, String storeId) {
        return recharged(s, storeId).subtract(paidOut(s, storeId));
    }

    private static BigDecimal recharged(ShopServer s, String storeId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : s.list("brokerageRecharges")) {
            if (str(e.getAsJsonObject(), "storeId").equals(storeId)) {
                sum = sum.add(money(str(e.getAsJsonObject(), "operationValue")));
            }
        }
        return sum;
    }

    /** The store's goods, one row per spec, with the plan each is under. */
    private static List<JsonObject> goodsRows(ShopServer s, String storeId) {
        List<JsonObject> rows = new ArrayList<>();
        if (StartRoutes.store(s, storeId) == null) {
            return rows;
        }
        for (JsonElement g : s.list("goods")) {
            JsonObject goods = g.getAsJsonObject();
            JsonArray norms = goods.has("norms") ? goods.getAsJsonArray("norms") : new JsonArray();
            List<JsonObject> specs = new ArrayList<>();
            if (norms.size() == 0) {
                specs.add(null);
            }
            norms.forEach(n -> specs.add(n.getAsJsonObject()));
            for (JsonObject norm : specs) {
                JsonObject row = new JsonObject();
                String priceId = norm == null ? "" : str(norm, "normDetailPriceId");
                row.addProperty("goodsId", str(goods, "goodsId"));
                row.addProperty("goodsName", str(goods, "goodsName"));
                row.addProperty("shopPrice", norm == null ? str(goods, "shopPrice") : str(norm, "shopPrice"));
                if (norm != null) {
                    row.addProperty("normDetailInfo", str(norm, "normDetailName1"));
                }
                row.addProperty("normDetailPriceId", priceId);
                row.addProperty("catId", str(goods, "catId"));
                row.addProperty("catName", str(goods, "catName"));
                row.addProperty("imageUrl", OrderRoutes.url(s, str(goods, "goodsImg")));
                JsonObject ref = findRef(s, storeId, str(goods, "goodsId"), priceId);
                if (ref != null) {
                    JsonObject plan = plan(s, storeId, str(ref, "distributionId"));
                    row.addProperty("distributionGoodsRefId", str(ref, "id"));
                    row.addProperty("distributionId", str(ref, "distributionId"));
                    row.addProperty("distributionName", str(plan, "distributionName"));
                    row.addProperty("distributionStatus", str(ref, "status"));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject findRef(ShopServer s, String storeId, String goodsId, String normDetailPriceId) {
        for (JsonElement e : s.list("distributionGoodsRefs")) {
            JsonObject ref = e.getAsJsonObject();
            if (str(ref, "storeId").equals(storeId) && str(ref, "goodsId").equals(goodsId)
                    && str(ref, "normDetailPriceId").equals(normDetailPriceId)) {
                return ref;
            }
        }
        return null;
    }

    /** The goods' plan row, made when the goods had none. */
    private static JsonObject ref(ShopServer s, String storeId, String goodsId, String normDetailPriceId, String status) {
        JsonObject ref = findRef(s, storeId, goodsId, normDetailPriceId);
        if (ref == null) {
            ref = new JsonObject();
            ref.addProperty("id", "dr" + s.nextId());
            ref.addProperty("storeId", storeId);
            ref.addProperty("goodsId", goodsId);
            ref.addProperty("normDetailPriceId", normDetailPriceId);
            ref.addProperty("status", "1".equals(status) ? "1" : "2");
            s.list("distributionGoodsRefs").add(ref);
        }
        return ref;
    }

    private static JsonArray refs(ShopServer.Call call) {
        return call.json.has("distributionGoodsRefs") ? call.json.getAsJsonArray("distributionGoodsRefs") : new JsonArray();
    }

    /** The store's plans, newest first. */
    private static List<JsonObject> plans(ShopServer s, String storeId) {
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : s.list("distributionPlans")) {
            if (str(e.getAsJsonObject(), "storeId").equals(storeId)) {
                plans.add(0, e.getAsJsonObject());
            }
        }
        return plans;
    }

    private static JsonObject plan(ShopServer s, String storeId, String id) {
        JsonObject plan = StartRoutes.find(s.list("distributionPlans"), "id", id);
        return plan != null && str(plan, "storeId").equals(storeId) ? plan : null;
    }

    private static JsonObject planBean(JsonObject plan) {
        JsonObject bean = new JsonObject();
        bean.add("id", plan.get("id"));
        bean.add("distributionName", plan.get("distributionName"));
        bean.add("status", plan.get("status"));
        JsonArray settings = new JsonArray();
        for (JsonElement e : plan.getAsJsonArray("distributionDetailSettings")) {
            JsonObject setting = e.getAsJsonObject().deepCopy();
            setting.add("distributionId", plan.get("id"));
            settings.add(setting);
        }
        bean.add("distributionDetailSettings", settings);
        return bean;
    }
}
