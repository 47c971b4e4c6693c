/*
 * Backend stand-in: the endpoints of part 07-workbench-orders (order list and detail, pick-up, delivery
 * time, logistics, delay insurance, returns and changes, after-sales and install services, repairs).
 *
 * Everything is computed from store.data("07-workbench-orders"), seeded from
 * stubs/backend/data/07-workbench-orders.json. Orders live in its "orders" array in the shape of the
 * order detail (orderCode, storeCode, orderState, orderTime, buyerPhone, orderAmount, orderGroupInfo[]
 * with orderItemList[] ...): another part (the cart) adds an order there and it shows in the list.
 * Return orders, sunpackage records and service bills made here go to "returnOrders",
 * "sunpackageRecords" and "services".
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class OrdersHandler implements Handler {
    static final String PART = "07-workbench-orders";
    /** Path prefixes of the app's servers in the "local" environment (UrlConfig BASE_URL / SERVICE_URL). */
    static final String[] SERVERS = {"/mst/", "/service/"};

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        add(routes, "pos-order/order/getSaleOrderList.tk", r -> orderList(r, "orders"));
        add(routes, "pos-order/order/getAbnormalOrderList.tk", r -> orderList(r, "orders"));
        add(routes, "pos-order/refund/getReturnOrderList.tk", r -> orderList(r, "returnOrders"));
        add(routes, "pos-order/order/queryOrderDetail.tk", r -> detail(r, "orders"));
        add(routes, "pos-order/refund/queryReturnOrderDetail.tk", r -> detail(r, "returnOrders"));
        add(routes, "pos-order/order/cancelSaleOrder.tk", r -> cancel(r, "orders", "该订单不可取消"));
        add(routes, "pos-order/order/cancelReturnOrder.tk", r -> cancel(r, "returnOrders", "该退货单不可取消"));
        add(routes, "pos-order/order/getOrderQueryPageParams.tk", this::queryParams);
        add(routes, "pos-order/saleOut/getSaleOutListByScan.tk", this::saleOutList);
        add(routes, "pos-order/saleOut/confirmOutWarehouse.tk", this::confirmOut);
        add(routes, "order/sale/getB2CLogistics.tk", this::logistics);
        add(routes, "order/sale/getOrderItemInfo.tk", this::orderItemInfo);
        add(routes, "order/sale/submitOrderChange.tk", this::submitOrderChange);
        add(routes, "order/sale/updateHopeArriveTime.tk", this::updateHopeArriveTime);
        add(routes, "pos-order/sunpackage/initPurchasePage.tk", this::purchasePage);
        add(routes, "pos-order/sunpackage/getSalableSunpackageList.tk", r -> ok(data().getAsJsonArray("sunpackages")));
        add(routes, "pos-order/sunpackage/createSunpackageOrder.tk", this::createSunpackageOrder);
        add(routes, "pos-order/sunpackage/getSunpackageRecord.tk", this::sunpackageRecords);
        add(routes, "pos-order/refund/getReturnRecord.tk", this::returnPage);
        add(routes, "pos-order/refund/returnOrder.tk", r -> returnOrder(r, "1"));
        add(routes, "pos-order/refund/replaceProducts.tk", r -> returnOrder(r, "2"));
        add(routes, "pos-order/refund/getReturnRecordDetail.tk", this::returnRecords);
    }

    private void add(Routes routes, String path, Routes.Endpoint endpoint) {
        for (String server : SERVERS) {
            routes.add(server + path, endpoint);
        }
    }

    private JsonObject data() {
        JsonObject data = store.data(PART);
        for (String key : new String[]{"orders", "returnOrders", "sunpackages", "sunpackageRecords", "services"}) {
            if (!data.has(key)) {
                data.add(key, new JsonArray());
            }
        }
        return data;
    }

    // ---- replies -------------------------------------------------------------------------------

    static Reply ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "成功");
        if (data != null) {
            reply.add("data", data);
        }
        return Reply.json(reply);
    }

    static Reply fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return Reply.json(reply);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private JsonObject find(String list, String orderCode) {
        for (JsonElement e : data().getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "orderCode").equals(orderCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each order item of an order (through its groups, or its flat itemInfo). */
    static List<JsonObject> items(JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        if (order.has("orderGroupInfo")) {
            for (JsonElement group : order.getAsJsonArray("orderGroupInfo")) {
                JsonArray list = group.getAsJsonObject().getAsJsonArray("orderItemList");
                if (list != null) {
                    for (JsonElement item : list) {
                        items.add(item.getAsJsonObject());
                    }
                }
            }
        }
        if (order.has("itemInfo")) {
            for (JsonElement item : order.getAsJsonArray("itemInfo")) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    /** The order holding an item whose field has the value, with the item: {order, item}. */
    private JsonObject[] findItem(String field, String value) {
        for (String list : new String[]{"orders", "returnOrders"}) {
            for (JsonElement e : data().getAsJsonArray(list)) {
                for (JsonObject item : items(e.getAsJsonObject())) {
                    if (!value.isEmpty() && str(item, field).equals(value)) {
                        return new JsonObject[]{e.getAsJsonObject(), item};
                    }
                }
            }
        }
        return null;
    }

    private static boolean storeMatches(JsonObject order, Request r) {
        String store = r.param("storeCode", "");
        return store.isEmpty() || str(order, "storeCode").isEmpty() || str(order, "storeCode").equals(store);
    }

    // ---- orders --------------------------------------------------------------------------------

    /** A page of the order (or return order) list, filtered as the search screen asks. */
    private Reply orderList(Request r, String list) {
        int pageSize = Math.max(1, parse(r.param("pageSize", "10")));
        int pageNum = Math.max(1, parse(r.param("pageNum", "1")));
        String buyer = r.param("buyerInfo", "");
        String state = r.param("orderState", "");
        String name = r.param("cmmdtyName", "");
        String start = r.param("startTime", "");
        String end = r.param("endTime", "");
        String channel = r.param("orderChannel", "");
        // queryBorder "0" (my orders) keeps the orders of the given user only
        String user = "0".equals(r.param("queryBorder", "")) || r.path().contains("Abnormal") ? r.param("userCode", "") : "";
        String payStatus = r.param("payStatus", "");
        boolean abnormal = r.path().contains("Abnormal");
        List<JsonObject> rows = new ArrayList<>();
        JsonArray orders = data().getAsJsonArray(list);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            String time = str(o, "orderTime");
            if (!storeMatches(o, r)
                    || !buyer.isEmpty() && !str(o, "buyerPhone").contains(buyer) && !str(o, "buyerName").contains(buyer) && !str(o, "orderCode").contains(buyer)
                    || !state.isEmpty() && !state.equals(str(o, "orderState"))
                    || !user.isEmpty() && !str(o, "userCode").isEmpty() && !user.equals(str(o, "userCode"))
                    || !channel.isEmpty() && !channel.equals(str(o, "orderChannel"))
                    || !payStatus.isEmpty() && !payStatus.equals(str(o, "payState"))
                    || abnormal && !"1".equals(str(o, "abnormal"))
                    || !start.isEmpty() && time.compareTo(start) < 0
                    || !end.isEmpty() && time.substring(0, Math.min(10, time.length())).compareTo(end) > 0) {
                continue;
            }
            List<JsonObject> items = items(o);
            if (!name.isEmpty() && items.stream().noneMatch(it -> str(it, "cmmdtyName").contains(name))) {
                continue;
            }
            rows.add(row(o, items));
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            page.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalPageCount", String.valueOf(Math.max(1, (rows.size() + pageSize - 1) / pageSize)));
        result.add("dataList", page);
        return ok(result);
    }

    /** One list row (OrderListBean.DataBean.DataListBean) from an order. */
    private static JsonObject row(JsonObject o, List<JsonObject> items) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"orderCode", "orderState", "buyerName", "buyerPhone", "cancelOrderBtn",
                "tradeBtn", "orderAmount", "payAmount", "orderTime", "orderChannel", "userCode", "auditStateDesc"}) {
            row.addProperty(key, str(o, key));
        }
        row.addProperty("orderStateDesc", str(o, "orderStateText"));
        row.addProperty("userName", str(o, "salemanName"));
        row.addProperty("wd", "1".equals(str(o, "wdOrder")) || o.has("wdOrder") && o.get("wdOrder").isJsonPrimitive() && o.get("wdOrder").getAsJsonPrimitive().isBoolean() && o.get("wdOrder").getAsBoolean());
        int count = 0;
        JsonArray images = new JsonArray();
        for (JsonObject item : items) {
            count += Math.max(1, parse(str(item, "quantity")));
            if (!str(item, "imageUrl").isEmpty()) {
                images.add(str(item, "imageUrl"));
            }
        }
        row.addProperty("cmmdtyCount", String.valueOf(count));
        if (!items.isEmpty()) {
            row.addProperty("singleCmmdtyName", str(items.get(0), "cmmdtyName"));
            if (items.get(0).has("property")) {
                row.add("singleCmmdtyProperty", items.get(0).get("property"));
            }
        }
        row.add("imageUrl", images);
        return row;
    }

    private Reply detail(Request r, String list) {
        JsonObject order = find(list, r.param("orderCode", ""));
        return order == null ? fail("DAS_ORDER_0001", "订单不存在") : ok(order);
    }

    /** Cancels an order that offers the cancel button; the state becomes "-1". */
    private Reply cancel(Request r, String list, String refused) {
        JsonObject order = find(list, r.param("orderCode", ""));
        if (order == null) {
            return fail("DAS_ORDER_0001", "订单不存在");
        }
        if ("-1".equals(str(order, "orderState"))) {
            return fail("DAS_ORDER_0016", "订单已取消");
        }
        if ("returnOrders".equals(list) ? !"1".equals(str(order, "cancelBtn")) : !"1".equals(str(order, "cancelOrderBtn"))) {
            return fail("DAS_ORDER_0002", refused);
        }
        order.addProperty("orderState", "-1");
        order.addProperty("orderStateText", "已取消");
        order.addProperty("cancelOrderBtn", "0");
        order.addProperty("cancelBtn", "0");
        order.addProperty("tradeBtn", "0");
        return ok(null);
    }

    /** The search screen's choices: staff, order states, channels. */
    private Reply queryParams(Request r) {
        JsonObject result = new JsonObject();
        JsonArray staff = data().has("employees") ? data().getAsJsonArray("employees") : new JsonArray();
        result.add("employeeVOList", staff);
        result.add("normalOrderStateList", states(new String[][]{{"1", "待支付"}, {"3", "已支付"}, {"5", "已完成"}, {"-1", "已取消"}}));
        result.add("returnOrderStateList", states(new String[][]{{"4", "待审核"}, {"5", "已退货"}, {"6", "审核不通过"}, {"-1", "已取消"}}));
        JsonArray channels = new JsonArray();
        for (String[] c : new String[][]{{"1", "门店"}, {"2", "微店"}}) {
            JsonObject channel = new JsonObject();
            channel.addProperty("orderChannel", c[0]);
            channel.addProperty("orderChannelName", c[1]);
            channels.add(channel);
        }
        result.add("orderChannelList", channels);
        return ok(result);
    }

    private static JsonArray states(String[][] pairs) {
        JsonArray states = new JsonArray();
        for (String[] p : pairs) {
            JsonObject s = new JsonObject();
            s.addProperty("stateCode", p[0]);
            s.addProperty("stateDesc", p[1]);
            states.add(s);
        }
        return states;
    }

    // ---- pick-up -------------------------------------------------------------------------------

    /** The goods of an order to hand out, grouped; built from the order's items when not seeded. */
    private Reply saleOutList(Request r) {
        String orderCode = r.param("orderCode", "");
        JsonObject saleOut = data().has("saleOut") ? data().getAsJsonObject("saleOut") : new JsonObject();
        if (!saleOut.has(orderCode)) {
            JsonObject order = find("orders", orderCode);
            if (order == null) {
                return fail("SALEOUT_0001", "未查询到该订单的提货信息");
            }
            JsonArray goods = new JsonArray();
            for (JsonObject item : items(order)) {
                JsonObject g = new JsonObject();
                g.addProperty("outItemId", "OUT" + str(item, "orderItemCode"));
                g.addProperty("goodsCode", str(item, "cmmdtyCode"));
                g.addProperty("goodsName", str(item, "cmmdtyName"));
                g.addProperty("quantity", str(item, "quantity"));
                g.addProperty("outStatus", "0");
                g.addProperty("lockStatus", "0");
                g.addProperty("returnedQuantity", "0");
                goods.add(g);
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupName", "门店自提");
            group.add("saleOutGoodsList", goods);
            JsonArray groups = new JsonArray();
            groups.add(group);
            saleOut.add(orderCode, groups);
            data().add("saleOut", saleOut);
        }
        return ok(saleOut.get(orderCode));
    }

    /** Hands out one line: its outStatus becomes "1"; a line already out is refused. */
    private Reply confirmOut(Request r) {
        String outItemId = r.param("outItemId", "");
        JsonObject saleOut = data().has("saleOut") ? data().getAsJsonObject("saleOut") : new JsonObject();
        for (String orderCode : saleOut.keySet()) {
            for (JsonElement group : saleOut.getAsJsonArray(orderCode)) {
                for (JsonElement g : group.getAsJsonObject().getAsJsonArray("saleOutGoodsList")) {
                    JsonObject goods = g.getAsJsonObject();
                    if (str(goods, "outItemId").equals(outItemId)) {
                        if ("1".equals(str(goods, "outStatus"))) {
                            return fail("SALEOUT_0002", "该商品已提货");
                        }
                        goods.addProperty("outStatus", "1");
                        return ok(null);
                    }
                }
            }
        }
        return fail("SALEOUT_0003", "提货单不存在");
    }

    // ---- logistics and delivery time ------------------------------------------------------------

    private Reply logistics(Request r) {
        String itemNo = r.param("b2bOrderItemNo", "");
        JsonObject logistics = data().has("logistics") ? data().getAsJsonObject("logistics") : new JsonObject();
        JsonArray list = logistics.has(itemNo) ? logistics.getAsJsonArray(itemNo) : new JsonArray();
        if (list.size() == 0 && findItem("b2bOrderItemCode", itemNo) == null) {
            return fail("LOGISTIC_0001", "未查询到物流信息");
        }
        JsonObject result = new JsonObject();
        result.add("logisticInfoDtoList", list);
        return ok(result);
    }

    /** Times of an order item for the modify-delivery-time screen (ModifyTimeData.DataBean). */
    private Reply orderItemInfo(Request r) {
        JsonObject[] found = findItem("omsOrderItemNo", r.param("omsOrderItemNo", ""));
        if (found == null) {
            return fail("ORDER_ITEM_0001", "订单行不存在");
        }
        JsonObject item = found[1];
        JsonObject result = new JsonObject();
        result.addProperty("omsOrderItemNo", str(item, "omsOrderItemNo"));
        result.addProperty("commdtyName", str(item, "cmmdtyName"));
        result.addProperty("imgUrl", str(item, "imageUrl"));
        result.addProperty("deliveryTime", str(item, "deliveryTime"));
        result.addProperty("installTime", str(item, "installTime"));
        result.addProperty("earliestDeliveryTime", str(found[0], "orderTime").split(" ")[0]);
        result.addProperty("earliestInstallTime", str(found[0], "orderTime").split(" ")[0]);
        result.addProperty("suningInstallFlag", str(item, "installFlag"));
        result.addProperty("pickDate", str(item, "pickDate"));
        result.addProperty("deliveryTimeUpdateFlag", "1");
        return ok(result);
    }

    /** Stores the new delivery / install time; an install before the delivery is refused. */
    private Reply submitOrderChange(Request r) {
        JsonObject[] found = findItem("omsOrderItemNo", r.param("omsOrderItemNo", ""));
        if (found == null) {
            return fail("ORDER_ITEM_0001", "订单行不存在");
        }
        String delivery = r.param("deliveryTime", "");
        String install = r.param("installTime", "");
        if (delivery.isEmpty()) {
            return fail("ORDER_ITEM_0002", "请选择配送时间");
        }
        if (!install.isEmpty() && install.compareTo(delivery.split(" ")[0]) < 0) {
            return fail("ORDER_ITEM_0003", "安装时间不能早于配送时间");
        }
        found[1].addProperty("deliveryTime", delivery);
        if (!install.isEmpty()) {
            found[1].addProperty("installTime", install);
        }
        if (!r.param("pickDate", "").isEmpty()) {
            found[1].addProperty("pickDate", r.param("pickDate"));
        }
        return ok(null);
    }

    private Reply updateHopeArriveTime(Request r) {
        JsonObject[] found = findItem("b2bOrderItemCode", r.param("b2bOrderItemCode", ""));
        if (found == null) {
            return fail("ORDER_ITEM_0001", "订单行不存在");
        }
        if (r.param("hopeArriveTime", "").isEmpty()) {
            return fail("ORDER_ITEM_0002", "请选择送达时间");
        }
        found[1].addProperty("deliveryTime", r.param("hopeArriveTime"));
        return ok(null);
    }

    // ---- delay insurance -----------------------------------------------------------------------

    private Reply purchasePage(Request r) {
        JsonObject order = find("orders", r.param("orderCode", ""));
        JsonObject[] found = findItem("orderItemCode", r.param("orderItemCode", ""));
        if (order == null || found == null) {
            return fail("SUNPACKAGE_0001", "订单不存在");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerName", str(order, "buyerName"));
        customer.addProperty("customerMobile", str(order, "buyerPhone"));
        JsonObject seller = new JsonObject();
        seller.addProperty("employeeName", str(order, "salemanName"));
        seller.addProperty("employeeCustNo", str(order, "userCode"));
        JsonObject cmmdty = new JsonObject();
        cmmdty.addProperty("cmmdtyCode", str(found[1], "cmmdtyCode"));
        cmmdty.addProperty("cmmdtyName", str(found[1], "cmmdtyName"));
        cmmdty.addProperty("cmmdtyImage", str(found[1], "imageUrl"));
        cmmdty.addProperty("cmmdtyPrice", str(found[1], "sellPrice"));
        cmmdty.addProperty("quantity", str(found[1], "quantity"));
        cmmdty.addProperty("entImeiFlag", "0");
        cmmdty.addProperty("mustNeedEnt", "0");
        JsonObject result = new JsonObject();
        result.add("customerInfo", customer);
        result.add("salemanInfo", seller);
        result.add("cmmdtyInfo", cmmdty);
        return ok(result);
    }

    /** Records the bought sunpackages of an order item (JSON body or "content"). */
    private Reply createSunpackageOrder(Request r) {
        JsonObject body = content(r);
        String orderItemCode = str(body, "orderItemCode");
        if (orderItemCode.isEmpty() || findItem("orderItemCode", orderItemCode) == null) {
            return fail("SUNPACKAGE_0001", "订单不存在");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("orderCode", "SP" + System.nanoTime() % 100000000L);
        record.addProperty("orderTime", now());
        data().getAsJsonArray("sunpackageRecords").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", str(record, "orderCode"));
        return ok(result);
    }

    private Reply sunpackageRecords(Request r) {
        String orderItemCode = r.param("orderItemCode", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("sunpackageRecords")) {
            if (str(e.getAsJsonObject(), "orderItemCode").equals(orderItemCode)) {
                list.add(e);
            }
        }
        return ok(list);
    }

    // ---- returns and changes -------------------------------------------------------------------

    private static JsonObject content(Request r) {
        String content = r.param("content");
        if (content != null && content.trim().startsWith("{")) {
            return JsonParser.parseString(content).getAsJsonObject();
        }
        JsonObject body = r.json().deepCopy();
        for (String key : r.params().keySet()) {
            if (!body.has(key)) {
                body.addProperty(key, r.params().get(key));
            }
        }
        return body;
    }

    /** The return page of an order item (ReturnsQureyBean.ResultDataBean). */
    private Reply returnPage(Request r) {
        JsonObject query = content(r);
        JsonObject[] found = findItem("orderItemCode", str(query, "orderItemCode"));
        if (found == null) {
            return fail("RETURN_0001", "订单行不存在");
        }
        JsonObject item = found[1];
        int canReturn = parse(str(item, "canReturnNum").isEmpty() ? str(item, "quantity") : str(item, "canReturnNum"));
        if (canReturn <= 0) {
            return fail("RETURN_0002", "该商品无可退数量");
        }
        JsonObject result = new JsonObject();
        result.addProperty("returnNum", String.valueOf(canReturn));
        result.addProperty("cmmdtyName", str(item, "cmmdtyName"));
        result.addProperty("cmmdtyCode", str(item, "cmmdtyCode"));
        result.addProperty("sellPrice", parseDouble(str(item, "sellPrice")));
        result.addProperty("payAmount", str(item, "sellPrice"));
        result.addProperty("userCode", str(found[0], "userCode"));
        result.addProperty("userName", str(found[0], "salemanName"));
        result.addProperty("userTelephone", str(found[0], "salemanPhone"));
        result.addProperty("outTime", str(found[0], "orderTime"));
        result.addProperty("discountAmount", str(found[0], "discountAmount"));
        result.addProperty("installFlag", str(item, "installFlag"));
        result.addProperty("isExchange", "1");
        result.addProperty("canCancelCount", "0");
        result.addProperty("compServerCount", "0");
        return ok(result);
    }

    /**
     * Returns ("1") or changes ("2") goods of an order item: checks the quantity and money against the
     * item, lowers its returnable count, keeps the record and answers the record page data.
     */
    private Reply returnOrder(Request r, String returnType) {
        JsonObject bean = content(r);
        JsonObject[] found = findItem("orderItemCode", str(bean, "orderItemCode"));
        if (found == null) {
            return fail("RETURN_0001", "订单行不存在");
        }
        JsonObject order = found[0];
        JsonObject item = found[1];
        int quantity = parse(str(bean, "quantity"));
        int canReturn = parse(str(item, "canReturnNum").isEmpty() ? str(item, "quantity") : str(item, "canReturnNum"));
        if (quantity <= 0 || quantity > canReturn) {
            return fail("RETURN_0003", "退货数量超过可退数量");
        }
        if (str(bean, "reason").isEmpty()) {
            return fail("RETURN_0004", "请选择退换货原因");
        }
        double money = parseDouble(str(bean, "payAmount"));
        if ("1".equals(returnType) && money > parseDouble(str(item, "sellPrice")) * quantity + 0.001) {
            return fail("RETURN_0005", "退款金额不能大于实付金额");
        }
        item.addProperty("canReturnNum", String.valueOf(canReturn - quantity));
        JsonObject record = new JsonObject();
        String code = ("1".equals(returnType) ? "R" : "C") + System.nanoTime() % 100000000L;
        record.addProperty("returnType", returnType);
        record.addProperty("returnOrderCode", code);
        record.addProperty("returnRecordCode", code);
        record.addProperty("storeCode", str(order, "storeCode"));
        record.addProperty("oriOrderCode", str(order, "orderCode"));
        record.addProperty("orderItemCode", str(item, "orderItemCode"));
        record.addProperty("orderState", "1".equals(returnType) ? "4" : "7");
        record.addProperty("orderStateDesc", "1".equals(returnType) ? "待退款" : "换货成功");
        record.addProperty("quantity", String.valueOf(quantity));
        record.addProperty("payAmount", "1".equals(returnType) ? String.format(Locale.US, "%.2f", money) : "0.00");
        record.addProperty("reason", str(bean, "reason"));
        record.addProperty("returnReason", str(bean, "reason"));
        record.addProperty("returnRepo", str(bean, "returnRepo"));
        record.addProperty("remark", str(bean, "remark"));
        record.addProperty("reviewState", "0");
        record.addProperty("userCode", str(bean, "userCode"));
        record.addProperty("buyerPhone", str(order, "buyerPhone"));
        record.addProperty("createTime", now());
        JsonArray records = item.has("returnRecords") ? item.getAsJsonArray("returnRecords") : new JsonArray();
        records.add(record);
        item.add("returnRecords", records);
        if ("1".equals(returnType)) {
            JsonObject returnOrder = new JsonObject();
            returnOrder.addProperty("orderCode", code);
            returnOrder.addProperty("storeCode", str(order, "storeCode"));
            returnOrder.addProperty("orderState", "4");
            returnOrder.addProperty("orderStateText", "待退款");
            returnOrder.addProperty("payState", "0");
            returnOrder.addProperty("payAmount", str(record, "payAmount"));
            returnOrder.addProperty("orderAmount", str(record, "payAmount"));
            returnOrder.addProperty("orderTime", now());
            returnOrder.addProperty("buyerName", str(order, "buyerName"));
            returnOrder.addProperty("buyerPhone", str(order, "buyerPhone"));
            returnOrder.addProperty("salemanName", str(order, "salemanName"));
            returnOrder.addProperty("salemanPhone", str(order, "salemanPhone"));
            returnOrder.addProperty("userCode", str(order, "userCode"));
            returnOrder.addProperty("remark", str(bean, "remark"));
            returnOrder.addProperty("cancelBtn", "1");
            returnOrder.add("reviewInfo", record);
            JsonObject returned = item.deepCopy();
            returned.remove("returnRecords");
            returned.addProperty("quantity", String.valueOf(quantity));
            JsonArray itemInfo = new JsonArray();
            itemInfo.add(returned);
            returnOrder.add("itemInfo", itemInfo);
            data().getAsJsonArray("returnOrders").add(returnOrder);
        }
        return ok(recordData(order, item));
    }

    /** The return record page of an order item (ReturnRecorderData). */
    private Reply returnRecords(Request r) {
        JsonObject query = content(r);
        JsonObject[] found = findItem("orderItemCode", str(query, "orderItemCode"));
        if (found == null) {
            return fail("RETURN_0001", "订单行不存在");
        }
        return ok(recordData(found[0], found[1]));
    }

    private static JsonObject recordData(JsonObject order, JsonObject item) {
        JsonObject result = new JsonObject();
        result.addProperty("orderType", "0");
        result.addProperty("orderChannel", str(order, "orderChannel"));
        result.addProperty("storeName", str(order, "storeName"));
        result.addProperty("imageUrl", str(item, "imageUrl"));
        result.addProperty("cmmdtyName", str(item, "cmmdtyName"));
        result.addProperty("sellPrice", str(item, "sellPrice"));
        result.addProperty("quantity", str(item, "quantity"));
        JsonArray properties = new JsonArray();
        if (item.has("property")) {
            for (JsonElement p : item.getAsJsonArray("property")) {
                properties.add(str(p.getAsJsonObject(), "value"));
            }
        }
        result.add("propertyList", properties);
        result.add("returnRecord", item.has("returnRecords") ? item.getAsJsonArray("returnRecords") : new JsonArray());
        return result;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
