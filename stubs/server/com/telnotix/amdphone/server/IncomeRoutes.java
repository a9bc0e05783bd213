package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Income and withdrawals: the store's balances, withdraw fees and auto-withdraw
 * setting, bank card, withdrawals and their history, income detail, commission account settings.
 * Data: money.json. Balances are summed from the stored orders and withdrawals on every call.
 *
 * The orders are the shared state list "orders" in the shape OrderRoutes describes; read here:
 *   orderNo, storeId, payType, payStatus ("6" paid), createTime, the amount paid (actualPrice or
 *   what OrderRoutes.amounts derives from the lines), and distribution {distributorName,
 *   storeCommission, distributionStatus "1" settled / "2" pending} on orders of marketplace goods,
 *   whose income is the store's commission, not the amount.
 * Own (自营, payAccountType 1) income: paid orders without distribution not paid in cash.
 * Distribution (分销, payAccountType 2) income: storeCommission of paid distribution orders.
 * The commission account (payments/baseInfo) is the one DistributionRoutes keeps.
 */
final class IncomeRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String M = "/Shop-Merchants-Web/merchants/";

    private IncomeRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("money.json");
        final String shopDetail = M + "busStoreInfo/getStoreInfo";
        final ShopServer.Route storeInfo = s.routeAt(shopDetail);
        s.openRoute(shopDetail, call -> {
            JsonObject reply = (JsonObject) storeInfo.handle(call);
            if (reply.has("data")) {
                JsonObject data = reply.getAsJsonObject("data").deepCopy();
                String storeId = call.param("storeId");
                data.addProperty("storeCashTotal", money(ownBalance(s, storeId)));
                data.addProperty("storeWithdrawTotal", money(withdrawn(s, storeId, "1")));
                data.addProperty("distributionCashTotal", money(distributionBalance(s, storeId)));
                data.addProperty("waitDistributionSum", money(commissions(s, storeId, "2")));
                reply.add("data", data);
            }
            return reply;
        });
        s.route(M + "busStoreWithdrawInfo/getWithdrawSetting", call -> ShopServer.ok(s.object("withdrawFees")));
        s.route(M + "busStoreWithdrawInfo/getStoreWithdrawSetting", call -> ShopServer.ok(setting(s, storeId(call))));
        s.route(M + "busStoreWithdrawInfo/saveStoreWithdrawSetting", call -> {
            JsonObject sent = call.json.getAsJsonObject("storeWithdrawSetting");
            String type = sent == null || !sent.has("withdrawType") ? "" : sent.get("withdrawType").getAsString();
            if (!"0".equals(type) && !"1".equals(type)) {
                return ShopServer.fail("提现方式不正确");
            }
            JsonObject setting = setting(s, storeId(call));
            setting.addProperty("withdrawType", type);
            return ShopServer.ok(setting);
        });
        s.route(M + "busStoreBankCard/getStoreBankCardInfo", call -> {
            JsonObject card = null;
            for (JsonObject c : rows(s, "bankCards", storeId(call))) {
                card = c;
            }
            return ShopServer.ok(card);
        });
        s.route(M + "busStoreBankCard/bindStoreBankCard", call -> {
            String storeId = storeId(call);
            JsonObject sent = call.json.getAsJsonObject("storeBankCard");
            String number = sent == null || !sent.has("bankCard") ? "" : sent.get("bankCard").getAsString();
            if (!number.matches("\\d{12,19}")) {
                return ShopServer.fail("银行卡号不正确");
            }
            if (find(rows(s, "bankCards", storeId), "bankCard", number) != null) {
                return ShopServer.fail("该银行卡已绑定");
            }
            String bank = null;
            for (Map.Entry<String, JsonElement> bin : s.object("cardBins").entrySet()) {
                if (number.startsWith(bin.getKey())) {
                    bank = bin.getValue().getAsString();
                }
            }
            if (bank == null) {
                return ShopServer.fail("暂不支持该银行的银行卡");
            }
            JsonObject card = sent.deepCopy();
            card.addProperty("id", String.valueOf(s.nextId()));
            card.addProperty("storeId", storeId);
            card.addProperty("bank", bank);
            card.addProperty("cardType", "储蓄卡");
            card.addProperty("status", "1");
            card.addProperty("complete", "1");
            s.list("bankCards").add(card);
            return ShopServer.ok(card);
        });
        s.route(M + "busStoreBankCard/deleteStoreBankCardInfo", call -> {
            JsonObject card = find(rows(s, "bankCards", storeId(call)), "bankCard", call.param("bankCard"));
            if (card == null) {
                return ShopServer.fail("银行卡不存在");
            }
            s.list("bankCards").remove(card);
            return ShopServer.ok(null);
        });
        s.route(M + "busStoreWithdrawInfo/addWithdrawLog", call -> {
            String storeId = storeId(call);
            String type = call.param("payAccountType");
            JsonObject info = call.json.getAsJsonObject("withdrawInfo");
            BigDecimal price;
            try {
                price = new BigDecimal(info.get("withdrawPrice").getAsString());
            } catch (RuntimeException e) {
                return ShopServer.fail("提现金额不正确");
            }
            JsonObject card = null;
            for (JsonObject c : rows(s, "bankCards", storeId)) {
                card = c;
            }
            BigDecimal balance = "1".equals(type) ? ownBalance(s, storeId)
                    : "2".equals(type) ? distributionBalance(s, storeId) : null;
            if (balance == null) {
                return ShopServer.fail("收款账户类型不正确");
            } else if (card == null) {
                return ShopServer.fail("请先绑定银行卡");
            } else if (price.signum() <= 0) {
                return ShopServer.fail("提现金额须大于0");
            } else if (price.compareTo(balance) > 0) {
                return ShopServer.fail("可提现金额不足");
            }
            JsonObject fees = s.object("withdrawFees");
            BigDecimal fee = price.compareTo(dec(fees, "rateDoor")) > 0
                    ? price.multiply(dec(fees, "poundageRate")).divide(BigDecimal.valueOf(100), 2, RoundingMode.UP)
                    : dec(fees, "poundage");
            String number = card.get("bankCard").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("withdrawNo", call.param("withdrawNo"));
            row.addProperty("storeId", storeId);
            row.addProperty("payAccountType", type);
            row.addProperty("withdrawPrice", money(price));
            row.addProperty("poundage", money(fee));
            row.addProperty("operationAmount", money(price.subtract(fee).max(BigDecimal.ZERO)));
            row.addProperty("status", 1);
            row.addProperty("account", card.get("bank").getAsString() + "(" + number.substring(number.length() - 4) + ")");
            row.addProperty("createTime", LocalDateTime.now().format(TIME));
            s.list("withdrawals").add(row);
            return ShopServer.ok(row);
        });
        s.route(M + "busStoreWithdrawInfo/queryUserWithDraw", call -> {
            String type = call.param("payAccountType");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject w : rows(s, "withdrawals", storeId(call))) {
                if (type.isEmpty() || type.equals(w.get("payAccountType").getAsString())) {
                    found.add(w);
                }
            }
            found.sort(Comparator.comparing((JsonObject w) -> w.get("createTime").getAsString()).reversed());
            return paged(call, found);
        });
        s.route(M + "busStoreBalanceLog/confirmWithdraw", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : ownIncome(s, storeId(call))) {
                JsonObject row = new JsonObject();
                row.add("createTime", o.get("createTime"));
                row.addProperty("operationAmount", money(amount(o)));
                row.addProperty("withdrawPrice", money(amount(o)));
                row.add("orderNo", o.get("orderNo"));
                found.add(row);
            }
            found.sort(Comparator.comparing((JsonObject w) -> w.get("createTime").getAsString()).reversed());
            return paged(call, found);
        });
        s.route(M + "busStoreWithdrawInfo/queryStoreDistributionInfo", call -> {
            String status = call.param("distributionStatus");
            Map<String, JsonObject> days = new LinkedHashMap<>();
            List<JsonObject> orders = distributionOrders(s, storeId(call), status);
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            for (JsonObject o : orders) {
                String day = o.get("createTime").getAsString().substring(0, 10);
                JsonObject group = days.computeIfAbsent(day, d -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("queryDate", d);
                    g.addProperty("profitSum", "0.00");
                    g.add("list", new JsonArray());
                    return g;
                });
                JsonObject distribution = o.getAsJsonObject("distribution");
                JsonObject item = new JsonObject();
                item.addProperty("commission", money(dec(distribution, "storeCommission")));
                item.add("createTime", o.get("createTime"));
                item.add("distributionName", distribution.get("distributorName"));
                item.add("orderNo", o.get("orderNo"));
                group.getAsJsonArray("list").add(item);
                group.addProperty("profitSum", money(dec(group, "profitSum").add(dec(distribution, "storeCommission"))));
            }
            return paged(call, new ArrayList<>(days.values()));
        });
        s.route("/Shop-Distribution-Web/payments/baseInfo", call -> {
            JsonObject info = s.object("brokerage").deepCopy();
            info.addProperty("paymentsBalance", money(DistributionRoutes.accountBalance(s, storeId(call))));
            return ShopServer.ok(info);
        });
        s.route("/Shop-Distribution-Web/payments/baseInfo/save", call -> {
            boolean warn = "1".equals(call.param("isBalanceWarning"));
            if (warn && !call.param("balanceWarningValue").matches("\\d+(\\.\\d{1,2})?")) {
                return ShopServer.fail("请输入正确的预警金额");
            }
            if (!call.param("phoneNumberStr").isEmpty() && !call.param("phoneNumberStr").matches("1\\d{10}")) {
                return ShopServer.fail("请输入正确的手机号");
            }
            JsonObject info = s.object("brokerage");
            for (String key : new String[]{"balanceWarningValue", "isBalanceWarning", "mailAddressStr", "phoneNumberStr",
                    "riskControlQuota", "status", "warningMethods"}) {
                info.addProperty(key, call.param(key));
            }
            return ShopServer.ok(null);
        });
    }

    /** The store of the request: the one sent, else the logged-in account's. */
    static String storeId(ShopServer.Call call) {
        String sent = call.param("storeId");
        return !sent.isEmpty() || call.user == null ? sent : call.user.get("storeId").getAsString();
    }

    /** The rows of a state list that belong to the store. */
    static List<JsonObject> rows(ShopServer s, String list, String storeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list(list)) {
            JsonElement store = e.getAsJsonObject().get("storeId");
            if (store != null && store.getAsString().equals(storeId)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject setting(ShopServer s, String storeId) {
        JsonObject all = s.object("withdrawSettings");
        if (!all.has(storeId)) {
            JsonObject setting = new JsonObject();
            setting.addProperty("withdrawType", "1");
            all.add(storeId, setting);
        }
        return all.getAsJsonObject(storeId);
    }

    static boolean paid(JsonObject order) {
        return "6".equals(order.get("payStatus").getAsString());
    }

    /** What the customer paid for the order. */
    static BigDecimal amount(JsonObject order) {
        return OrderRoutes.amounts(order)[2];
    }

    /** Paid own sales that reach the store's balance (cash stays in the till). */
    static List<JsonObject> ownIncome(ShopServer s, String storeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(s, "orders", storeId)) {
            if (paid(o) && !o.has("distribution") && !"Cash".equals(o.get("payType").getAsString())) {
                found.add(o);
            }
        }
        return found;
    }

    /** Paid distribution orders whose commission is in the given state ("1" settled, "2" pending). */
    static List<JsonObject> distributionOrders(ShopServer s, String storeId, String status) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(s, "orders", storeId)) {
            if (paid(o) && o.has("distribution")
                    && status.equals(o.getAsJsonObject("distribution").get("distributionStatus").getAsString())) {
                found.add(o);
            }
        }
        return found;
    }

    static BigDecimal commissions(ShopServer s, String storeId, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : distributionOrders(s, storeId, status)) {
            sum = sum.add(dec(o.getAsJsonObject("distribution"), "storeCommission"));
        }
        return sum;
    }

    /** Withdrawn from one account type, rejected requests (status 3) left out. */
    static BigDecimal withdrawn(ShopServer s, String storeId, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : rows(s, "withdrawals", storeId)) {
            if (type.equals(w.get("payAccountType").getAsString()) && w.get("status").getAsInt() != 3) {
                sum = sum.add(dec(w, "withdrawPrice"));
            }
        }
        return sum;
    }

    static BigDecimal ownBalance(ShopServer s, String storeId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : ownIncome(s, storeId)) {
            sum = sum.add(amount(o));
        }
        return sum.subtract(withdrawn(s, storeId, "1"));
    }

    static BigDecimal distributionBalance(ShopServer s, String storeId) {
        return commissions(s, storeId, "1").subtract(withdrawn(s, storeId, "2"));
    }

    /** A page of rows in the shape PageSupperBean reads: data plus current, pages, size, total. */
    static JsonObject paged(ShopServer.Call call, List<JsonObject> rows) {
        int page = Math.max(1, call.intParam("pageNo", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = ShopServer.ok(data);
        reply.addProperty("current", page);
        reply.addProperty("pages", (rows.size() + size - 1) / size);
        reply.addProperty("size", size);
        reply.addProperty("total", rows.size());
        return reply;
    }

    static BigDecimal dec(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() || v.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.getAsString());
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
