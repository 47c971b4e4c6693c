/*
 * Backend stand-in: the workbench store endpoints (the workbench's store part: cashier and
 * payments, shift settlement, gather-money binding, stock in and out, district and town lists,
 * customers, coupons, bonus goods).
 *
 * Everything is computed from store.data("workbench-store"), seeded from
 * stubs/backend/data/workbench-store.json: "stockOrders" (in and out orders), "towns" (by district),
 * "payTypes" (by POS and store), and what the endpoints add: "payments" (each payment taken at a POS),
 * "settlements" (the time a POS last settled), "posBinds" (the POS bound to each store), "trades"
 * (scan-code payments and how often they were polled). Payments and refunds also change the order's
 * state in the workbench orders' data, and a payment goes on the order's pay info (and its cashier on the order).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.UUID;

final class StoreHandler implements Handler {
    static final String PART = "workbench-store";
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
        // my customers, customer details, add customer
        routes.add("/mst/pos-cart/customer/getCustListConfig.tk", this::customerListConfig);
        routes.add("/mst/pos-cart/customer/getCustomerList.tk", this::customerList);
        routes.add("/mst/pos-cart/customer/queryCustomerInfo.tk", this::customerInfo);
        routes.add("/mst/pos-cart/customer/getCustConfig.tk", r -> ok(data().getAsJsonObject("custConfig")));
        routes.add("/mst/pos-cart/customer/saveCustomerInfo.tk", this::saveCustomer);
        routes.add("/mst/pos-cart/customer/saveCustAndSendCoupon.tk", this::saveCustomerAndSendCoupon);
        routes.add("/mst/pos-cart/customer/getFollowRecord.tk", this::followRecords);
        routes.add("/mst/pos-cart/customer/getFollowPhrase.tk", this::followPhrases);
        routes.add("/mst/pos-cart/customer/addFollowRecord.tk", this::addFollowRecord);
        routes.add("/mst/pos-cart/customer/getCouponList.tk", this::customerCoupons);
        // coupons
        routes.add("/pos/pos-cart/coupon/getAvailableCouponList.tk", this::storeCoupons);
        routes.add("/pos/pos-cart/coupon/getCouponDetail.tk", this::couponDetail);
        routes.add("/pos/pos-cart/coupon/checkCouponGetCondition.tk", this::couponGetCondition);
        routes.add("/pos/pos-cart/coupon/sendVerifyCode.tk", this::sendVerifyCode);
        routes.add("/pos/pos-cart/coupon/distributeCoupon.tk", this::distributeCoupon);
        routes.add("/pos/pos-cart/coupon/confirmRefundCoupon.tk", this::refundCoupon);
        routes.add("/pos/pos-cart/coupon/getRefundCouponRecordList.tk", this::refundRecords);
        routes.add("/cartservice/pos-cart/coupon/getDistributeCouponRecordList.tk", this::distributeRecords);
        routes.add("/cartservice/pos-cart/coupon/getCouponTodayIncome.tk", this::todayIncome);
        routes.add("/pos/pos-cart/coupon/queryAvailableCoupons.tk", this::queryOrderCoupons);
        routes.add("/pos/pos-cart/coupon/checkUserHaveCoupon.tk", this::checkUserHaveCoupon);
        routes.add("/pos/pos-cart/coupon/validateCoupon.tk", this::validateOrderCoupon);
        // bonus goods
        routes.add("/mst/pos-cart/commision/getCommisionGoodsList.tk", this::bonusGoods);
    }

    private JsonObject data() {
        JsonObject data = store.data(PART);
        for (String key : new String[]{"stockOrders", "payments", "trades", "posBinds", "settlements", "customers",
                "followRecords", "couponTemplates", "couponRecords", "refundRecords", "bonusGoods", "verifyCodes"}) {
            if (!data.has(key)) {
                data.add(key, "posBinds".equals(key) || "settlements".equals(key) || "verifyCodes".equals(key)
                        ? new JsonObject() : new JsonArray());
            }
        }
        return data;
    }

    /**
     * The store a code stands for: the data's "storeAliases" map other parts' codes of the same store (the
     * employee login's "S0001" is the host data's "7610") onto the codes this part's data uses.
     */
    private String store(String code) {
        JsonObject aliases = data().getAsJsonObject("storeAliases");
        return aliases != null && code != null && aliases.has(code) ? aliases.get(code).getAsString() : code;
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
        result.addProperty("storeName", storeName(store(str(req, "storeCode"))));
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
        if (posCode.isEmpty() || store(str(req, "storeCode")).isEmpty()) {
            return fail("SETTLE_0001", "收银机编号或门店为空");
        }
        if ("3".equals(str(req, "operatorType"))) {
            data().getAsJsonObject("settlements").addProperty(posCode, OrdersHandler.now());
        }
        return ok(null);
    }

    private String storeName(String storeCode) {
        JsonObject found = HostHandler.storeOf(store, storeCode);
        return found == null ? "" : str(found, "storeName");
    }

    // ---- gather-money binding ------------------------------------------------------------------

    private Reply bindPos(Request r) {
        JsonObject req = content(r);
        String storeCode = store(str(req, "storeCode"));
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
        String storeCode = store(r.param("storeCode", ""));
        JsonObject bound = data().getAsJsonObject("posBinds").getAsJsonObject(storeCode);
        if (bound == null) {
            return fail("000005", "该门店尚未绑定收银机");
        }
        return ok(bound);
    }

    // ---- stock in and out ----------------------------------------------------------------------

    /** A store's orders of one kind, filtered by the receiver's phone, one page at a time. */
    private Reply stockList(Request r, String kind) {
        String storeCode = store(r.param("storeCode", ""));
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
        JsonObject o = stockOrder(store(r.param("storeCode", "")), r.param("outInId", ""));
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
        JsonObject o = stockOrder(store(r.param("storeCode", "")), r.param("outInId", ""));
        if (o == null) {
            return fail("STOCK_0001", "单据不存在");
        }
        o.addProperty("imei", r.param("imeiNos", ""));
        return ok(null);
    }

    /** Stocks an order in or out: only a waiting order ("1") of that kind, and it becomes done ("2"). */
    private Reply finishStock(Request r, String kind) {
        JsonObject o = stockOrder(store(r.param("storeCode", "")), r.param("outInId", ""));
        JsonObject staff = staff(r);
        if (o == null && staff != null && str(staff, "userCode").equals(r.param("storeCode", ""))) {
            // the in-order page sends the staff's user code there: an order of one of the staff's stores
            JsonObject any = stockOrder(null, r.param("outInId", ""));
            o = any != null && staff.getAsJsonArray("stores").contains(new com.google.gson.JsonPrimitive(str(any, "storeCode"))) ? any : null;
        }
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

    /** The pay types of a store of the data: any other code (a POS code, an empty one) is refused. */
    private Reply storeTradeList(Request r) {
        if (storeName(store(r.param("storeCode", ""))).isEmpty()) {
            return fail("PAY_0001", "门店不存在");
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
            if (order != null) {
                addPayInfo(order, str(p, "payType"), str(p, "payAmount"), str(p, "payCode"), staff(r));
            }
        }
        if (order != null) {
            markPaid(order, paid);
        } else {
            refund.addProperty("orderState", "8");
            refund.addProperty("orderStateText", "已退款");
            refund.addProperty("payState", "1");
        }
        return Reply.json(paymentResult(target, paid, payInfo));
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

    /** A payment on the order's pay info and its cashier (the signed-in staff member), as the seed's paid orders carry them, named by the store's trade types. */
    private void addPayInfo(JsonObject order, String payType, String amount, String payCode, JsonObject cashier) {
        JsonObject info = new JsonObject();
        info.addProperty("payType", payType);
        info.addProperty("payTypeText", "");
        for (JsonElement e : tradeTypes()) {
            if (payType.equals(str(e.getAsJsonObject(), "tradeCode"))) {
                info.addProperty("payTypeText", str(e.getAsJsonObject(), "tradeCodeName"));
            }
        }
        info.addProperty("payAmount", money(amount(amount)));
        info.addProperty("payTime", OrdersHandler.now());
        info.addProperty("payCode", payCode);
        order.getAsJsonArray("payInfo").add(info);
        order.addProperty("cashierName", cashier == null ? "" : str(cashier, "userName"));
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

    /** The paid order (PaymentValidateResult): its goods and consignee, and the payments just taken. */
    private static JsonObject paymentResult(JsonObject order, BigDecimal paid, JsonArray payments) {
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", str(order, "orderCode"));
        result.addProperty("orderAmount", str(order, "orderAmount"));
        result.addProperty("payAmount", money(paid));
        result.addProperty("discountAmount", str(order, "discountAmount"));
        result.addProperty("payTime", OrdersHandler.now());
        result.addProperty("cashierName", str(order, "salemanName"));
        result.addProperty("cashierTelephone", str(order, "salemanPhone"));
        JsonArray items = new JsonArray();
        if (order.has("orderGroupInfo")) {
            for (JsonElement group : order.getAsJsonArray("orderGroupInfo")) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("orderItemList")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cmmdtyName", str(e.getAsJsonObject(), "cmmdtyName"));
                    item.addProperty("arrivalTime", str(e.getAsJsonObject(), "deliveryTime"));
                    items.add(item);
                }
            }
        }
        result.add("orderItem", items);
        if (order.has("orderDeliveryInfo")) {
            JsonObject delivery = new JsonObject();
            for (String key : new String[]{"receiverName", "receiverPhone", "provinceName", "cityName", "districtName",
                    "townName", "buyerAddress"}) {
                delivery.addProperty(key, str(order.getAsJsonObject("orderDeliveryInfo"), key));
            }
            result.add("orderDelivery", delivery);
        }
        JsonArray payInfo = new JsonArray();
        for (JsonElement e : payments) {
            JsonObject pay = new JsonObject();
            pay.addProperty("payType", str(e.getAsJsonObject(), "payType"));
            pay.addProperty("payAmount", str(e.getAsJsonObject(), "payAmount"));
            payInfo.add(pay);
        }
        result.add("payInfo", payInfo);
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
        trade.addProperty("storeCode", store(r.param("storeCode", "")));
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
                    addPayInfo(order, str(trade, "tradeCode"), str(trade, "tradeAmount"), serialNo, staff(r));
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

    // ---- customers -----------------------------------------------------------------------------

    /** The signed-in staff member (the host data's account of the session cookie), or null. */
    private JsonObject staff(Request r) {
        String username = store.account(r.cookie("TGC"));
        JsonObject host = store.data("host");
        if (username == null || !host.has("accounts")) {
            return null;
        }
        for (JsonElement e : host.getAsJsonArray("accounts")) {
            if (username.equals(str(e.getAsJsonObject(), "username"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String optionName(JsonArray options, String code) {
        if (options == null || code == null) {
            return "";
        }
        for (JsonElement e : options) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private JsonArray option(String kind) {
        return data().getAsJsonObject("custConfig").getAsJsonArray(kind);
    }

    private Reply customerListConfig(Request r) {
        JsonObject config = new JsonObject();
        config.add("intentionCategory", option("intentionCategory").deepCopy());
        config.add("intentionTag", option("intentionTag").deepCopy());
        return ok(config);
    }

    private JsonObject customer(String storeCode, String mobile, String custStoreId) {
        for (JsonElement e : data().getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!storeCode.isEmpty() && !storeCode.equals(str(c, "storeCode"))) {
                continue;
            }
            if (!mobile.isEmpty() && mobile.equals(str(c, "mobile"))
                    || !custStoreId.isEmpty() && custStoreId.equals(str(c, "custStoreId"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject listRow(JsonObject c) {
        JsonObject row = new JsonObject();
        row.addProperty("custName", str(c, "name"));
        row.addProperty("custStoreId", str(c, "custStoreId"));
        row.addProperty("custMobile", str(c, "mobile"));
        row.addProperty("custHeadImgUrl", "");
        row.addProperty("intentionTag", str(c, "intentionTag"));
        row.addProperty("intentionTagText", optionName(option("intentionTag"), str(c, "intentionTag")));
        row.addProperty("intentionTotalAmount", str(c, "intentionTotalAmount"));
        row.addProperty("followStaffName", str(c, "followStaffName"));
        row.addProperty("followTime", str(c, "followTime"));
        row.addProperty("purchaseTag", str(c, "purchaseTag"));
        row.addProperty("purchaseTagText", "1".equals(str(c, "purchaseTag")) ? "已购买" : "未购买");
        row.addProperty("custSource", str(c, "custSource"));
        row.addProperty("custSourceText", "1".equals(str(c, "custSource")) ? "门店录入" : "线上");
        row.addProperty("sex", str(c, "sex"));
        row.addProperty("sexText", optionName(option("sex"), str(c, "sex")));
        row.addProperty("recentPurchaseTime", str(c, "latestPurchaseTime"));
        row.addProperty("purchaseTime", str(c, "latestPurchaseTime"));
        row.addProperty("snCustNum", str(c, "snCustNum"));
        return row;
    }

    /**
     * The store's customers: by name or mobile (part of it), intention tag, intention categories (any of the
     * comma-separated codes), intended amount and purchase time ranges; sorted by follow time (orderType "1",
     * the default) or intended amount ("2"), newest / largest first unless orderFlag is "1"; paged.
     */
    private Reply customerList(Request r) {
        String storeCode = store(r.param("storeCode", ""));
        String name = r.param("name", "");
        String mobile = r.param("mobile", "");
        String tag = r.param("intentionTag", "");
        String categories = r.param("intentionCategory", "");
        BigDecimal down = r.param("expectedAmountDown", "").isEmpty() ? null : amount(r.param("expectedAmountDown"));
        BigDecimal up = r.param("expectedAmountUp", "").isEmpty() ? null : amount(r.param("expectedAmountUp"));
        String timeStart = r.param("purchaseTimeStart", "");
        String timeEnd = r.param("purchaseTimeEnd", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!storeCode.equals(str(c, "storeCode"))) {
                continue;
            }
            if (!name.isEmpty() && !str(c, "name").contains(name) && !str(c, "mobile").contains(name)) {
                continue;
            }
            if (!mobile.isEmpty() && !str(c, "mobile").contains(mobile)) {
                continue;
            }
            if (!tag.isEmpty() && !tag.equals(str(c, "intentionTag"))) {
                continue;
            }
            if (!categories.isEmpty()) {
                boolean any = false;
                for (JsonElement ic : c.getAsJsonArray("intentionCategoryList")) {
                    any |= java.util.Arrays.asList(categories.split(",")).contains(str(ic.getAsJsonObject(), "intentionCategory"));
                }
                if (!any) {
                    continue;
                }
            }
            BigDecimal total = amount(str(c, "intentionTotalAmount"));
            if (down != null && total.compareTo(down) < 0 || up != null && total.compareTo(up) > 0) {
                continue;
            }
            String bought = str(c, "latestPurchaseTime");
            if (!timeStart.isEmpty() && bought.compareTo(timeStart) < 0 || !timeEnd.isEmpty() && bought.compareTo(timeEnd) > 0) {
                continue;
            }
            rows.add(c);
        }
        final boolean byAmount = "2".equals(r.param("orderType", "1"));
        final boolean ascending = "1".equals(r.param("orderFlag", ""));
        rows.sort((a, b) -> {
            int cmp = byAmount ? amount(str(a, "intentionTotalAmount")).compareTo(amount(str(b, "intentionTotalAmount")))
                    : str(a, "followTime").compareTo(str(b, "followTime"));
            return ascending ? cmp : -cmp;
        });
        int size = Math.max(1, OrdersHandler.parse(r.param("pageSize", "10")));
        int page = Math.max(1, OrdersHandler.parse(r.param("pageNumber", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(listRow(rows.get(i)));
        }
        return ok(out);
    }

    private JsonObject customerInfoData(JsonObject c) {
        JsonObject base = new JsonObject();
        for (String key : new String[]{"mobile", "sex", "age", "name", "snCustNum", "custBaseId", "custSource"}) {
            base.addProperty(key, str(c, key));
        }
        base.addProperty("custHeadImgUrl", "");
        base.addProperty("sexText", optionName(option("sex"), str(c, "sex")));
        base.addProperty("ageText", optionName(option("age"), str(c, "age")));
        base.addProperty("custSourceText", "1".equals(str(c, "custSource")) ? "门店录入" : "线上");
        JsonObject custStore = new JsonObject();
        for (String key : new String[]{"intentionTag", "earliestPurchaseTime", "latestPurchaseTime", "intentionTotalAmount",
                "remark", "storeCode", "custStoreId"}) {
            custStore.addProperty(key, str(c, key));
        }
        custStore.addProperty("intentionTagText", optionName(option("intentionTag"), str(c, "intentionTag")));
        JsonArray categories = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("intentionCategoryList")) {
            JsonObject ic = e.getAsJsonObject().deepCopy();
            ic.addProperty("intentionCategoryText", optionName(option("intentionCategory"), str(ic, "intentionCategory")));
            categories.add(ic);
        }
        JsonObject storeInfo = new JsonObject();
        storeInfo.add("custStore", custStore);
        storeInfo.add("intentionCategoryList", categories);
        storeInfo.add("intentionGoodsList", c.getAsJsonArray("intentionGoodsList").deepCopy());
        JsonObject info = new JsonObject();
        info.add("custBaseInfo", base);
        info.add("custStoreInfo", storeInfo);
        return info;
    }

    /** A store's customer by mobile; a mobile that is not yet a customer of the store answers with no data. */
    private Reply customerInfo(Request r) {
        String mobile = r.param("mobile", "");
        if (mobile.isEmpty()) {
            return fail("CUST_0001", "手机号为空");
        }
        JsonObject c = customer(store(r.param("storeCode", "")), mobile, "");
        return ok(c == null ? null : customerInfoData(c));
    }

    /** Creates or updates (by store and mobile) the customer in a SaveCustomerInfoParams; null if refused. */
    private JsonObject upsertCustomer(JsonObject params, Request r, String[] refusal) {
        JsonObject base = params.has("custBaseInfo") ? params.getAsJsonObject("custBaseInfo") : new JsonObject();
        JsonObject storeInfo = params.has("custStoreInfo") ? params.getAsJsonObject("custStoreInfo") : new JsonObject();
        JsonObject custStore = storeInfo.has("custStore") ? storeInfo.getAsJsonObject("custStore") : new JsonObject();
        String mobile = str(base, "mobile").trim();
        String storeCode = store(str(custStore, "storeCode"));
        if (!mobile.matches("1\\d{10}")) {
            refusal[0] = "CUST_0002";
            refusal[1] = "请输入正确的手机号";
            return null;
        }
        if (storeCode.isEmpty()) {
            refusal[0] = "CUST_0003";
            refusal[1] = "门店编码为空";
            return null;
        }
        JsonObject c = customer(storeCode, mobile, "");
        if (c == null) {
            c = new JsonObject();
            c.addProperty("storeCode", storeCode);
            c.addProperty("mobile", mobile);
            c.addProperty("custStoreId", "CS" + System.nanoTime());
            c.addProperty("custBaseId", "CB" + System.nanoTime());
            c.addProperty("snCustNum", "70" + mobile.substring(3));
            c.addProperty("custSource", "1");
            c.addProperty("purchaseTag", "0");
            data().getAsJsonArray("customers").add(c);
        }
        c.addProperty("name", str(base, "name"));
        c.addProperty("sex", str(base, "sex"));
        c.addProperty("age", str(base, "age"));
        for (String key : new String[]{"intentionTag", "earliestPurchaseTime", "latestPurchaseTime", "remark"}) {
            if (custStore.has(key) && !custStore.get(key).isJsonNull()) {
                c.addProperty(key, str(custStore, key));
            }
        }
        JsonArray categories = storeInfo.has("intentionCategoryList") ? storeInfo.getAsJsonArray("intentionCategoryList") : new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : categories) {
            total = total.add(amount(str(e.getAsJsonObject(), "expectedPurchaseAmount")));
        }
        c.add("intentionCategoryList", categories.deepCopy());
        c.addProperty("intentionTotalAmount", money(total));
        JsonArray goods = new JsonArray();
        if (storeInfo.has("intentionGoodsList")) {
            for (JsonElement e : storeInfo.getAsJsonArray("intentionGoodsList")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                JsonObject product = GoodsHandler.find(store, str(g, "goodsCode"));
                g.addProperty("goodsName", product == null ? str(g, "goodsCode") : str(product, "goodsName"));
                g.addProperty("imageUrl", "");
                g.addProperty("sellingPrice", product == null ? "" : str(product, "price"));
                goods.add(g);
            }
        }
        c.add("intentionGoodsList", goods);
        JsonObject staff = staff(r);
        c.addProperty("followStaffName", staff == null ? "" : str(staff, "userName"));
        c.addProperty("followTime", OrdersHandler.now());
        if (!c.has("intentionTag")) {
            c.addProperty("intentionTag", "");
        }
        return c;
    }

    private Reply saveCustomer(Request r) {
        String[] refusal = new String[2];
        JsonObject c = upsertCustomer(content(r), r, refusal);
        if (c == null) {
            return fail(refusal[0], refusal[1]);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "保存成功");
        reply.addProperty("data", str(c, "custStoreId"));
        return Reply.json(reply);
    }

    /** Saves the customer, then gives them one coupon of the template (as the coupon list's "send to customer"). */
    private Reply saveCustomerAndSendCoupon(Request r) {
        JsonObject params = content(r);
        JsonObject template = template(str(params, "couponTemplateId"));
        if (template == null) {
            return fail("DAS_COUPON_01002", "券不存在");
        }
        if (template.get("currentNum").getAsInt() == 0) {
            return fail("DAS_COUPON_ASS_COUPON_0044", "该券已发完");
        }
        String[] refusal = new String[2];
        JsonObject c = upsertCustomer(params.has("custBaseStoreInfo") ? params.getAsJsonObject("custBaseStoreInfo") : new JsonObject(), r, refusal);
        if (c == null) {
            return fail(refusal[0], refusal[1]);
        }
        if (received(str(c, "mobile"), str(template, "couponTemplateId"))) {
            return fail("DAS_COUPON_ASS_COUPON_0045", "该顾客已领过这张券");
        }
        issueCoupon(template, c, str(c, "name"), "", r);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "发券成功");
        return Reply.json(reply);
    }

    private Reply followRecords(Request r) {
        String custStoreId = r.param("custStoreId", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("followRecords")) {
            if (custStoreId.equals(str(e.getAsJsonObject(), "custStoreId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> str(b, "followTime").compareTo(str(a, "followTime")));
        int size = Math.max(1, OrdersHandler.parse(r.param("pageSize", "10")));
        int page = Math.max(1, OrdersHandler.parse(r.param("pageNumber", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i).deepCopy());
        }
        return ok(out);
    }

    /** Phrase type "1": follow-up contents; "2": results of a phone call. */
    private Reply followPhrases(Request r) {
        JsonObject phrases = data().getAsJsonObject("followPhrases");
        String type = r.param("phraseType", "1");
        return ok(phrases.has(type) ? phrases.getAsJsonArray(type) : new JsonArray());
    }

    /** A new follow record (record type "1" a phone call's result, "2" a follow-up note) for a customer of the store. */
    private Reply addFollowRecord(Request r) {
        String result = r.param("returnVisitResult", "").trim();
        if (result.isEmpty()) {
            return fail("CUST_0004", "请填写跟进内容");
        }
        JsonObject c = customer(store(r.param("storeCode", "")), r.param("mobile", ""), r.param("custStoreId", ""));
        if (c == null) {
            return fail("CUST_0005", "顾客不存在");
        }
        JsonObject staff = staff(r);
        String now = OrdersHandler.now();
        JsonObject record = new JsonObject();
        record.addProperty("custFollowRecordId", "FR" + System.nanoTime());
        record.addProperty("custStoreId", str(c, "custStoreId"));
        record.addProperty("storeCode", str(c, "storeCode"));
        record.addProperty("followStaffNo", staff == null ? "" : str(staff, "userCode"));
        record.addProperty("followStaffName", staff == null ? "" : str(staff, "userName"));
        record.addProperty("followDate", now.substring(0, 10));
        record.addProperty("followTime", now);
        String type = r.param("recordType", "2");
        record.addProperty("recordType", type);
        record.addProperty("recordTypeText", "1".equals(type) ? "电话回访" : "跟进记录");
        record.addProperty("returnVisitResult", result);
        data().getAsJsonArray("followRecords").add(record);
        c.addProperty("followTime", now);
        c.addProperty("followStaffName", str(record, "followStaffName"));
        return ok(new com.google.gson.JsonPrimitive(str(record, "custFollowRecordId")));
    }

    /** The coupons given to a customer (by customer number or mobile). */
    private Reply customerCoupons(Request r) {
        JsonObject c = null;
        String snCustNum = r.param("snCustNum", "");
        for (JsonElement e : data().getAsJsonArray("customers")) {
            if (!snCustNum.isEmpty() && snCustNum.equals(str(e.getAsJsonObject(), "snCustNum"))) {
                c = e.getAsJsonObject();
            }
        }
        String mobile = c != null ? str(c, "mobile") : r.param("mobile", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (!mobile.isEmpty() && mobile.equals(str(rec, "telephoneNum"))) {
                JsonObject template = template(str(rec, "couponTemplateId"));
                JsonObject row = new JsonObject();
                row.addProperty("couponNo", str(rec, "couponNo"));
                row.addProperty("couponTemplateId", str(rec, "couponTemplateId"));
                row.addProperty("couponType", str(rec, "couponType"));
                row.addProperty("couponTypeName", str(rec, "couponTypeName"));
                row.addProperty("couponTitle", str(rec, "couponTitle"));
                row.addProperty("couponValue", str(rec, "couponPreValue"));
                row.addProperty("couponScope", template == null ? "" : str(template, "couponScope"));
                row.addProperty("couponLimitValueMsg", template == null ? "" : str(template, "couponLimitValueMsg"));
                row.addProperty("couponLimitDateMsg", template == null ? "" : str(template, "couponLimitDateMsg"));
                row.addProperty("couponStatus", str(rec, "couponStatus"));
                out.add(row);
            }
        }
        return ok(out);
    }

    // ---- coupons -------------------------------------------------------------------------------

    private JsonObject template(String templateId) {
        for (JsonElement e : data().getAsJsonArray("couponTemplates")) {
            if (str(e.getAsJsonObject(), "couponTemplateId").equals(templateId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean received(String mobile, String templateId) {
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (mobile.equals(str(rec, "telephoneNum")) && templateId.equals(str(rec, "couponTemplateId"))
                    && !"3".equals(str(rec, "couponStatus"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject templateRow(JsonObject t) {
        JsonObject row = t.deepCopy();
        int left = t.get("currentNum").getAsInt();
        row.addProperty("currentNumMsg", left < 0 ? "不限量" : "剩余" + left + "张");
        return row;
    }

    /** The store's coupon templates that can be given out (any left), paged. */
    private Reply storeCoupons(Request r) {
        String storeCode = store(r.param("storeCode", ""));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("couponTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (storeCode.equals(str(t, "storeCode")) && t.get("currentNum").getAsInt() != 0) {
                rows.add(t);
            }
        }
        int size = Math.max(1, OrdersHandler.parse(r.param("pageSize", "20")));
        int page = Math.max(1, OrdersHandler.parse(r.param("pageNum", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(templateRow(rows.get(i)));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.addProperty("totalPageCount", (rows.size() + size - 1) / size);
        result.add("dataList", list);
        return ok(result);
    }

    private Reply couponDetail(Request r) {
        JsonObject t = template(r.param("couponTemplateId", ""));
        return t == null ? fail("DAS_COUPON_01002", "券不存在") : ok(templateRow(t));
    }

    /** data "false": the mobile has not received the coupon yet (so it can); "true": it has. */
    private Reply couponGetCondition(Request r) {
        String mobile = r.param("telephoneNum", "");
        if (template(r.param("couponTemplateId", "")) == null) {
            return fail("DAS_COUPON_01002", "券不存在");
        }
        return ok(new com.google.gson.JsonPrimitive(String.valueOf(received(mobile, r.param("couponTemplateId", "")))));
    }

    /** The stand-in "sends" the last six digits of the mobile as the code. */
    private Reply sendVerifyCode(Request r) {
        String mobile = r.param("telephoneNum", "");
        if (!mobile.matches("1\\d{10}")) {
            return fail("DAS_COUPON_1101", "手机号格式不正确");
        }
        data().getAsJsonObject("verifyCodes").addProperty(mobile, mobile.substring(5));
        return ok(null);
    }

    private JsonObject issueCoupon(JsonObject template, JsonObject customer, String guestName, String userIntent, Request r) {
        JsonObject staff = staff(r);
        JsonObject rec = new JsonObject();
        rec.addProperty("couponNo", "CP" + System.nanoTime());
        rec.addProperty("couponTemplateId", str(template, "couponTemplateId"));
        rec.addProperty("storeCode", str(template, "storeCode"));
        rec.addProperty("memberCode", customer == null ? "" : str(customer, "snCustNum"));
        rec.addProperty("telephoneNum", customer == null ? "" : str(customer, "mobile"));
        rec.addProperty("guestName", guestName);
        rec.addProperty("couponType", str(template, "couponType"));
        rec.addProperty("couponTypeName", str(template, "couponTypeName"));
        rec.addProperty("couponTitle", str(template, "couponTitle"));
        rec.addProperty("couponValue", template.get("couponValue").getAsInt());
        rec.addProperty("couponPreValue", str(template, "couponPreValue"));
        rec.addProperty("couponStatus", "1");
        rec.addProperty("couponStatusName", "未使用");
        rec.addProperty("couponDate", OrdersHandler.now());
        rec.addProperty("operateUser", staff == null ? "" : str(staff, "userId"));
        rec.addProperty("operateUserName", staff == null ? "" : str(staff, "userName"));
        rec.addProperty("userIntent", userIntent);
        data().getAsJsonArray("couponRecords").add(rec);
        int left = template.get("currentNum").getAsInt();
        if (left > 0) {
            template.addProperty("currentNum", left - 1);
        }
        return rec;
    }

    /** Gives a coupon to a customer by mobile and the code sent to it; adds the customer if new. */
    private Reply distributeCoupon(Request r) {
        JsonObject template = template(r.param("couponTemplateId", ""));
        String mobile = r.param("telephoneNum", "");
        if (template == null) {
            return fail("DAS_COUPON_01002", "券不存在");
        }
        String code = str(data().getAsJsonObject("verifyCodes"), mobile);
        if (code.isEmpty() || !code.equals(r.param("verifyCode", ""))) {
            return fail("DAS_COUPON_ASS_COUPON_0046", "验证码错误");
        }
        if (received(mobile, str(template, "couponTemplateId"))) {
            return fail("DAS_COUPON_ASS_COUPON_0045", "该顾客已领过这张券");
        }
        if (template.get("currentNum").getAsInt() == 0) {
            return fail("DAS_COUPON_ASS_COUPON_0044", "该券已发完");
        }
        String storeCode = store(r.param("storeCode", str(template, "storeCode")));
        JsonObject c = customer(storeCode, mobile, "");
        if (c == null) {
            JsonObject params = new JsonObject();
            JsonObject base = new JsonObject();
            base.addProperty("mobile", mobile);
            base.addProperty("name", r.param("surname", ""));
            base.addProperty("sex", "1".equals(r.param("sex", "")) ? "1" : "2");
            JsonObject custStore = new JsonObject();
            custStore.addProperty("storeCode", storeCode);
            custStore.addProperty("remark", r.param("userIntent", ""));
            JsonObject storeInfo = new JsonObject();
            storeInfo.add("custStore", custStore);
            params.add("custBaseInfo", base);
            params.add("custStoreInfo", storeInfo);
            c = upsertCustomer(params, r, new String[2]);
        }
        data().getAsJsonObject("verifyCodes").remove(mobile);
        issueCoupon(template, c, r.param("surname", ""), r.param("userIntent", ""), r);
        return ok(null);
    }

    // ---- coupons on an order being confirmed ----------------------------------------------------

    /** The customer's unused coupons of the store that an order of this amount reaches (null amount: any). */
    private java.util.List<JsonObject> usableCoupons(JsonObject params, BigDecimal orderAmount) {
        String mobile = str(params, "telephoneNum");
        String storeCode = store(str(params, "storeCode"));
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            JsonObject rec = e.getAsJsonObject();
            JsonObject t = template(str(rec, "couponTemplateId"));
            if (!mobile.isEmpty() && mobile.equals(str(rec, "telephoneNum")) && storeCode.equals(str(rec, "storeCode"))
                    && "1".equals(str(rec, "couponStatus")) && t != null
                    && (orderAmount == null || orderAmount.compareTo(amount(str(t, "couponLimitValue"))) >= 0)) {
                list.add(rec);
            }
        }
        return list;
    }

    /** The order's amount: the sum of its goods lines ("couponItem"). */
    private static BigDecimal orderTotal(JsonObject params) {
        BigDecimal total = BigDecimal.ZERO;
        if (params.has("couponItem") && params.get("couponItem").isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray("couponItem")) {
                total = total.add(amount(str(e.getAsJsonObject(), "totalPayAmount")));
            }
        }
        return total;
    }

    /** Success when the customer holds a coupon that this order can use. */
    private Reply queryOrderCoupons(Request r) {
        JsonObject params = content(r);
        return usableCoupons(params, orderTotal(params)).isEmpty()
                ? fail("DAS_COUPON_01001", "暂无可用优惠券") : ok(null);
    }

    /** data "true" when the customer holds an unused coupon of the store. */
    private Reply checkUserHaveCoupon(Request r) {
        return ok(new com.google.gson.JsonPrimitive(String.valueOf(!usableCoupons(content(r), null).isEmpty())));
    }

    /** A coupon code (the coupon number) checked against the store and the order amount; data is its discount. */
    private Reply validateOrderCoupon(Request r) {
        JsonObject params = content(r);
        String code = str(params, "couponId");
        JsonObject rec = null;
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            if (!code.isEmpty() && code.equals(str(e.getAsJsonObject(), "couponNo"))) {
                rec = e.getAsJsonObject();
            }
        }
        JsonObject t = rec == null ? null : template(str(rec, "couponTemplateId"));
        if (t == null || !store(str(params, "storeCode")).equals(str(rec, "storeCode"))) {
            return fail("DAS_COUPON_01002", "券不存在");
        }
        if (!"1".equals(str(rec, "couponStatus"))) {
            return fail("DAS_COUPON_01003", "该券" + str(rec, "couponStatusName"));
        }
        String orderAmount = str(params, "orderAmount");
        if (!orderAmount.isEmpty() && amount(orderAmount).compareTo(amount(str(t, "couponLimitValue"))) < 0) {
            return fail("DAS_COUPON_01004", "未满足优惠券使用条件：" + str(t, "couponLimitValueMsg"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("couponId", str(rec, "couponNo"));
        data.addProperty("couponName", str(t, "couponTitle"));
        data.addProperty("couponTemplateId", str(t, "couponTemplateId"));
        data.addProperty("couponTypeName", str(t, "couponTypeName"));
        data.addProperty("couponTypeCode", t.get("couponType").getAsInt());
        data.addProperty("discountAmount", t.get("couponValue").getAsDouble());
        data.addProperty("discountCode", code);
        data.addProperty("couponPreAmount", amount(str(t, "couponPreValue")).longValue());
        data.addProperty("couponLimitMsg", str(t, "couponLimitValueMsg"));
        data.addProperty("couponDateMsg", str(t, "couponLimitDateMsg"));
        return ok(data);
    }

    /** Returns an unused coupon: the record turns "已退券", the template gets it back, a refund record is kept. */
    private Reply refundCoupon(Request r) {
        String couponNo = r.param("couponId", "");
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (!couponNo.equals(str(rec, "couponNo"))) {
                continue;
            }
            if (!"1".equals(str(rec, "couponStatus"))) {
                return fail("DAS_COUPON_ASS_COUPON_0019", "该券已使用或已退回，不能退券");
            }
            rec.addProperty("couponStatus", "3");
            rec.addProperty("couponStatusName", "已退券");
            JsonObject template = template(str(rec, "couponTemplateId"));
            if (template != null && template.get("currentNum").getAsInt() >= 0) {
                template.addProperty("currentNum", template.get("currentNum").getAsInt() + 1);
            }
            JsonObject staff = staff(r);
            JsonObject refund = new JsonObject();
            refund.addProperty("storeCode", str(rec, "storeCode"));
            refund.addProperty("refundCouponDate", OrdersHandler.now());
            refund.addProperty("telephoneNum", str(rec, "telephoneNum"));
            refund.addProperty("couponPreValue", str(rec, "couponPreValue"));
            refund.addProperty("couponTitle", str(rec, "couponTitle"));
            refund.addProperty("couponTypeName", str(rec, "couponTypeName"));
            refund.addProperty("couponStatusName", "已退券");
            refund.addProperty("guestName", str(rec, "guestName"));
            refund.addProperty("operateUser", staff == null ? "" : str(staff, "userId"));
            refund.addProperty("operateUserName", staff == null ? "" : str(staff, "userName"));
            data().getAsJsonArray("refundRecords").add(refund);
            return ok(null);
        }
        return fail("DAS_COUPON_ASS_COUPON_0034", "券不存在");
    }

    /** Records of a store, newest first: queryType "1" only the signed-in staff member's, a mobile narrows them. */
    private JsonObject recordPage(Request r, String kind, String dateKey) {
        JsonObject staff = staff(r);
        String mine = "1".equals(r.param("queryType", "2")) && staff != null ? str(staff, "userId") : null;
        String mobile = r.param("telephoneNum", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray(kind)) {
            JsonObject rec = e.getAsJsonObject();
            if (!store(r.param("storeCode", "")).equals(str(rec, "storeCode"))
                    || mine != null && !mine.equals(str(rec, "operateUser"))
                    || !mobile.isEmpty() && !str(rec, "telephoneNum").contains(mobile)) {
                continue;
            }
            rows.add(rec);
        }
        rows.sort((a, b) -> str(b, dateKey).compareTo(str(a, dateKey)));
        int size = Math.max(1, OrdersHandler.parse(r.param("pageSize", "10")));
        int page = Math.max(1, OrdersHandler.parse(r.param("pageNum", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", String.valueOf(rows.size()));
        result.addProperty("totalPageCount", String.valueOf((rows.size() + size - 1) / size));
        result.add("dataList", list);
        return result;
    }

    private Reply distributeRecords(Request r) {
        return ok(recordPage(r, "couponRecords", "couponDate"));
    }

    private Reply refundRecords(Request r) {
        return ok(recordPage(r, "refundRecords", "refundCouponDate"));
    }

    /** The advance payments collected today for coupons given out in the store. */
    private Reply todayIncome(Request r) {
        String today = OrdersHandler.now().substring(0, 10);
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : data().getAsJsonArray("couponRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (store(r.param("storeCode", "")).equals(str(rec, "storeCode")) && str(rec, "couponDate").startsWith(today)
                    && !"3".equals(str(rec, "couponStatus"))) {
                total = total.add(amount(str(rec, "couponPreValue")));
            }
        }
        return ok(new com.google.gson.JsonPrimitive(money(total)));
    }

    // ---- bonus goods ---------------------------------------------------------------------------

    /**
     * The store's bonus goods: those whose bonus period overlaps the asked dates, by name or code (part of it)
     * and category codes; paged by 10. The certification flag is the signed-in staff member's.
     */
    private Reply bonusGoods(Request r) {
        String keyword = r.param("keyword", "");
        String categories = r.param("categoryCodes", "");
        String start = r.param("startDate", "");
        String end = r.param("endDate", "");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("bonusGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "storeCode").equals(store(r.param("storeCode", "")))) {
                continue;
            }
            if (!keyword.isEmpty() && !str(g, "snCmmdtyName").contains(keyword) && !str(g, "snCmmdtyCode").contains(keyword)) {
                continue;
            }
            if (!categories.isEmpty() && !java.util.Arrays.asList(categories.split(",")).contains(str(g, "categoryCode"))) {
                continue;
            }
            if (!start.isEmpty() && str(g, "commisionEndDate").compareTo(start) < 0
                    || !end.isEmpty() && str(g, "commisionStartDate").compareTo(end) > 0) {
                continue;
            }
            rows.add(g);
        }
        int size = Math.max(1, OrdersHandler.parse(r.param("pageSize", "10")));
        int page = Math.max(1, OrdersHandler.parse(r.param("pageNo", "1")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject staff = staff(r);
        JsonObject certification = data().getAsJsonObject("certification");
        String flag = staff != null && certification != null && certification.has(str(staff, "username"))
                ? str(certification, str(staff, "username")) : "0";
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", String.valueOf(rows.size()));
        result.addProperty("totalPageCount", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        result.add("commisionInfoList", list);
        result.addProperty("checkCertificationFlag", flag);
        result.addProperty("checkCertificationTips", "1".equals(flag) ? "完成实名认证后可领取奖励" : "2".equals(flag) ? "请先完成实名认证" : "");
        return ok(result);
    }
}
