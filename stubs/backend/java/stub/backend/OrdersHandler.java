/*
 * Backend stand-in: the workbench order endpoints (order list and detail, pick-up, delivery
 * time, logistics, delay insurance, returns and changes, after-sales and install services, repairs).
 *
 * Everything is computed from store.data("workbench-orders"), seeded from
 * stubs/backend/data/workbench-orders.json. Orders live in its "orders" array in the shape of the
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
    static final String PART = "workbench-orders";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        // BASE_URL ("/mst/") requests
        mst(routes, "pos-order/order/getSaleOrderList.tk", r -> orderList(r, "orders"));
        mst(routes, "pos-order/order/getAbnormalOrderList.tk", r -> orderList(r, "orders"));
        mst(routes, "pos-order/order/getPosCpsOrderList.tk", this::cpsOrderList);
        mst(routes, "pos-order/order/queryOrderDetail.tk", r -> detail(r, "orders"));
        mst(routes, "pos-order/refund/queryReturnOrderDetail.tk", r -> detail(r, "returnOrders"));
        mst(routes, "pos-order/order/cancelSaleOrder.tk", r -> cancel(r, "orders", "该订单不可取消"));
        mst(routes, "pos-order/order/cancelReturnOrder.tk", r -> cancel(r, "returnOrders", "该退货单不可取消"));
        mst(routes, "pos-order/order/getOrderQueryPageParams.tk", this::queryParams);
        mst(routes, "pos-order/saleOut/getSaleOutListByScan.tk", this::saleOutList);
        mst(routes, "pos-order/saleOut/confirmOutWarehouse.tk", this::confirmOut);
        mst(routes, "order/sale/getB2CLogistics.tk", this::logistics);
        mst(routes, "order/sale/getOrderItemInfo.tk", this::orderItemInfo);
        mst(routes, "order/sale/submitOrderChange.tk", this::submitOrderChange);
        mst(routes, "order/sale/updateHopeArriveTime.tk", this::updateHopeArriveTime);
        mst(routes, "order/sale/checkOrderItem.tk", this::checkOrderItem);
        mst(routes, "pos-order/sunpackage/initPurchasePage.tk", this::purchasePage);
        mst(routes, "pos-order/sunpackage/getSalableSunpackageList.tk", r -> ok(data().getAsJsonArray("sunpackages")));
        mst(routes, "pos-order/sunpackage/createSunpackageOrder.tk", this::createSunpackageOrder);
        mst(routes, "pos-order/refund/getReturnRecordDetail.tk", this::returnRecords);
        mst(routes, "pos-order/refund/getPlatformReturnRecordNew.tk", this::platformReturnPage);
        mst(routes, "pos-order/refund/returnB2bUnpaidOrder.tk", this::returnB2bUnpaidOrder);
        // SERVICE_URL ("/service/") requests
        service(routes, "pos-order/sunpackage/getSunpackageRecord.tk", this::sunpackageRecords);
        service(routes, "pos-order/refund/getReturnOrderList.tk", r -> orderList(r, "returnOrders"));
        service(routes, "pos-order/refund/getReturnRecord.tk", this::returnPage);
        service(routes, "pos-order/refund/returnOrder.tk", r -> returnOrder(r, "1"));
        service(routes, "pos-order/refund/replaceProducts.tk", r -> returnOrder(r, "2"));
        service(routes, "pos-order/refund/getB2bUnpaidReturnPage.tk", this::b2bUnpaidReturnPage);
        new ServiceBills(this).register(routes);
    }

    private static void mst(Routes routes, String path, Routes.Endpoint endpoint) {
        routes.add("/mst/" + path, endpoint);
    }

    private static void service(Routes routes, String path, Routes.Endpoint endpoint) {
        routes.add("/service/" + path, endpoint);
    }

    JsonObject data() {
        JsonObject data = store.data(PART);
        for (String key : new String[]{"orders", "returnOrders", "sunpackages", "sunpackageRecords", "services", "cpsOrders"}) {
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

    JsonObject find(String list, String orderCode) {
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
    JsonObject[] findItem(String field, String value) {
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

    static boolean storeMatches(JsonObject order, Request r) {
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
        // the salesman the search asks for; queryBorder "1" (my orders) keeps the logged-in user's
        String user = r.param("userCode", "");
        JsonObject account = HostHandler.sessionAccount(store, r);
        if (user.isEmpty() && "1".equals(r.param("queryBorder", "")) && account != null) {
            user = str(account, "userCode");
        }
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
        if (order == null) {
            return fail("DAS_ORDER_0001", "订单不存在");
        }
        if ("orders".equals(list)) {
            // the detail's lines name their goods as snCmmdtyName / snCmmdtyCode (OrderItemBean), and
            // say whether their delivery time can still change
            for (JsonObject item : items(order)) {
                item.addProperty("snCmmdtyName", str(item, "cmmdtyName"));
                item.addProperty("snCmmdtyCode", str(item, "cmmdtyCode"));
                item.addProperty("chgStatus", chgStatus(order, item));
            }
            // the receipt's head: the store of the order, as the host's store data names it
            JsonObject shop = HostHandler.storeOf(store, str(order, "storeCode"));
            for (String key : new String[]{"storeName", "storeBusiPhone"}) {
                if (shop != null && shop.has(key)) {
                    order.addProperty(key, str(shop, key));
                }
            }
        }
        return ok(order);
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
        result.addProperty("deliveryTime", pageTime(str(item, "deliveryTime")));
        result.addProperty("installTime", pageTime(str(item, "installTime")));
        result.addProperty("earliestDeliveryTime", str(found[0], "orderTime"));
        result.addProperty("earliestInstallTime", str(found[0], "orderTime"));
        result.addProperty("suningInstallFlag", str(item, "installFlag"));
        result.addProperty("pickDate", str(item, "pickDate"));
        // "0": the page shows the delivery time row, to be changed
        result.addProperty("deliveryTimeUpdateFlag", chgStatus(found[0], item));
        return ok(result);
    }

    /** A stored time (a slot "yyyy-MM-dd HH:mm-HH:mm", or as the page sent it) as the page parses it: yyyy-MM-dd HH:mm:ss. */
    private static String pageTime(String time) {
        return time.length() < 16 ? time : time.substring(0, 16) + ":00";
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
        // the buyer and the delivery address of the order (MSTGuestBean), its salesman (MSTNewSellerBean)
        JsonObject delivery = order.has("orderDeliveryInfo") ? order.getAsJsonObject("orderDeliveryInfo") : new JsonObject();
        JsonObject customer = new JsonObject();
        customer.addProperty("buyerName", str(order, "buyerName"));
        customer.addProperty("buyerPhone", str(order, "buyerPhone"));
        customer.addProperty("storeCode", str(order, "storeCode"));
        for (String part : new String[]{"province", "city", "district", "town"}) {
            customer.addProperty(part + "Name", str(delivery, part + "Name"));
            customer.addProperty(part + "Code", str(delivery, part + "Code"));
        }
        customer.addProperty("detailAddress", str(delivery, "buyerAddress"));
        JsonObject seller = new JsonObject();
        seller.addProperty("salesmanName", str(order, "salemanName"));
        seller.addProperty("salesmanNo", str(order, "userCode"));
        seller.addProperty("salesmanMobile", str(order, "salemanPhone"));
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
        JsonObject[] found = orderItemCode.isEmpty() ? null : findItem("orderItemCode", orderItemCode);
        if (found == null) {
            return fail("SUNPACKAGE_0001", "订单不存在");
        }
        JsonObject record = body.deepCopy();
        record.addProperty("orderCode", "SP" + System.nanoTime() % 100000000L);
        record.addProperty("orderTime", now());
        data().getAsJsonArray("sunpackageRecords").add(record);
        // the warranty is an order of its own, to be paid: the source order's buyer and salesman,
        // one line per sunpackage bought
        JsonObject order = found[0].deepCopy();
        int quantity = Math.max(1, parse(str(body, "quantity")));
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (String code : str(body, "bxCodeArray").split(",")) {
            for (JsonElement group : data().getAsJsonArray("sunpackages")) {
                for (JsonElement sp : group.getAsJsonObject().getAsJsonArray("spItemList")) {
                    if (code.equals(str(sp.getAsJsonObject(), "bxGoodsCode"))) {
                        JsonObject line = new JsonObject();
                        line.addProperty("orderItemCode", str(record, "orderCode") + (lines.size() + 1));
                        line.addProperty("cmmdtyCode", code);
                        line.addProperty("cmmdtyName", str(sp.getAsJsonObject(), "bxGoodsName"));
                        line.addProperty("sellPrice", str(sp.getAsJsonObject(), "bxSalePrice"));
                        line.addProperty("quantity", String.valueOf(quantity));
                        lines.add(line);
                        amount += parseDouble(str(sp.getAsJsonObject(), "bxSalePrice")) * quantity;
                    }
                }
            }
        }
        JsonObject group = new JsonObject();
        group.add("orderItemList", lines);
        JsonArray groups = new JsonArray();
        groups.add(group);
        String total = String.format(Locale.US, "%.2f", amount);
        order.addProperty("orderCode", str(record, "orderCode"));
        order.addProperty("orderState", "1");
        order.addProperty("orderStateText", "待支付");
        order.addProperty("payState", "0");
        order.addProperty("orderTime", str(record, "orderTime"));
        order.addProperty("orderAmount", total);
        order.addProperty("payAmount", total);
        order.addProperty("paidAmount", "0.00");
        order.addProperty("takeBtn", "0");
        order.addProperty("tradeBtn", "1");
        order.addProperty("cancelOrderBtn", "1");
        order.add("payInfo", new JsonArray());
        order.add("orderGroupInfo", groups);
        data().getAsJsonArray("orders").add(order);
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", str(record, "orderCode"));
        result.addProperty("payAmount", total);
        result.addProperty("quantity", String.valueOf(quantity));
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

    static JsonObject content(Request r) {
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
        // the item now has a return record to show
        if (item.has("orderItemBtns")) {
            item.getAsJsonObject("orderItemBtns").addProperty("returnExchangeRecordBtn", "1");
        }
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
        // the staff who made the return (the record's operator)
        JsonObject staff = HostHandler.sessionAccount(store, r);
        record.addProperty("userName", str(staff, "userName"));
        record.addProperty("userPhone", str(staff, "username"));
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
            returnOrder.add("payInfo", order.get("payInfo").deepCopy());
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

    static JsonObject recordData(JsonObject order, JsonObject item) {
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

    // ---- mall (CPS) orders, order item checks, platform and unpaid B2B returns --------------------

    /** A page of the mall orders of the store (SNOrderListBean), by status and buyer phone. */
    private Reply cpsOrderList(Request r) {
        int pageSize = Math.max(1, parse(r.param("pageSize", "10")));
        int pageNum = Math.max(1, parse(r.param("pageNum", "1")));
        // "0" is the list's 全部 tab
        String status = "0".equals(r.param("orderStatus", "")) ? "" : r.param("orderStatus", "");
        String search = r.param("searchText", "");
        String start = r.param("startDate", "");
        String end = r.param("endDate", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("cpsOrders")) {
            JsonObject o = e.getAsJsonObject();
            String time = str(o, "placeTime");
            if (!storeMatches(o, r) || !status.isEmpty() && !status.equals(str(o, "orderStatus"))
                    || !search.isEmpty() && !str(o, "custVendee").contains(search) && !str(o, "omsOrderCode").contains(search)
                    || !start.isEmpty() && time.compareTo(start) < 0
                    || !end.isEmpty() && time.substring(0, Math.min(10, time.length())).compareTo(end) > 0) {
                continue;
            }
            rows.add(o);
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

    /** Whether the delivery time of an order item can still change: "0" yes, "1" no. */
    private static String chgStatus(JsonObject order, JsonObject item) {
        return !"-1".equals(str(order, "orderState")) && !str(item, "deliveryTime").isEmpty() ? "0" : "1";
    }

    /** The item check: for each line (or the one asked for), whether its delivery time can still change. */
    private Reply checkOrderItem(Request r) {
        JsonObject order = find("orders", r.param("orderCode", ""));
        if (order == null) {
            return fail("DAS_ORDER_0001", "订单不存在");
        }
        String itemNo = r.param("omsOrderItemNo", "");
        JsonArray list = new JsonArray();
        for (JsonObject item : items(order)) {
            if (itemNo.isEmpty() || itemNo.equals(str(item, "omsOrderItemNo"))) {
                JsonObject check = new JsonObject();
                check.addProperty("b2bOrderItemNo", str(item, "b2bOrderItemCode"));
                check.addProperty("omsOrderItemNo", str(item, "omsOrderItemNo"));
                check.addProperty("chgStatus", chgStatus(order, item));
                list.add(check);
            }
        }
        return ok(list);
    }

    /** The return page of a platform order item (PlatformReturnsQureyBean.ResultObject). */
    private Reply platformReturnPage(Request r) {
        JsonObject query = content(r);
        JsonObject[] found = findItem("orderItemCode", str(query, "orderItemCode"));
        if (found == null) {
            return fail("RETURN_0001", "订单行不存在");
        }
        JsonObject item = found[1];
        int canReturn = parse(str(item, "canReturnNum").isEmpty() ? str(item, "quantity") : str(item, "canReturnNum"));
        JsonObject result = new JsonObject();
        result.addProperty("isReturn", canReturn > 0 ? "0" : "1");
        result.addProperty("returnTips", canReturn > 0 ? "" : "该商品无可退数量，请联系店长处理");
        result.addProperty("returnNum", String.valueOf(canReturn));
        result.addProperty("quantity", str(item, "quantity"));
        result.addProperty("cmmdtyCode", str(item, "cmmdtyCode"));
        result.addProperty("cmmdtyName", str(item, "cmmdtyName"));
        result.addProperty("imageUrl", str(item, "imageUrl"));
        result.addProperty("payAmount", str(item, "sellPrice"));
        result.addProperty("sellPrice", parseDouble(str(item, "sellPrice")));
        result.addProperty("b2bOrderItemState", str(item, "b2bOrderItemState").isEmpty() ? "05" : str(item, "b2bOrderItemState"));
        result.addProperty("installFlag", str(item, "installFlag"));
        result.addProperty("discountAmount", str(found[0], "discountAmount"));
        int open = 0;
        for (JsonElement e : data().getAsJsonArray("services")) {
            JsonObject bill = e.getAsJsonObject();
            if (str(bill, "orderItemCode").equals(str(item, "orderItemCode")) && !"9".equals(str(bill, "serviceStatus"))) {
                open++;
            }
        }
        result.addProperty("canCancelCount", String.valueOf(open));
        result.addProperty("compServerCount", "0");
        result.add("property", item.has("property") ? item.get("property") : new JsonArray());
        return ok(result);
    }

    /** The whole-order return page of an unpaid B2B order (ReturnMealQureyBean.DataBean). */
    private Reply b2bUnpaidReturnPage(Request r) {
        JsonObject order = find("orders", r.param("orderCode", ""));
        if (order == null) {
            return fail("RETURN_0001", "订单不存在");
        }
        JsonArray returnItems = new JsonArray();
        for (JsonObject item : items(order)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderCode", str(order, "orderCode"));
            row.addProperty("orderItemCode", str(item, "orderItemCode"));
            row.addProperty("b2bOrderCode", str(item, "b2bOrderCode"));
            row.addProperty("snCmmdtyCode", str(item, "cmmdtyCode"));
            row.addProperty("snCmmdtyName", str(item, "cmmdtyName"));
            row.addProperty("imageUrl", str(item, "imageUrl"));
            row.addProperty("unitPrice", str(item, "unitPrice"));
            row.addProperty("sellPrice", str(item, "sellPrice"));
            row.addProperty("canReturnNum", str(item, "quantity"));
            row.addProperty("totalPayAmount", str(item, "sellPrice"));
            row.addProperty("combinationFlag", "0");
            returnItems.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("payAmount", str(order, "payAmount"));
        result.addProperty("discountAmount", str(order, "discountAmount"));
        result.add("returnItems", returnItems);
        return ok(result);
    }

    /** Returns the given lines of an unpaid B2B order at once; the order is cancelled with them. */
    private Reply returnB2bUnpaidOrder(Request r) {
        JsonObject order = find("orders", r.param("orderCode", ""));
        if (order == null) {
            return fail("RETURN_0001", "订单不存在");
        }
        if ("-1".equals(str(order, "orderState"))) {
            return fail("RETURN_0006", "订单已退货");
        }
        if (r.param("reason", "").isEmpty()) {
            return fail("RETURN_0004", "请选择退换货原因");
        }
        List<String> codes = java.util.Arrays.asList(r.param("orderItemCodes", "").split(","));
        JsonObject last = null;
        for (JsonObject item : items(order)) {
            if (codes.contains(str(item, "orderItemCode"))) {
                item.addProperty("canReturnNum", "0");
                last = item;
            }
        }
        if (last == null) {
            return fail("RETURN_0003", "请选择退货商品");
        }
        order.addProperty("orderState", "-1");
        order.addProperty("orderStateText", "已取消");
        order.addProperty("cancelOrderBtn", "0");
        order.addProperty("tradeBtn", "0");
        return ok(recordData(order, last));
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

    /**
     * Service bills of order items, kept in "services": install ("1"), teardown ("4") and repair ("5").
     * A bill made here is open (status "1", 待派工) until it is cancelled (status "9"); an order item
     * has at most one open bill of a type. Time slots are the next three days, two slots a day.
     */
    static final class ServiceBills {
        static final String[] SLOTS = {"09:00-12:00", "14:00-18:00"};
        private final OrdersHandler h;

        ServiceBills(OrdersHandler h) {
            this.h = h;
        }

        void register(Routes routes) {
            // install bills
            mst(routes, "pos-order/install/queryInstallServiceList.tk", this::installList);
            mst(routes, "pos-order/install/queryInstallBillDetail.tk", r -> whole(bill(r), this::installInfo));
            mst(routes, "pos-order/install/queryInstallBasicsInfo.tk", this::installBasics);
            mst(routes, "pos-order/install/queryInstallTimeList.tk", r -> ok(installTimes()));
            mst(routes, "pos-order/install/createInstallService.tk", r -> create(content(r), "1"));
            mst(routes, "pos-order/install/modifyInstallService.tk", r -> modify(content(r)));
            mst(routes, "pos-order/install/cancelInstallService.tk", this::cancel);
            mst(routes, "pos-order/install/getDispatchingInfo.tk", this::dispatchingInfo);
            mst(routes, "pos-order/install/modifyDispatchingInfo.tk", this::modifyDispatching);
            mst(routes, "pos-order/install/queryLogisticsTracking.tk", this::tracking);
            // repairs
            mst(routes, "order/sale/queryRepairOrderList.tk", this::repairList);
            mst(routes, "order/sale/checkCreateRepairOrder.tk", r -> checkNew(r.param("orderItemCode", ""), "5"));
            mst(routes, "order/sale/queryRepairOrderInfo.tk", r -> repairForm(r, false));
            mst(routes, "order/sale/queryModifyRepairInfo.tk", r -> repairForm(r, true));
            mst(routes, "order/sale/createRepairOrder.tk", r -> create(content(r), "5"));
            mst(routes, "order/sale/modifyRepairOrder.tk", r -> modify(content(r)));
            mst(routes, "order/sale/cancelRepairOrder.tk", this::cancel);
            mst(routes, "order/sale/getFaultServiceDetail.tk", r -> whole(bill(r), this::faultInfo));
            mst(routes, "order/sale/getServiceDetail.tk", this::progress);
            // after-sale services
            mst(routes, "pos-order/afterService/queryServiceList.tk", this::serviceList);
            mst(routes, "pos-order/afterService/checkNewService.tk", r -> checkNew(r.param("orderItemCode", ""), r.param("serviceType", "")));
            mst(routes, "pos-order/afterService/queryServiceDetail.tk", r -> whole(bill(r), this::afterInfo));
            mst(routes, "pos-order/afterService/cancelService.tk", this::cancel);
            mst(routes, "pos-order/afterService/queryCreateInfo.tk", this::createInfo);
            mst(routes, "pos-order/afterService/queryModifyInfo.tk", this::modifyInfo);
            mst(routes, "pos-order/afterService/queryServiceTimes.tk", r -> ok(serviceTimes()));
            mst(routes, "pos-order/afterService/createService.tk", r -> create(content(r), type(content(r))));
            mst(routes, "pos-order/afterService/modifyService.tk", r -> modify(content(r)));
        }

        private JsonArray bills() {
            return h.data().getAsJsonArray("services");
        }

        private JsonObject bill(Request r) {
            String code = r.param("serviceCode", r.param("serviceOrderCode", ""));
            for (JsonElement e : bills()) {
                if (str(e.getAsJsonObject(), "serviceCode").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }

        private static boolean open(JsonObject bill) {
            return !"9".equals(str(bill, "serviceStatus"));
        }

        private static Reply whole(JsonObject bill, java.util.function.Function<JsonObject, JsonObject> view) {
            return bill == null ? fail("SERVICE_0001", "服务单不存在") : ok(view.apply(bill));
        }

        /** The service type of a create form: the type sent, else install when it asks for one. */
        private static String type(JsonObject form) {
            String type = str(form, "orderSrvType");
            return type.isEmpty() ? "1".equals(str(form, "installFlag")) ? "1" : "5" : type;
        }

        // ---- views of a bill ----

        private static JsonObject common(JsonObject bill) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"serviceCode", "orderCode", "orderItemCode", "serviceType", "serviceStatus",
                    "serviceStatusDesc", "serviceDescription", "createTime", "receiver", "receiverPhone", "serviceAddress",
                    "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode",
                    "townName", "goodsName", "imageUrl"}) {
                o.addProperty(key, str(bill, key));
            }
            o.addProperty("jobSit", open(bill) ? "待派工" : "");
            o.addProperty("cancelBtn", open(bill) ? "1" : "0");
            o.addProperty("modifyBtn", open(bill) ? "1" : "0");
            return o;
        }

        JsonObject installInfo(JsonObject bill) {
            JsonObject o = common(bill);
            o.addProperty("cmmdtyCode", str(bill, "cmmdtyCode"));
            o.addProperty("goodsCode", str(bill, "cmmdtyCode"));
            o.addProperty("installDate", str(bill, "serviceDate"));
            o.addProperty("installTime", str(bill, "serviceTime"));
            o.add("installProgress", bill.getAsJsonArray("progress"));
            o.add("installTimeList", installTimes());
            return o;
        }

        JsonObject afterInfo(JsonObject bill) {
            JsonObject o = common(bill);
            o.addProperty("serviceMethod", "上门服务");
            o.addProperty("serviceRemark", str(bill, "remark"));
            o.addProperty("serviceDate", str(bill, "serviceDate"));
            o.addProperty("serviceTime", str(bill, "serviceTime"));
            o.add("serviceProgressList", bill.getAsJsonArray("progress"));
            return o;
        }

        JsonObject faultInfo(JsonObject bill) {
            JsonObject o = afterInfo(bill);
            o.addProperty("repairDate", str(bill, "serviceDate"));
            o.addProperty("repairTime", str(bill, "serviceTime"));
            o.add("repairProgressList", bill.getAsJsonArray("progress"));
            return o;
        }

        // ---- time slots ----

        private static List<String> days() {
            List<String> days = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long day = 24L * 60 * 60 * 1000;
            for (int i = 1; i <= 3; i++) {
                days.add(format.format(new Date(System.currentTimeMillis() + i * day)));
            }
            return days;
        }

        private static JsonArray slots() {
            JsonArray slots = new JsonArray();
            for (String slot : SLOTS) {
                slots.add(slot);
            }
            return slots;
        }

        static JsonArray installTimes() {
            JsonArray list = new JsonArray();
            for (String day : days()) {
                JsonObject vo = new JsonObject();
                vo.addProperty("installationDate", day);
                vo.add("installationTimeList", slots());
                vo.addProperty("arrivalDate", day);
                vo.add("arrivalTimeList", slots());
                list.add(vo);
            }
            return list;
        }

        static JsonArray serviceTimes() {
            JsonArray list = new JsonArray();
            for (String day : days()) {
                JsonObject vo = new JsonObject();
                vo.addProperty("serviceDate", day);
                vo.add("serviceTimeList", slots());
                list.add(vo);
            }
            return list;
        }

        static JsonArray repairTimes() {
            JsonArray list = new JsonArray();
            for (String day : days()) {
                JsonObject vo = new JsonObject();
                vo.addProperty("repairDate", day);
                vo.add("repairTimeList", slots());
                list.add(vo);
            }
            return list;
        }

        // ---- the order item a form is for ----

        /** Receiver, address and goods of an order item, from its order's delivery info. */
        private JsonObject prefill(String orderItemCode) {
            JsonObject[] found = h.findItem("orderItemCode", orderItemCode);
            if (found == null) {
                return null;
            }
            JsonObject order = found[0];
            JsonObject item = found[1];
            JsonObject delivery = order.has("orderDeliveryInfo") ? order.getAsJsonObject("orderDeliveryInfo") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("orderCode", str(order, "orderCode"));
            o.addProperty("orderItemCode", str(item, "orderItemCode"));
            o.addProperty("cmmdtyCode", str(item, "cmmdtyCode"));
            o.addProperty("goodsName", str(item, "cmmdtyName"));
            o.addProperty("imageUrl", str(item, "imageUrl"));
            o.addProperty("buyTime", str(order, "orderTime"));
            o.addProperty("installFlag", str(item, "installFlag"));
            o.addProperty("serviceNum", str(item, "quantity"));
            o.addProperty("receiver", str(delivery, "receiverName"));
            o.addProperty("receiverPhone", str(delivery, "receiverPhone"));
            o.addProperty("serviceAddress", str(delivery, "buyerAddress"));
            for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName"}) {
                o.addProperty(key, str(delivery, key));
            }
            return o;
        }

        private JsonObject openBill(String orderItemCode, String type) {
            for (JsonElement e : bills()) {
                JsonObject bill = e.getAsJsonObject();
                if (str(bill, "orderItemCode").equals(orderItemCode) && str(bill, "serviceType").equals(type) && open(bill)) {
                    return bill;
                }
            }
            return null;
        }

        private Reply checkNew(String orderItemCode, String type) {
            JsonObject item = prefill(orderItemCode);
            if (item == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            if ("1".equals(type) && !"1".equals(str(item, "installFlag"))) {
                return fail("SERVICE_0003", "当前商品不支持安装");
            }
            if (openBill(orderItemCode, type) != null) {
                return fail("SERVICE_0004", "该商品已有处理中的服务单");
            }
            return ok(new com.google.gson.JsonPrimitive(orderItemCode));
        }

        // ---- lists ----

        private List<JsonObject> billsOf(String orderItemCode, String type) {
            List<JsonObject> rows = new ArrayList<>();
            JsonArray bills = bills();
            for (int i = bills.size() - 1; i >= 0; i--) {
                JsonObject bill = bills.get(i).getAsJsonObject();
                if (str(bill, "orderItemCode").equals(orderItemCode) && str(bill, "serviceType").equals(type)) {
                    rows.add(bill);
                }
            }
            return rows;
        }

        private static JsonObject page(List<JsonObject> rows, Request r, String listKey,
                                       java.util.function.Function<JsonObject, JsonObject> view) {
            int pageSize = Math.max(1, parse(r.param("pageSize", "10")));
            int pageNum = Math.max(1, parse(r.param("pageNum", "1")));
            JsonArray page = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
                page.add(view.apply(rows.get(i)));
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalPageCount", String.valueOf(Math.max(1, (rows.size() + pageSize - 1) / pageSize)));
            result.add(listKey, page);
            return result;
        }

        private Reply installList(Request r) {
            String orderItemCode = r.param("orderItemCode", "");
            JsonObject item = prefill(orderItemCode);
            if (item == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            JsonObject result = page(billsOf(orderItemCode, "1"), r, "installInfoList", this::installInfo);
            boolean canAdd = "1".equals(str(item, "installFlag")) && openBill(orderItemCode, "1") == null;
            result.addProperty("btnCode", canAdd ? "1" : "0");
            return ok(result);
        }

        private Reply repairList(Request r) {
            String orderItemCode = r.param("orderItemCode", "");
            if (prefill(orderItemCode) == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            String status = r.param("serviceStatus", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bill : billsOf(orderItemCode, "5")) {
                if (status.isEmpty() || status.equals(str(bill, "serviceStatus"))) {
                    rows.add(bill);
                }
            }
            return ok(page(rows, r, "dataList", ServiceBills::common));
        }

        private Reply serviceList(Request r) {
            String orderItemCode = r.param("orderItemCode", "");
            String type = r.param("serviceType", "");
            JsonObject item = prefill(orderItemCode);
            if (item == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("cscSrvType", type);
            vo.addProperty("orderSrvType", type);
            boolean supported = !"1".equals(type) || "1".equals(str(item, "installFlag"));
            vo.addProperty("showList", supported ? "1" : "0");
            vo.addProperty("tipType", "0");
            vo.addProperty("applyBtn", supported && openBill(orderItemCode, type) == null ? "1" : "0");
            vo.add("pageResult", page(billsOf(orderItemCode, type), r, "dataList", bill -> {
                JsonObject row = common(bill);
                row.addProperty("orderSrvType", str(bill, "serviceType"));
                return row;
            }));
            return ok(vo);
        }

        // ---- forms ----

        private Reply installBasics(Request r) {
            JsonObject item = prefill(r.param("orderItemCode", ""));
            if (item == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            item.add("installTimeList", installTimes());
            return ok(item);
        }

        private Reply repairForm(Request r, boolean modify) {
            String orderItemCode = r.param("orderItemCode", "");
            JsonObject o = prefill(orderItemCode);
            if (o == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            if (modify) {
                JsonObject bill = openBill(orderItemCode, "5");
                if (bill == null) {
                    return fail("SERVICE_0001", "服务单不存在");
                }
                for (String key : bill.keySet()) {
                    if (bill.get(key).isJsonPrimitive()) {
                        o.add(key, bill.get(key));
                    }
                }
                o.addProperty("repairDate", str(bill, "serviceDate"));
                o.addProperty("repairTime", str(bill, "serviceTime"));
                o.addProperty("repairReason", str(bill, "reasonDesc"));
            }
            o.addProperty("serviceType", "5");
            o.addProperty("serviceMethod", "上门维修");
            o.add("repairTimeList", repairTimes());
            JsonArray troubles = new JsonArray();
            for (JsonElement e : h.data().has("serviceReasons") ? h.data().getAsJsonArray("serviceReasons") : new JsonArray()) {
                JsonObject trouble = new JsonObject();
                trouble.addProperty("troubleType", str(e.getAsJsonObject(), "reasonType"));
                trouble.addProperty("troubleDesc", str(e.getAsJsonObject(), "reasonDesc"));
                troubles.add(trouble);
            }
            o.add("troubleList", troubles);
            return ok(o);
        }

        private Reply createInfo(Request r) {
            JsonObject o = prefill(r.param("orderItemCode", ""));
            if (o == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            o.addProperty("serviceType", r.param("orderSrvType", ""));
            o.addProperty("serviceMethod", "上门服务");
            JsonArray times = serviceTimes();
            // the first free slot is the form's default time
            JsonObject first = times.get(0).getAsJsonObject();
            o.addProperty("serviceDate", str(first, "serviceDate"));
            o.addProperty("serviceTime", first.getAsJsonArray("serviceTimeList").get(0).getAsString());
            o.add("serviceTimeList", times);
            o.add("serviceReasonList", h.data().has("serviceReasons") ? h.data().getAsJsonArray("serviceReasons") : new JsonArray());
            return ok(o);
        }

        private Reply modifyInfo(Request r) {
            JsonObject bill = bill(r);
            if (bill == null) {
                return fail("SERVICE_0001", "服务单不存在");
            }
            JsonObject o = afterInfo(bill);
            o.addProperty("buyTime", str(bill, "buyTime"));
            o.addProperty("serviceNum", str(bill, "serviceNum"));
            o.addProperty("reasonType", str(bill, "reasonType"));
            o.addProperty("reasonDesc", str(bill, "reasonDesc"));
            o.addProperty("remark", str(bill, "remark"));
            o.add("serviceTimeList", serviceTimes());
            o.add("serviceReasonList", h.data().has("serviceReasons") ? h.data().getAsJsonArray("serviceReasons") : new JsonArray());
            return ok(o);
        }

        /** The form's receiver, address and time, checked; null when all are there, else the refusal. */
        private static Reply checkForm(JsonObject form) {
            if (str(form, "receiver").trim().isEmpty()) {
                return fail("SERVICE_0005", "请填写联系人");
            }
            if (!str(form, "receiverPhone").trim().matches("1\\d{10}")) {
                return fail("SERVICE_0006", "请填写正确的手机号码");
            }
            if (str(form, "serviceAddress").trim().isEmpty()) {
                return fail("SERVICE_0007", "请填写详细地址");
            }
            if (date(form).isEmpty() || time(form).isEmpty()) {
                return fail("SERVICE_0008", "请选择服务时间");
            }
            return null;
        }

        private static String date(JsonObject form) {
            for (String key : new String[]{"serviceDate", "installDate", "repairDate"}) {
                if (!str(form, key).isEmpty()) {
                    return str(form, key);
                }
            }
            return "";
        }

        private static String time(JsonObject form) {
            for (String key : new String[]{"serviceTime", "installTime", "repairTime"}) {
                if (!str(form, key).isEmpty()) {
                    return str(form, key);
                }
            }
            return "";
        }

        private void copyForm(JsonObject form, JsonObject bill) {
            for (String key : new String[]{"receiver", "receiverPhone", "serviceAddress", "provinceCode", "cityCode",
                    "districtCode", "townCode", "remark", "reasonType", "reasonDesc", "troubleType"}) {
                if (form.has(key)) {
                    bill.addProperty(key, str(form, key));
                }
            }
            nameArea(bill);
            if (form.has("repairReason")) {
                bill.addProperty("reasonDesc", str(form, "repairReason"));
            }
            bill.addProperty("serviceDate", date(form));
            bill.addProperty("serviceTime", time(form));
        }

        /** The district and street names of the bill's codes, from the cart data's areas and the workbench store data's streets. */
        private void nameArea(JsonObject bill) {
            for (JsonElement p : h.store.data("cart").getAsJsonObject("areas").getAsJsonArray("provList")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                    for (JsonElement d : c.getAsJsonObject().getAsJsonArray("distList")) {
                        if (str(d.getAsJsonObject(), "code").equals(str(bill, "districtCode"))) {
                            bill.addProperty("districtName", str(d.getAsJsonObject(), "name"));
                        }
                    }
                }
            }
            JsonArray towns = h.store.data("workbench-store").getAsJsonObject("towns").getAsJsonArray(str(bill, "districtCode"));
            for (JsonElement t : towns == null ? new JsonArray() : towns) {
                if (str(t.getAsJsonObject(), "townCode").equals(str(bill, "townCode"))) {
                    bill.addProperty("townName", str(t.getAsJsonObject(), "townName"));
                }
            }
        }

        private static void progress(JsonObject bill, String description) {
            JsonObject step = new JsonObject();
            step.addProperty("progressTime", now());
            step.addProperty("progressDescription", description);
            bill.getAsJsonArray("progress").add(step);
        }

        private Reply create(JsonObject form, String type) {
            String orderItemCode = str(form, "orderItemCode");
            JsonObject item = prefill(orderItemCode);
            if (item == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            Reply refused = checkForm(form);
            if (refused != null) {
                return refused;
            }
            if (openBill(orderItemCode, type) != null) {
                return fail("SERVICE_0004", "该商品已有处理中的服务单");
            }
            JsonObject bill = item.deepCopy();
            String word = "1".equals(type) ? "安装" : "4".equals(type) ? "拆机" : "维修";
            bill.addProperty("serviceCode", "S" + System.nanoTime() % 1000000000L);
            bill.addProperty("serviceType", type);
            bill.addProperty("serviceStatus", "1");
            bill.addProperty("serviceStatusDesc", "待派工");
            bill.addProperty("serviceDescription", word + "服务");
            bill.addProperty("createTime", now());
            bill.add("progress", new JsonArray());
            copyForm(form, bill);
            progress(bill, "已提交" + word + "服务单，等待派工");
            bills().add(bill);
            return ok(new com.google.gson.JsonPrimitive(str(bill, "serviceCode")));
        }

        private Reply modify(JsonObject form) {
            JsonObject bill = null;
            for (JsonElement e : bills()) {
                JsonObject b = e.getAsJsonObject();
                boolean byCode = !str(form, "serviceCode").isEmpty() && str(b, "serviceCode").equals(str(form, "serviceCode"));
                boolean byItem = str(form, "serviceCode").isEmpty() && str(b, "orderItemCode").equals(str(form, "orderItemCode"))
                        && "5".equals(str(b, "serviceType")) && open(b);
                if (byCode || byItem) {
                    bill = b;
                }
            }
            if (bill == null) {
                return fail("SERVICE_0001", "服务单不存在");
            }
            if (!open(bill)) {
                return fail("SERVICE_0009", "服务单已取消，不能修改");
            }
            Reply refused = checkForm(form);
            if (refused != null) {
                return refused;
            }
            copyForm(form, bill);
            progress(bill, "服务信息已修改");
            return ok(new com.google.gson.JsonPrimitive(str(bill, "serviceCode")));
        }

        private Reply cancel(Request r) {
            JsonObject bill = bill(r);
            if (bill == null) {
                return fail("SERVICE_0001", "服务单不存在");
            }
            if (!open(bill)) {
                return fail("SERVICE_0010", "服务单已取消");
            }
            bill.addProperty("serviceStatus", "9");
            bill.addProperty("serviceStatusDesc", "已取消");
            bill.addProperty("cancelReason", r.param("cancelReason", ""));
            progress(bill, "服务单已取消");
            return ok(null);
        }

        /** The progress of a bill (InstallServiceInfoResult, a whole reply). */
        private Reply progress(Request r) {
            JsonObject bill = bill(r);
            if (bill == null) {
                return fail("SERVICE_0001", "服务单不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : bill.getAsJsonArray("progress")) {
                JsonObject step = new JsonObject();
                step.addProperty("serviceOrderCode", str(bill, "serviceCode"));
                step.addProperty("serviceInfoTime", str(e.getAsJsonObject(), "progressTime"));
                step.addProperty("serviceInfoState", str(e.getAsJsonObject(), "progressDescription"));
                list.add(step);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "000000");
            reply.addProperty("msg", "成功");
            reply.add("installServiceInfoList", list);
            return Reply.json(reply);
        }

        // ---- delivery of an order item ----

        private JsonObject[] deliveryItem(JsonObject params) {
            JsonObject[] found = h.findItem("b2bOrderItemCode", str(params, "b2bOrderItemCode"));
            return found != null ? found : h.findItem("orderItemCode", str(params, "orderItemCode"));
        }

        private Reply dispatchingInfo(Request r) {
            JsonObject params = content(r);
            JsonObject[] found = deliveryItem(params);
            if (found == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            JsonObject delivery = found[0].has("orderDeliveryInfo") ? found[0].getAsJsonObject("orderDeliveryInfo") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("omsOrderItemCode", str(found[1], "omsOrderItemNo"));
            o.addProperty("pickDate", str(found[1], "pickDate"));
            o.addProperty("receiverName", str(delivery, "receiverName"));
            o.addProperty("receiverPhone", str(delivery, "receiverPhone"));
            o.addProperty("detailAddress", str(delivery, "buyerAddress"));
            for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName"}) {
                o.addProperty(key, str(delivery, key));
            }
            o.addProperty("deliveryRemark", str(delivery, "deliveryRemark"));
            for (String flag : new String[]{"nameUpdateFlag", "phoneUpdateFlag", "addressUpdateFlag", "deliveryTimeUpdateFlag"}) {
                o.addProperty(flag, "-1".equals(str(found[0], "orderState")) ? "1" : "0");
            }
            o.add("arrivalInfoList", installTimes());
            o.add("installationInfoList", installTimes());
            return ok(o);
        }

        private Reply modifyDispatching(Request r) {
            JsonObject params = content(r);
            JsonObject[] found = deliveryItem(params);
            if (found == null) {
                return fail("SERVICE_0002", "订单行不存在");
            }
            if ("-1".equals(str(found[0], "orderState"))) {
                return fail("SERVICE_0011", "订单已取消，不能修改配送信息");
            }
            if (str(params, "receiverName").trim().isEmpty() || str(params, "detailAddress").trim().isEmpty()) {
                return fail("SERVICE_0005", "请填写收货人和详细地址");
            }
            if (!str(params, "receiverPhone").trim().matches("1\\d{10}")) {
                return fail("SERVICE_0006", "请填写正确的手机号码");
            }
            JsonObject delivery = found[0].has("orderDeliveryInfo") ? found[0].getAsJsonObject("orderDeliveryInfo") : new JsonObject();
            delivery.addProperty("receiverName", str(params, "receiverName"));
            delivery.addProperty("receiverPhone", str(params, "receiverPhone"));
            delivery.addProperty("buyerAddress", str(params, "detailAddress"));
            for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName", "deliveryRemark"}) {
                if (!str(params, key).isEmpty()) {
                    delivery.addProperty(key, str(params, key));
                }
            }
            found[0].add("orderDeliveryInfo", delivery);
            if (!str(params, "arrivalDate").isEmpty()) {
                found[1].addProperty("deliveryTime", str(params, "arrivalDate") + " " + str(params, "arrivalTime"));
            }
            if (!str(params, "installationDate").isEmpty()) {
                found[1].addProperty("installTime", str(params, "installationDate") + " " + str(params, "installationTime"));
            }
            return ok(null);
        }

        private Reply tracking(Request r) {
            String itemNo = r.param("b2bOrderItemCode", "");
            JsonObject[] found = h.findItem("b2bOrderItemCode", itemNo);
            if (found == null) {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", "LOGISTIC_0001");
                reply.addProperty("msg", "未查询到物流信息");
                return Reply.json(reply);
            }
            JsonObject delivery = found[0].has("orderDeliveryInfo") ? found[0].getAsJsonObject("orderDeliveryInfo") : new JsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("omsOrderItemCode", str(found[1], "omsOrderItemNo"));
            o.addProperty("chgStatus", "-1".equals(str(found[0], "orderState")) ? "1" : "0");
            o.addProperty("receiverName", str(delivery, "receiverName"));
            o.addProperty("receiverPhone", str(delivery, "receiverPhone"));
            o.addProperty("receiverAddress", (str(delivery, "provinceName") + str(delivery, "cityName") + str(delivery, "districtName")
                    + str(delivery, "townName") + str(delivery, "buyerAddress")));
            o.addProperty("deliveryTime", str(found[1], "deliveryTime"));
            o.addProperty("deliveryRemark", str(delivery, "deliveryRemark"));
            JsonObject logistics = h.data().has("logistics") ? h.data().getAsJsonObject("logistics") : new JsonObject();
            o.add("logisticDetailList", logistics.has(itemNo) ? logistics.getAsJsonArray(itemNo) : new JsonArray());
            return ok(o);
        }
    }
}
