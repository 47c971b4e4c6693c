/*
 * Backend stand-in: the endpoints of part 08-workbench-store (the workbench's store part: cashier and
 * payments, shift settlement, gather-money binding, stock in and out, district and town lists,
 * customers, coupons, bonus goods).
 *
 * Everything is computed from store.data("08-workbench-store"), seeded from
 * stubs/backend/data/08-workbench-store.json: "stockOrders" (in and out orders), "towns" (by district),
 * "payTypes" (by POS and store), and what the endpoints add: "payments" (each payment taken at a POS),
 * "settlements" (the time a POS last settled), "posBinds" (the POS bound to each store), "trades"
 * (scan-code payments and how often they were polled). Payments and refunds also change the order's
 * state in part 07's order data.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.UUID;

final class StoreHandler implements Handler {
    static final String PART = "08-workbench-store";
    /** The seven payment types of a shift settlement, in the order the settlement screen reads them. */
    private static final String[][] SETTLE_TYPES = {
            {"1", "现金"}, {"2", "支付宝"}, {"3", "易付宝"}, {"4", "银行卡"}, {"5", "微信"}, {"6", "捷信"}, {"7", "优惠"}};
    /** A scan-code payment shows as paid from this poll on (the customer confirms on the phone meanwhile). */
    private static final int POLLS_BEFORE_PAID = 2;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        // shift settlement
        routes.add("/mst/settlement/getDailySettlement.tk", this::dailySettlement);
        routes.add("/mst/settlement/operator.tk", this::settleOperator);
        // gather-money binding
        routes.add("/mst/pos/bindPos.tk", this::bindPos);
        routes.add("/mst/pos/queryBindPos.tk", this::queryBindPos);
        // stock in and out
        routes.add("/mst/pos-order/inventory/getInventoryInList.tk", r -> stockList(r, "in"));
        routes.add("/mst/pos-order/inventory/getInventoryOutList.tk", r -> stockList(r, "out"));
        routes.add("/mst/pos-order/inventory/getInventoryOutInDetail.tk", this::stockDetail);
        routes.add("/mst/pos-order/inventory/saveCmmdtyImeiNo.tk", this::saveImei);
        routes.add("/mst/pos-order/saleOut/returnInFinish.tk", r -> finishStock(r, "in"));
        routes.add("/mst/pos-order/saleOut/saleOutFinish.tk", r -> finishStock(r, "out"));
        // towns of a district
        routes.add("/pos/pos-dh/storeInfo/getTownList.tk", this::townList);
        // payments
        routes.add("/pospay/posPay/getPayTypeByPosCode.tk", this::posPayTypes);
        routes.add("/trade/pay/queryStoreTradeList.tk", this::storeTradeList);
        routes.add("/order/pos-order/pay/checkPayOrder.tk", this::checkPayOrder);
        routes.add("/order/pos-order/pay/payOrder.tk", this::payOrder);
        routes.add("/order/pos-order/pay/unionPay.tk", this::unionPay);
        routes.add("/order/pos-order/pay/queryUnionPayStatus.tk", this::queryUnionPayStatus);
    }

    private JsonObject data() {
        JsonObject data = store.data(PART);
        for (String key : new String[]{"stockOrders", "payments", "trades", "posBinds", "settlements"}) {
            if (!data.has(key)) {
                data.add(key, "posBinds".equals(key) || "settlements".equals(key) ? new JsonObject() : new JsonArray());
            }
        }
        return data;
    }

    private static Reply ok(JsonElement data) {
        return OrdersHandler.ok(data);
    }

    private static Reply fail(String code, String msg) {
        return OrdersHandler.fail(code, msg);
    }

    private static String str(JsonObject o, String key) {
        return OrdersHandler.str(o, key);
    }

    /** The JSON object a request sends as its "content" form field. */
    private static JsonObject content(Request r) {
        String content = r.param("content");
        return content == null || content.isEmpty() ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text == null || text.isEmpty() ? "0" : text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- shift settlement ----------------------------------------------------------------------

    /** The payments taken at a POS since it last settled, summed by payment type. */
    private Reply dailySettlement(Request r) {
        JsonObject req = content(r);
        String posCode = str(req, "posCode");
        if (posCode.isEmpty()) {
            return fail("SETTLE_0001", "收银机编号为空");
        }
        String since = str(data().getAsJsonObject("settlements"), posCode);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal[] byType = new BigDecimal[SETTLE_TYPES.length];
        java.util.Arrays.fill(byType, BigDecimal.ZERO);
        String first = "";
        for (JsonElement e : data().getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            if (!posCode.equals(str(p, "posCode")) || str(p, "time").compareTo(since) <= 0) {
                continue;
            }
            if (first.isEmpty() || str(p, "time").compareTo(first) < 0) {
                first = str(p, "time");
            }
            BigDecimal value = amount(str(p, "amount"));
            total = total.add(value);
            for (int i = 0; i < SETTLE_TYPES.length; i++) {
                if (SETTLE_TYPES[i][0].equals(str(p, "payType"))) {
                    byType[i] = byType[i].add(value);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("startTime", since.isEmpty() ? (first.isEmpty() ? OrdersHandler.now() : first) : since);
        result.addProperty("storeName", storeName(str(req, "storeCode")));
        result.addProperty("posCode", posCode);
        result.addProperty("amount", money(total));
        JsonArray details = new JsonArray();
        for (int i = 0; i < SETTLE_TYPES.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("payType", SETTLE_TYPES[i][0]);
            d.addProperty("payTypeName", SETTLE_TYPES[i][1]);
            d.addProperty("amount", money(byType[i]));
            details.add(d);
        }
        result.add("payDetail", details);
        return ok(result);
    }

    /** operatorType "3" settles the POS: later settlements count from now. "1" (sign in) changes nothing. */
    private Reply settleOperator(Request r) {
        JsonObject req = content(r);
        String posCode = str(req, "posCode");
        if (posCode.isEmpty() || str(req, "storeCode").isEmpty()) {
            return fail("SETTLE_0001", "收银机编号或门店为空");
        }
        if ("3".equals(str(req, "operatorType"))) {
            data().getAsJsonObject("settlements").addProperty(posCode, OrdersHandler.now());
        }
        return ok(null);
    }

    private String storeName(String storeCode) {
        JsonArray stores = store.data("03-host").getAsJsonArray("stores");
        if (stores != null) {
            for (JsonElement e : stores) {
                if (storeCode.equals(str(e.getAsJsonObject(), "storeCode"))) {
                    return str(e.getAsJsonObject(), "storeName");
                }
            }
        }
        return "";
    }

    // ---- gather-money binding ------------------------------------------------------------------

    private Reply bindPos(Request r) {
        JsonObject req = content(r);
        String storeCode = str(req, "storeCode");
        String posName = str(req, "posName").trim();
        if (storeCode.isEmpty() || str(req, "posCode").isEmpty()) {
            return fail("000111", "门店或收银机编号为空");
        }
        if (posName.isEmpty()) {
            return fail("01", "请输入收银机名称");
        }
        JsonObject bound = data().getAsJsonObject("posBinds").getAsJsonObject(storeCode);
        if (bound != null && !str(bound, "posCode").equals(str(req, "posCode"))) {
            return fail("000111", "该门店已绑定其他收银机");
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("storeCode", storeCode);
        bind.addProperty("posCode", str(req, "posCode"));
        bind.addProperty("posName", posName);
        bind.addProperty("organization", str(req, "organization"));
        bind.addProperty("createUser", str(req, "createUser"));
        data().getAsJsonObject("posBinds").add(storeCode, bind);
        return ok(null);
    }

    /** Code 000000 with the bound POS, or 000005 when the store has none yet. */
    private Reply queryBindPos(Request r) {
        String storeCode = r.param("storeCode", "");
        JsonObject bound = data().getAsJsonObject("posBinds").getAsJsonObject(storeCode);
        if (bound == null) {
            return fail("000005", "该门店尚未绑定收银机");
        }
        return ok(bound);
    }

    // ---- stock in and out ----------------------------------------------------------------------

    /** A store's orders of one kind, filtered by the receiver's phone, one page at a time. */
    private Reply stockList(Request r, String kind) {
        String storeCode = r.param("storeCode", "");
        String phone = r.param("receiverPhone", "");
        int pageNum = Math.max(1, Integer.parseInt(r.param("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(r.param("pageSize", "10")));
        JsonArray all = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("stockOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (kind.equals(str(o, "kind")) && storeCode.equals(str(o, "storeCode"))
                    && (phone.isEmpty() || phone.equals(str(o, "receiverPhone")))) {
                all.add(o);
            }
        }
        int totalPages = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", String.valueOf(totalPages));
        result.add("dataList", page);
        return ok(result);
    }

    private JsonObject stockOrder(String storeCode, String outInId) {
        for (JsonElement e : data().getAsJsonArray("stockOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "outInId").equals(outInId) && (storeCode == null || storeCode.equals(str(o, "storeCode")))) {
                return o;
            }
        }
        return null;
    }

    private Reply stockDetail(Request r) {
        JsonObject o = stockOrder(r.param("storeCode", ""), r.param("outInId", ""));
        if (o == null) {
            return fail("STOCK_0001", "单据不存在");
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"outInId", "businessType", "receiverPhone", "outInStatus", "createTime", "imei",
                "remark", "operatorUser", "operatorUserName", "operatorUserPhone"}) {
            detail.addProperty(key, str(o, key));
        }
        return ok(detail);
    }

    private Reply saveImei(Request r) {
        JsonObject o = stockOrder(r.param("storeCode", ""), r.param("outInId", ""));
        if (o == null) {
            return fail("STOCK_0001", "单据不存在");
        }
        o.addProperty("imei", r.param("imeiNos", ""));
        return ok(null);
    }

    /** Stocks an order in or out: only a waiting order ("1") of that kind, and it becomes done ("2"). */
    private Reply finishStock(Request r, String kind) {
        JsonObject o = stockOrder(r.param("storeCode", ""), r.param("outInId", ""));
        if (o == null || !kind.equals(str(o, "kind"))) {
            return fail("STOCK_0001", "单据不存在");
        }
        if (!"1".equals(str(o, "outInStatus"))) {
            return fail("STOCK_0002", "in".equals(kind) ? "该单据已入库" : "该单据已出库或已锁定");
        }
        o.addProperty("outInStatus", "2");
        o.addProperty("imei", r.param("imei", ""));
        o.addProperty("remark", r.param("remark", ""));
        o.addProperty("operatorUser", r.param("createUser", ""));
        return ok(null);
    }

    // ---- towns ---------------------------------------------------------------------------------

    private Reply townList(Request r) {
        String distCode = r.param("distCode", "");
        JsonObject towns = data().getAsJsonObject("towns");
        JsonArray list = towns == null ? null : towns.getAsJsonArray(distCode);
        if (list == null) {
            return fail("TOWN_0001", "未查询到街道");
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : list) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("cityCode", r.param("cityCode", ""));
            t.addProperty("areaCode", distCode);
            result.add(t);
        }
        return ok(result);
    }

    // ---- payments ------------------------------------------------------------------------------

    /** The pay types a POS takes: the codes of its store's open trade types. */
    private Reply posPayTypes(Request r) {
        if (r.param("posCode", "").isEmpty()) {
            return fail("PAY_0001", "收银机编号为空");
        }
        JsonArray codes = new JsonArray();
        for (JsonElement e : tradeTypes()) {
            if ("1".equals(str(e.getAsJsonObject(), "activeFlag"))) {
                codes.add(str(e.getAsJsonObject(), "tradeCode"));
            }
        }
        return ok(codes);
    }

    private JsonArray tradeTypes() {
        JsonArray types = data().getAsJsonArray("tradeTypes");
        return types == null ? new JsonArray() : types;
    }

    private Reply storeTradeList(Request r) {
        if (r.param("storeCode", "").isEmpty()) {
            return fail("PAY_0001", "门店编码为空");
        }
        return ok(tradeTypes());
    }

    private JsonObject order(String orderCode) {
        JsonArray orders = store.data(OrdersHandler.PART).getAsJsonArray("orders");
        if (orders != null) {
            for (JsonElement e : orders) {
                if (orderCode.equals(str(e.getAsJsonObject(), "orderCode"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject returnOrder(String orderCode) {
        JsonArray orders = store.data(OrdersHandler.PART).getAsJsonArray("returnOrders");
        if (orders != null) {
            for (JsonElement e : orders) {
                if (orderCode.equals(str(e.getAsJsonObject(), "orderCode"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Checks an order before paying (or refunding) it and gives the pay code for this payment. */
    private Reply checkPayOrder(Request r) {
        JsonObject req = content(r);
        String orderCode = str(req, "orderCode");
        JsonObject order = order(orderCode);
        JsonObject refund = order == null ? returnOrder(orderCode) : null;
        if (order == null && refund == null) {
            return fail("PAY_0002", "订单不存在");
        }
        if (order != null && "1".equals(str(order, "payState"))) {
            return fail("PAY_0003", "订单已支付");
        }
        if ("6".equals(str(req, "payType")) && str(req, "contractNumber").length() < 13) {
            return fail("PAY_0004", "捷信合同号有误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", orderCode);
        result.addProperty("payCode", "P" + orderCode + str(req, "payType"));
        result.addProperty("payOrderCode", "6".equals(str(req, "payType")) ? "JX" + str(req, "contractNumber") : "");
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "成功");
        reply.add("resultData", result);
        return Reply.json(reply);
    }

    /**
     * Records the payments of an order and marks it paid; for a return order the payments are refunds
     * and it becomes refunded.
     */
    private Reply payOrder(Request r) {
        JsonObject req = content(r);
        String orderCode = str(req, "orderCode");
        JsonObject order = order(orderCode);
        JsonObject refund = order == null ? returnOrder(orderCode) : null;
        if (order == null && refund == null) {
            return fail("PAY_0002", "订单不存在");
        }
        JsonArray payInfo = req.getAsJsonArray("payInfo");
        if (payInfo == null || payInfo.size() == 0) {
            return fail("PAY_0005", "支付信息为空");
        }
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement e : payInfo) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "payCode").isEmpty() || amount(str(p, "payAmount")).signum() <= 0) {
                return fail("PAY_0005", "支付信息有误");
            }
            paid = paid.add(amount(str(p, "payAmount")));
        }
        JsonObject target = order != null ? order : refund;
        BigDecimal due = amount(str(target, order != null ? "payAmount" : "refundAmount"));
        if (due.signum() > 0 && paid.compareTo(due) != 0) {
            return fail("PAY_0006", "支付金额与订单金额不符");
        }
        for (JsonElement e : payInfo) {
            JsonObject p = e.getAsJsonObject();
            recordPayment(str(p, "posCode"), str(p, "payType"),
                    (order != null ? "" : "-") + str(p, "payAmount"), orderCode);
        }
        if (order != null) {
            markPaid(order, paid);
        } else {
            refund.addProperty("orderState", "8");
            refund.addProperty("orderStateText", "已退款");
            refund.addProperty("payState", "1");
        }
        return Reply.json(paymentResult(target, paid));
    }

    private void recordPayment(String posCode, String payType, String amount, String orderCode) {
        JsonObject payment = new JsonObject();
        payment.addProperty("posCode", posCode);
        payment.addProperty("payType", payType);
        payment.addProperty("amount", amount);
        payment.addProperty("orderCode", orderCode);
        payment.addProperty("time", OrdersHandler.now());
        data().getAsJsonArray("payments").add(payment);
    }

    private static void markPaid(JsonObject order, BigDecimal paid) {
        order.addProperty("payState", "1");
        order.addProperty("orderState", "5");
        order.addProperty("orderStateText", "已支付");
        order.addProperty("paidAmount", money(paid));
        order.addProperty("payTime", OrdersHandler.now());
        order.addProperty("tradeBtn", "0");
        order.addProperty("cancelOrderBtn", "0");
    }

    private static JsonObject paymentResult(JsonObject order, BigDecimal paid) {
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", str(order, "orderCode"));
        result.addProperty("orderAmount", str(order, "orderAmount"));
        result.addProperty("payAmount", money(paid));
        result.addProperty("discountAmount", str(order, "discountAmount"));
        result.addProperty("payTime", OrdersHandler.now());
        result.addProperty("cashierName", str(order, "salemanName"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "成功");
        reply.add("resultData", result);
        return reply;
    }

    /**
     * Takes a payment by the customer's pay code (18 digits): the store must have the scan-code trade
     * type open, and the order must be unpaid. The trade is pending until polled.
     */
    private Reply unionPay(Request r) {
        String orderCode = r.param("orderCode", "");
        String payCode = r.param("payCode", "");
        JsonObject order = order(orderCode);
        if (order == null) {
            return fail("PAY_0002", "订单不存在");
        }
        if ("1".equals(str(order, "payState"))) {
            return fail("PAY_0003", "订单已支付");
        }
        if (!payCode.matches("\\d{18}")) {
            return fail("PAY_0007", "付款码无效，请顾客刷新付款码");
        }
        if (amount(r.param("tradeAmount", "")).signum() <= 0) {
            return fail("PAY_0005", "收款金额有误");
        }
        JsonObject trade = new JsonObject();
        trade.addProperty("serialNo", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        trade.addProperty("orderCode", orderCode);
        trade.addProperty("storeCode", r.param("storeCode", ""));
        trade.addProperty("tradeCode", r.param("tradeCode", ""));
        trade.addProperty("tradeAmount", r.param("tradeAmount", ""));
        trade.addProperty("polls", 0);
        trade.addProperty("tradeStatus", "0");
        data().getAsJsonArray("trades").add(trade);
        JsonObject result = new JsonObject();
        result.addProperty("serialNo", str(trade, "serialNo"));
        result.addProperty("orderCode", orderCode);
        result.addProperty("storeCode", str(trade, "storeCode"));
        return ok(result);
    }

    /** Status "0" (waiting for the customer) until the trade has been polled enough, then "1" (paid). */
    private Reply queryUnionPayStatus(Request r) {
        String serialNo = r.param("serialNo", "");
        for (JsonElement e : data().getAsJsonArray("trades")) {
            JsonObject trade = e.getAsJsonObject();
            if (!serialNo.equals(str(trade, "serialNo"))) {
                continue;
            }
            int polls = trade.get("polls").getAsInt() + 1;
            trade.addProperty("polls", polls);
            if ("0".equals(str(trade, "tradeStatus")) && polls >= POLLS_BEFORE_PAID) {
                trade.addProperty("tradeStatus", "1");
                JsonObject order = order(str(trade, "orderCode"));
                if (order != null) {
                    markPaid(order, amount(str(trade, "tradeAmount")));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("serialNo", serialNo);
            result.addProperty("tradeStatus", str(trade, "tradeStatus"));
            return ok(result);
        }
        return fail("PAY_0008", "交易不存在");
    }
}
