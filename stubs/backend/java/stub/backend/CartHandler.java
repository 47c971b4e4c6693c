/*
 * Backend stand-in: the cart endpoints (cart one: add, list, quantity, delete, inventory
 * check, price change and its authorization; cart two: customer, delivery address, delivery and
 * install times, seller, coupons, serial numbers and order submission).
 *
 * Everything is computed from store.data("cart"), seeded from stubs/backend/data/cart.json:
 * "goods" is the catalog the cart can hold (price, limit prices, inventory), "carts" maps a cart code
 * to its cart ({cartCode, storeCode, items[], address, customer, deliveryAddress, staff, coupon}),
 * "applies" maps an apply id to a price authorization request. The goods detail adds to the cart
 * through addCart.tk (or CartHandler.addToCart). A submitted order is added to the "orders" array of
 * store.data("workbench-orders") in the order-detail shape, so the order list shows it.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class CartHandler implements Handler {
    static final String PART = "cart";
    /** Server prefixes the cart requests use in the "local" environment (BASE_URL, SERVER_URL, CART_BASE_URL). */
    private static final String[] SERVERS = {"/mst/", "/server/", "/cart/"};
    private static final String[] DELIVERY_TIMES = {"09:00-12:00", "14:00-18:00"};

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        for (String server : SERVERS) {
            routes.add(server + "pos-cart/cloudCartOne/", this::cartOne);
            routes.add(server + "pos-cart/cloudCartTwo/", this::cartTwo);
            routes.add(server + "pos-cart/staff/queryStaffList.tk", r -> staffList());
            routes.add(server + "pos-cart/cart/", this::oldCart);
        }
    }

    // ---- cart one -------------------------------------------------------------------------------

    private Reply cartOne(Request r) {
        synchronized (data()) {
            switch (name(r)) {
                case "addCart.tk":
                    return addCart(r);
                case "getCartGoodsCount.tk": {
                    JsonObject count = new JsonObject();
                    count.addProperty("totalGoodsCount", String.valueOf(totalQuantity(cart(r))));
                    return ok(count);
                }
                case "queryCartOne.tk":
                    return ok(cartOneData(cart(r)));
                case "modGoodsNum.tk":
                    return modGoodsNum(r);
                case "delGoods.tk":
                    return delGoods(r, r.param("cartItemCode", ""));
                case "batchDelGoods.tk":
                    return delGoods(r, r.param("cartItemCodes", ""));
                case "clearCartOne.tk": {
                    JsonObject cart = cart(r);
                    if (cart != null) {
                        cart.add("items", new JsonArray());
                    }
                    return ok(null);
                }
                case "clearCartOneInvalidGoods.tk":
                    // Every goods held is on sale, so there is nothing invalid to clear.
                    return ok(null);
                case "validCart.tk":
                    return validCart(r);
                case "getModGoodsPriceDetail.tk":
                    return priceDetail(r);
                case "modGoodsPrice.tk":
                    return modGoodsPrice(r);
                case "applyAuth.tk":
                    return applyAuth(r);
                case "getApplyState.tk":
                case "getAuthApplyState.tk":
                    return applyState(r);
                case "cancelApply.tk":
                    return cancelApply(r);
                case "saveCartOneAddress.tk":
                    return saveCartOneAddress(r);
                case "queryCartOneAddress.tk": {
                    JsonObject cart = cart(r);
                    return cart == null || !cart.has("address") ? fail("CART_0110", "未设置地址") : ok(cart.getAsJsonObject("address"));
                }
                default:
                    return Reply.status(404, "no endpoint for " + r.path());
            }
        }
    }

    /**
     * Adds goods to the store's cart (made on first use) and answers in the goods detail's
     * AddShopCartBean shape.
     */
    private Reply addCart(Request r) {
        String storeCode = r.param("storeCode", "");
        JsonObject goods = goods(r.param("goodsCode", ""));
        if (goods == null) {
            return fail("CART_0001", "商品不存在");
        }
        int quantity = integer(r.param("quantity", "1"));
        if (quantity <= 0) {
            return fail("CART_0002", "商品数量有误");
        }
        // 售价低于成本价（出厂底价）时，要检查的请求（checkDeficitFlag 为 "1"）先不加入，由用户确认后再发 "0"
        boolean deficit = new BigDecimal(str(goods, "price")).compareTo(new BigDecimal(str(goods, "factoryFloorPrice"))) < 0;
        if (deficit && "1".equals(r.param("checkDeficitFlag", ""))) {
            JsonObject result = new JsonObject();
            JsonObject check = new JsonObject();
            check.addProperty("checkDeficitResult", "0");
            result.add("checkResult", check);
            return ok(result);
        }
        JsonObject cart = cart(r);
        if (cart == null) {
            cart = newCart(storeCode);
        }
        JsonObject item = addToCart(cart, goods, quantity);
        if (item == null) {
            return fail("CART_0003", "库存不足，仅剩" + goods.get("inventory").getAsInt() + "件");
        }
        JsonObject result = new JsonObject();
        result.addProperty("cartCode", str(cart, "cartCode"));
        result.addProperty("inventoryStatus", "0");
        result.addProperty("arrivalQuantity", String.valueOf(goods.get("inventory").getAsInt()));
        result.addProperty("totalQuantity", String.valueOf(totalQuantity(cart)));
        JsonObject check = new JsonObject();
        check.addProperty("checkDeficitResult", "1");
        result.add("checkResult", check);
        return ok(result);
    }

    /**
     * Adds quantity of the goods to the cart, merging with an item of the same goods; null when the
     * store has too few of it.
     */
    static JsonObject addToCart(JsonObject cart, JsonObject goods, int quantity) {
        JsonObject item = null;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (str(goods, "goodsCode").equals(str(e.getAsJsonObject(), "goodsCode"))) {
                item = e.getAsJsonObject();
            }
        }
        int total = quantity + (item == null ? 0 : integer(str(item, "quantity")));
        if (total > goods.get("inventory").getAsInt()) {
            return null;
        }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("cartItemCode", str(cart, "cartCode") + String.format(Locale.ROOT, "%03d", next(cart, "itemNo")));
            for (String key : new String[]{"goodsCode", "goodsName", "goodsImgUrl", "goodsType", "distributorCode", "distributorName"}) {
                item.addProperty(key, str(goods, key));
            }
            item.addProperty("orderPrice", str(goods, "price"));
            item.add("imeiList", new JsonArray());
            cart.getAsJsonArray("items").add(item);
        }
        item.addProperty("quantity", String.valueOf(total));
        return item;
    }

    private Reply modGoodsNum(Request r) {
        JsonObject cart = cart(r);
        JsonObject item = item(cart, r.param("cartItemCode", ""));
        if (item == null) {
            return fail("CART_0004", "商品不在购物车中");
        }
        int quantity = integer(r.param("quantity", ""));
        if (quantity <= 0) {
            return fail("CART_0002", "商品数量有误");
        }
        JsonObject goods = goods(str(item, "goodsCode"));
        if (quantity > goods.get("inventory").getAsInt()) {
            return fail("CART_0003", "库存不足，仅剩" + goods.get("inventory").getAsInt() + "件");
        }
        item.addProperty("quantity", String.valueOf(quantity));
        return ok(cartOneData(cart));
    }

    private Reply delGoods(Request r, String codes) {
        JsonObject cart = cart(r);
        if (cart == null || codes.isEmpty()) {
            return fail("CART_0004", "商品不在购物车中");
        }
        JsonArray kept = new JsonArray();
        int removed = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (("," + codes + ",").contains("," + str(e.getAsJsonObject(), "cartItemCode") + ",")) {
                removed++;
            } else {
                kept.add(e);
            }
        }
        if (removed == 0) {
            return fail("CART_0004", "商品不在购物车中");
        }
        cart.add("items", kept);
        return ok(null);
    }

    /**
     * The settle check: every item must be in stock and not priced under the purchase cost (fxPrice)
     * without an approved authorization.
     */
    private Reply validCart(Request r) {
        JsonObject cart = cart(r);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return fail("CART_0100", "购物车中没有商品");
        }
        JsonObject failInfo = failInfo(cart);
        if (failInfo != null) {
            JsonObject result = new JsonObject();
            result.add("validFailInfo", failInfo);
            return reply("CART_0101", str(failInfo, "failDesc"), result);
        }
        return ok(null);
    }

    /** What keeps the cart from being ordered, or null when it can be. */
    private JsonObject failInfo(JsonObject cart) {
        JsonArray stock = new JsonArray();
        JsonArray deficit = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(str(item, "goodsCode"));
            int left = goods.get("inventory").getAsInt();
            JsonObject fail = new JsonObject();
            fail.addProperty("deficitCartItemCode", str(item, "cartItemCode"));
            fail.addProperty("goodsName", str(item, "goodsName"));
            fail.addProperty("goodsImgUrl", str(item, "goodsImgUrl"));
            if (integer(str(item, "quantity")) > left) {
                fail.addProperty("failMsg", "库存不足，仅剩" + left + "件");
                stock.add(fail);
            } else if (amount(str(item, "orderPrice")).compareTo(amount(str(goods, "fxPrice"))) < 0 && !"1".equals(str(item, "authorized"))) {
                fail.addProperty("failMsg", "成交价低于采购成本");
                deficit.add(fail);
            }
        }
        if (stock.size() == 0 && deficit.size() == 0) {
            return null;
        }
        JsonObject info = new JsonObject();
        // Type "1": out of stock, change the cart; type "2": priced under cost, the boss may authorize.
        info.addProperty("failType", stock.size() > 0 ? "1" : "2");
        info.addProperty("failDesc", stock.size() > 0 ? "以下商品库存不足" : "以下商品低于采购成本，需老板授权");
        info.add("failList", stock.size() > 0 ? stock : deficit);
        return info;
    }

    private Reply priceDetail(Request r) {
        JsonObject cart = cart(r);
        JsonObject item = item(cart, r.param("cartItemCode", ""));
        if (item == null) {
            return fail("CART_0004", "商品不在购物车中");
        }
        JsonObject goods = goods(str(item, "goodsCode"));
        JsonObject detail = new JsonObject();
        detail.addProperty("cartItemCode", str(item, "cartItemCode"));
        detail.addProperty("goodsName", str(item, "goodsName"));
        detail.addProperty("goodsImgUrl", str(item, "goodsImgUrl"));
        detail.addProperty("sellingPrice", str(item, "orderPrice"));
        for (String key : new String[]{"empPrice", "storeMgrPrice", "factoryFloorPrice", "fxPrice", "ygPrice"}) {
            detail.addProperty(key, str(goods, key));
        }
        detail.addProperty("fxPriceRole", "1");
        detail.addProperty("blueAFlag", "0");
        detail.addProperty("leftAmount", "0");
        detail.addProperty("limitPrice", str(goods, "storeMgrPrice"));
        return ok(detail);
    }

    /**
     * Changes the price of an item: at or over the employee limit directly, under it only with an
     * approved authorization (applyId) for this item and price; never under the factory floor.
     */
    private Reply modGoodsPrice(Request r) {
        JsonObject cart = cart(r);
        JsonObject item = item(cart, r.param("cartItemCode", ""));
        if (item == null) {
            return fail("CART_0004", "商品不在购物车中");
        }
        BigDecimal price = amount(r.param("orderPrice", ""));
        JsonObject goods = goods(str(item, "goodsCode"));
        if (price.signum() <= 0) {
            return fail("CART_0120", "价格有误");
        }
        if (price.compareTo(amount(str(goods, "factoryFloorPrice"))) < 0) {
            return fail("CART_0121", "低于厂价限价，不能改价");
        }
        boolean authorized = false;
        if (price.compareTo(amount(str(goods, "empPrice"))) < 0) {
            JsonObject apply = applies().has(r.param("applyId", "")) ? applies().getAsJsonObject(r.param("applyId", "")) : null;
            if (apply == null || !"1".equals(str(apply, "authStatus")) || !applied(apply, str(item, "cartItemCode"), price)) {
                return fail("CART_0122", "低于员工限价，需申请授权");
            }
            authorized = true;
        }
        item.addProperty("orderPrice", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        item.addProperty("actualAuthType", authorized ? r.param("actualAuthType", "") : "");
        if (authorized) {
            item.addProperty("authorized", "1");
        }
        return ok(cartOneData(cart));
    }

    private static boolean applied(JsonObject apply, String cartItemCode, BigDecimal price) {
        for (JsonElement e : apply.getAsJsonArray("cartItemList")) {
            JsonObject item = e.getAsJsonObject();
            if (cartItemCode.equals(str(item, "cartItemCode")) && price.compareTo(amount(str(item, "applyPrice"))) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** A price authorization request; it waits ("0") until the approver decides it. */
    private Reply applyAuth(Request r) {
        JsonArray items;
        try {
            items = JsonParser.parseString(r.param("cartItemList", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("CART_0130", "申请的商品有误");
        }
        if (items.size() == 0 || cart(r) == null) {
            return fail("CART_0130", "申请的商品有误");
        }
        JsonObject apply = new JsonObject();
        String applyId = "AP" + String.format(Locale.ROOT, "%06d", next(data(), "apply"));
        apply.addProperty("applyId", applyId);
        apply.addProperty("cartCode", r.param("cartCode", ""));
        apply.addProperty("authType", r.param("authType", ""));
        apply.addProperty("authStatus", "0");
        apply.add("cartItemList", items);
        applies().add(applyId, apply);
        JsonObject result = new JsonObject();
        result.addProperty("applyId", applyId);
        return ok(result);
    }

    private Reply applyState(Request r) {
        JsonObject apply = applies().has(r.param("applyId", "")) ? applies().getAsJsonObject(r.param("applyId", "")) : null;
        if (apply == null) {
            return fail("CART_0131", "授权申请不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("authStatus", str(apply, "authStatus"));
        result.addProperty("actualAuthType", str(apply, "authType"));
        return ok(result);
    }

    private Reply cancelApply(Request r) {
        JsonObject apply = applies().has(r.param("applyId", "")) ? applies().getAsJsonObject(r.param("applyId", "")) : null;
        if (apply == null) {
            return fail("CART_0131", "授权申请不存在");
        }
        if (!"0".equals(str(apply, "authStatus"))) {
            return fail("CART_0132", "授权申请已处理");
        }
        apply.addProperty("authStatus", "-1");
        JsonObject result = new JsonObject();
        result.addProperty("applyId", str(apply, "applyId"));
        return ok(result);
    }

    private Reply saveCartOneAddress(Request r) {
        JsonObject cart = cart(r);
        if (cart == null) {
            return fail("CART_0004", "购物车不存在");
        }
        JsonObject address = new JsonObject();
        for (String key : new String[]{"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName"}) {
            address.addProperty(key, r.param(key, ""));
        }
        cart.add("address", address);
        return ok(null);
    }

    /** The cart one data: items in one group of store stock, with totals. */
    private JsonObject cartOneData(JsonObject cart) {
        JsonObject data = new JsonObject();
        data.addProperty("cartCode", cart == null ? "" : str(cart, "cartCode"));
        JsonArray groups = new JsonArray();
        if (cart != null && cart.getAsJsonArray("items").size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("groupName", "门店库存");
            group.addProperty("goodsStatus", "0");
            group.addProperty("goodsType", "0");
            JsonArray items = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject goods = goods(str(item, "goodsCode"));
                group.addProperty("distributorName", str(item, "distributorName"));
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"cartItemCode", "goodsCode", "goodsName", "goodsImgUrl", "goodsType", "distributorCode", "distributorName", "orderPrice", "quantity", "actualAuthType"}) {
                    bean.addProperty(key, str(item, key));
                }
                int left = goods.get("inventory").getAsInt();
                bean.addProperty("inventoryStatus", integer(str(item, "quantity")) > left ? "1" : "0");
                bean.addProperty("arrivalQuantity", String.valueOf(left));
                bean.addProperty("goodsStatus", "Y");
                bean.addProperty("blueAFlag", "0");
                bean.addProperty("spBtnShowType", "0");
                bean.addProperty("combinationFlag", "0");
                bean.addProperty("buyMinNum", "1");
                bean.addProperty("orderPriceDeficitFlag", amount(str(item, "orderPrice")).compareTo(amount(str(goods, "fxPrice"))) < 0 ? "1" : "0");
                items.add(bean);
            }
            group.add("cartItemList", items);
            groups.add(group);
        }
        data.add("cartItemGroupList", groups);
        data.addProperty("totalPrice", total(cart).toPlainString());
        data.addProperty("totalQuantity", String.valueOf(totalQuantity(cart)));
        return data;
    }

    // ---- cart two -------------------------------------------------------------------------------

    private Reply cartTwo(Request r) {
        synchronized (data()) {
            String name = name(r);
            if ("getStoreSaleArea.tk".equals(name)) {
                return ok(data().getAsJsonObject("areas"));
            }
            if ("getDistrictList.tk".equals(name)) {
                return districtList(r);
            }
            JsonObject cart = cart(r);
            if (cart == null) {
                return fail("CART_0004", "购物车不存在");
            }
            switch (name) {
                case "queryCartTwo.tk":
                    return ok(cartTwoData(cart));
                case "saveCustomer.tk":
                    return saveCustomer(r, cart);
                case "queryCustomer.tk":
                    return queryCustomer(r, cart);
                case "saveAddress.tk":
                    return saveAddress(r, cart);
                case "queryAddress.tk":
                    return cart.has("deliveryAddress") ? ok(cart.getAsJsonObject("deliveryAddress")) : fail("CART_0210", "未填写收货地址");
                case "queryDeliveryInstall.tk":
                    return ok(deliveryGroups(cart));
                case "queryInstallTime.tk":
                    return installTime(r, cart);
                case "saveDeliveryInstall.tk":
                    return saveDeliveryInstall(r, cart);
                case "changeSeller.tk":
                    return changeSeller(r, cart);
                case "checkCoupon.tk":
                    return checkCoupon(r, cart);
                case "useCoupon.tk":
                    return useCoupon(r, cart);
                case "refreshCartTwo.tk":
                    cart.remove("coupon");
                    cart.remove("checkedCoupon");
                    return ok(null);
                case "checkImei.tk":
                    return imei(r, cart, false);
                case "bindImei.tk":
                    return imei(r, cart, true);
                case "submitOrder.tk":
                    return submitOrder(r, cart);
                default:
                    return Reply.status(404, "no endpoint for " + r.path());
            }
        }
    }

    /** The cart two data: customer, delivery address, seller, items, coupon and prices. */
    private JsonObject cartTwoData(JsonObject cart) {
        JsonObject data = new JsonObject();
        data.addProperty("cartCode", str(cart, "cartCode"));
        boolean delivery = needsDelivery(cart);
        data.addProperty("showAddress", delivery ? "1" : "0");
        if (cart.has("customer")) {
            data.add("customerInfo", cart.getAsJsonObject("customer"));
        }
        if (cart.has("deliveryAddress")) {
            data.add("addressInfo", cart.getAsJsonObject("deliveryAddress"));
        }
        if (cart.has("staff")) {
            data.add("staffInfo", cart.getAsJsonObject("staff"));
        }
        data.addProperty("remark", str(cart, "remark"));
        JsonArray items = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(str(item, "goodsCode"));
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"cartItemCode", "goodsCode", "goodsName", "goodsImgUrl", "goodsType", "distributorCode", "distributorName", "orderPrice", "quantity"}) {
                bean.addProperty(key, str(item, key));
            }
            bean.addProperty("inventoryStatus", "0");
            bean.addProperty("arrivalQuantity", goods.get("inventory").getAsString());
            bean.addProperty("goodsStatus", "Y");
            bean.addProperty("factoryFlag", "1");
            bean.addProperty("freight", "0.00");
            bean.addProperty("installFee", "0.00");
            bean.addProperty("deliveryTime", join(str(item, "deliveryDate"), str(item, "deliveryTime")));
            bean.addProperty("installTime", join(str(item, "installDate"), str(item, "installTime")));
            bean.addProperty("logisticText", "1".equals(str(goods, "delivery")) ? "门店配送" : "门店自提");
            bean.addProperty("imeiFlag", "0");
            bean.addProperty("mustImeiFlag", "0");
            bean.add("imeiList", item.getAsJsonArray("imeiList"));
            items.add(bean);
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupType", "0");
        group.addProperty("distributorName", cart.getAsJsonArray("items").size() > 0 ? str(cart.getAsJsonArray("items").get(0).getAsJsonObject(), "distributorName") : "");
        group.add("cartItemList", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        data.add("cartTwoGroupList", groups);
        data.add("couponInfo", couponInfo(cart));
        BigDecimal total = total(cart);
        BigDecimal discount = discount(cart, total);
        JsonObject price = new JsonObject();
        price.addProperty("totalAmount", total.toPlainString());
        price.addProperty("disCountAmount", discount.toPlainString());
        price.addProperty("payAmount", total.subtract(discount).toPlainString());
        data.add("priceInfo", price);
        return data;
    }

    private JsonObject couponInfo(JsonObject cart) {
        JsonObject info = new JsonObject();
        if (cart.has("coupon")) {
            info = cart.getAsJsonObject("coupon").deepCopy();
            info.addProperty("couponShowTag", "1");
            info.addProperty("couponText", "已使用：" + str(info, "couponTitle"));
        } else if (cart.has("checkedCoupon")) {
            info = cart.getAsJsonObject("checkedCoupon").deepCopy();
            info.addProperty("couponShowTag", "3");
            info.addProperty("couponText", "可用：" + str(info, "couponTitle"));
        } else {
            info.addProperty("couponShowTag", "2");
            info.addProperty("couponText", "扫描顾客的优惠券");
        }
        return info;
    }

    private Reply saveCustomer(Request r, JsonObject cart) {
        String phone = r.param("custPhone", "");
        String name = r.param("custName", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("CART_0201", "顾客手机号有误");
        }
        if (name.isEmpty()) {
            return fail("CART_0202", "请输入顾客姓名");
        }
        JsonObject customer = null;
        for (JsonElement e : data().getAsJsonArray("customers")) {
            if (phone.equals(str(e.getAsJsonObject(), "custPhone"))) {
                customer = e.getAsJsonObject();
            }
        }
        if (customer == null) {
            customer = new JsonObject();
            customer.addProperty("custId", "C" + String.format(Locale.ROOT, "%04d", next(data(), "customer")));
            data().getAsJsonArray("customers").add(customer);
        }
        for (String key : new String[]{"custName", "custPhone", "age", "sex", "recieverName", "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName", "detailAddress", "receivingMethod", "showReceivingMethod"}) {
            if (r.param(key) != null) {
                customer.addProperty(key, r.param(key));
            }
        }
        if (r.param("receiverPhone") != null) {
            customer.addProperty("recieverPhone", r.param("receiverPhone"));
        }
        if (!customer.has("recieverName")) {
            customer.addProperty("recieverName", name);
        }
        cart.add("customer", customer.deepCopy());
        // The customer's address is where the goods go, unless another delivery address is saved.
        if (!str(customer, "provinceCode").isEmpty() && !str(customer, "detailAddress").isEmpty()) {
            JsonObject address = new JsonObject();
            for (String key : new String[]{"recieverName", "provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName", "townCode", "townName", "detailAddress"}) {
                address.addProperty(key, str(customer, key));
            }
            address.addProperty("recieverPhone", str(customer, "recieverPhone").isEmpty() ? phone : str(customer, "recieverPhone"));
            cart.add("deliveryAddress", address);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "成功");
        reply.addProperty("data", str(customer, "custId"));
        return Reply.json(reply);
    }

    private Reply queryCustomer(Request r, JsonObject cart) {
        String phone = r.param("custPhone", "");
        if (phone.isEmpty()) {
            return cart.has("customer") ? ok(cart.getAsJsonObject("customer")) : fail("CART_0203", "购物车还没有顾客信息");
        }
        for (JsonElement e : data().getAsJsonArray("customers")) {
            if (phone.equals(str(e.getAsJsonObject(), "custPhone"))) {
                JsonObject customer = e.getAsJsonObject().deepCopy();
                customer.addProperty("showReceivingMethod", needsDelivery(cart) ? "1" : "0");
                return ok(customer);
            }
        }
        return fail("CART_0204", "没有该顾客的信息");
    }

    private Reply saveAddress(Request r, JsonObject cart) {
        JsonObject content;
        try {
            content = JsonParser.parseString(r.param("content", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("CART_0211", "地址有误");
        }
        for (String key : new String[]{"recieverName", "recieverPhone", "provinceCode", "cityCode", "detailAddress"}) {
            if (str(content, key).isEmpty()) {
                return fail("CART_0211", "请填写完整的收货地址");
            }
        }
        cart.add("deliveryAddress", content);
        return ok(null);
    }

    /** Each item's delivery and install slots, in one group. */
    private JsonArray deliveryGroups(JsonObject cart) {
        JsonArray beans = new JsonArray();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            beans.add(deliveryBean(e.getAsJsonObject(), null));
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupTypeName", "门店配送");
        group.addProperty("groupTypeCode", "0");
        group.addProperty("labelName", "门店配送");
        group.addProperty("displayOrder", "1");
        group.add("itemInfo", beans);
        JsonArray groups = new JsonArray();
        if (beans.size() > 0) {
            groups.add(group);
        }
        return groups;
    }

    /**
     * One item's slots: deliveries from tomorrow for three days, installs from the chosen (or first)
     * delivery day for three days.
     */
    private JsonObject deliveryBean(JsonObject item, String deliveryDate) {
        JsonObject goods = goods(str(item, "goodsCode"));
        boolean delivery = "1".equals(str(goods, "delivery"));
        boolean install = "1".equals(str(goods, "install"));
        JsonObject bean = new JsonObject();
        bean.addProperty("arriavalDisplayFlag", delivery ? "1" : "0");
        bean.addProperty("arriavalCanChange", delivery ? "1" : "0");
        bean.addProperty("arrivalTypeText", delivery ? "送货时间" : "门店自提");
        bean.addProperty("installDisplayFlag", install ? "1" : "0");
        bean.addProperty("installCanChange", install ? "1" : "0");
        bean.addProperty("installTypeText", install ? "安装时间" : "无需安装");
        if (!delivery) {
            bean.addProperty("logisText", "门店自提");
        }
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"goodsName", "goodsImgUrl", "goodsCode", "distributorName", "distributorCode", "goodsType", "cartItemCode"}) {
            vo.addProperty(key, str(item, key));
        }
        vo.addProperty("factoryFlag", "1");
        vo.addProperty("goodsStatus", "Y");
        JsonObject logistics = new JsonObject();
        for (String key : new String[]{"deliveryDate", "deliveryTime", "installDate", "installTime"}) {
            logistics.addProperty(key, str(item, key));
        }
        logistics.addProperty("installMobile", "");
        vo.add("logisticsInfo", logistics);
        bean.add("cartItemVo", vo);
        JsonArray arrivals = new JsonArray();
        JsonArray installs = new JsonArray();
        if (delivery) {
            for (String day : days(day(1), 3)) {
                JsonObject arrival = new JsonObject();
                arrival.addProperty("arrivalDate", day);
                arrival.add("arrivalTimeList", times());
                arrivals.add(arrival);
            }
        }
        if (install) {
            String from = deliveryDate != null ? deliveryDate : str(item, "deliveryDate").isEmpty() ? day(1) : str(item, "deliveryDate");
            for (String day : days(from, 3)) {
                JsonObject slot = new JsonObject();
                slot.addProperty("installationDate", day);
                slot.add("installationTimeList", times());
                installs.add(slot);
            }
        }
        bean.add("arrivalInfoList", arrivals);
        bean.add("installationInfoList", installs);
        return bean;
    }

    private Reply installTime(Request r, JsonObject cart) {
        JsonObject item = item(cart, r.param("itemCode", ""));
        if (item == null) {
            return fail("CART_0004", "商品不在购物车中");
        }
        String deliveryDate = r.param("deliveryDate", "");
        if (deliveryDate.isEmpty()) {
            return fail("CART_0220", "请先选择送货时间");
        }
        JsonObject bean = deliveryBean(item, deliveryDate);
        // the item as it stands with the delivery slot picked
        JsonObject logistics = bean.getAsJsonObject("cartItemVo").getAsJsonObject("logisticsInfo");
        logistics.addProperty("deliveryDate", deliveryDate);
        logistics.addProperty("deliveryTime", r.param("deliveryTime", ""));
        return ok(bean);
    }

    /** Saves each item's slots; an install must not come before its delivery. */
    private Reply saveDeliveryInstall(Request r, JsonObject cart) {
        JsonArray content;
        try {
            content = JsonParser.parseString(r.param("content", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("CART_0221", "配送安装信息有误");
        }
        for (JsonElement e : content) {
            JsonObject slot = e.getAsJsonObject();
            if (item(cart, str(slot, "cartItemCode")) == null) {
                return fail("CART_0004", "商品不在购物车中");
            }
            if (!str(slot, "installDate").isEmpty() && str(slot, "installDate").compareTo(str(slot, "deliveryDate")) < 0) {
                return fail("CART_0222", "安装时间不能早于送货时间");
            }
        }
        for (JsonElement e : content) {
            JsonObject slot = e.getAsJsonObject();
            JsonObject item = item(cart, str(slot, "cartItemCode"));
            for (String key : new String[]{"deliveryDate", "deliveryTime", "installDate", "installTime"}) {
                item.addProperty(key, str(slot, key));
            }
        }
        return ok(null);
    }

    private Reply changeSeller(Request r, JsonObject cart) {
        String no = r.param("salemanNo", "");
        for (JsonElement e : data().getAsJsonArray("staff")) {
            JsonObject staff = e.getAsJsonObject();
            if (no.equals(str(staff, "id"))) {
                JsonObject seller = new JsonObject();
                seller.addProperty("salesmanNo", no);
                seller.addProperty("salesmanName", str(staff, "name"));
                seller.addProperty("salesmanMobile", str(staff, "account"));
                cart.add("staff", seller);
                return ok(null);
            }
        }
        return fail("CART_0230", "导购员不存在");
    }

    private Reply staffList() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000000");
        reply.addProperty("msg", "成功");
        reply.add("staffList", data().getAsJsonArray("staff"));
        return Reply.json(reply);
    }

    private Reply checkCoupon(Request r, JsonObject cart) {
        JsonObject coupon = coupon("couponCode", r.param("couponCode", ""));
        if (coupon == null) {
            return fail("CART_0240", "优惠券不存在");
        }
        if (total(cart).compareTo(amount(str(coupon, "couponLimitValue"))) < 0) {
            return fail("CART_0241", "未满足优惠券使用条件：" + str(coupon, "couponLimitValueMsg"));
        }
        cart.add("checkedCoupon", coupon.deepCopy());
        return ok(coupon);
    }

    private Reply useCoupon(Request r, JsonObject cart) {
        JsonObject coupon = coupon("couponId", r.param("couponId", ""));
        if (coupon == null || total(cart).compareTo(amount(str(coupon, "couponLimitValue"))) < 0) {
            return fail("CART_0242", "该优惠券不能使用");
        }
        cart.add("coupon", coupon.deepCopy());
        cart.remove("checkedCoupon");
        return ok(null);
    }

    private Reply imei(Request r, JsonObject cart, boolean bind) {
        JsonObject item = item(cart, r.param("cartItemCode", ""));
        String code = r.param(bind ? "imeiId" : "imeiCode", r.param("imeiCode", ""));
        if (item == null) {
            return fail("CART_0004", "商品不在购物车中");
        }
        if (!code.matches("[0-9A-Za-z]{8,20}")) {
            return fail("CART_0250", "串码格式有误");
        }
        if (bind) {
            JsonObject imei = new JsonObject();
            imei.addProperty("imeiId", code);
            imei.addProperty("imeiCode", code);
            item.getAsJsonArray("imeiList").add(imei);
        }
        return ok(null);
    }

    /**
     * Makes the order: the cart must have goods in stock, a customer, a complete delivery address
     * when goods are delivered and a seller. The order goes to the order list
     * unpaid, the inventory is taken and the cart is emptied.
     */
    private Reply submitOrder(Request r, JsonObject cart) {
        JsonArray items = cart.getAsJsonArray("items");
        if (items.size() == 0) {
            return fail("CART_0100", "购物车中没有商品");
        }
        JsonObject failInfo = failInfo(cart);
        if (failInfo != null) {
            JsonObject result = new JsonObject();
            result.add("validFailInfo", failInfo);
            return reply("CART_0101", str(failInfo, "failDesc"), result);
        }
        JsonObject customer = cart.has("customer") ? cart.getAsJsonObject("customer") : null;
        if (customer == null || str(customer, "custPhone").isEmpty()) {
            return fail("CART_0260", "请填写顾客信息");
        }
        JsonObject address = cart.has("deliveryAddress") ? cart.getAsJsonObject("deliveryAddress") : null;
        if (needsDelivery(cart) && (address == null || str(address, "detailAddress").isEmpty())) {
            return fail("CART_0261", "请填写配送地址");
        }
        if (!cart.has("staff")) {
            return fail("CART_0262", "请选择导购员");
        }
        JsonObject staff = cart.getAsJsonObject("staff");
        BigDecimal total = total(cart);
        BigDecimal discount = discount(cart, total);
        BigDecimal pay = total.subtract(discount);
        String orderCode = String.valueOf(10000000 + next(data(), "order"));
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", orderCode);
        order.addProperty("storeCode", str(cart, "storeCode"));
        order.addProperty("orderChannel", r.param("orderFrom", "1"));
        order.addProperty("orderState", "1");
        order.addProperty("orderStateText", "待支付");
        order.addProperty("payState", "0");
        order.addProperty("orderAmount", total.toPlainString());
        order.addProperty("payAmount", pay.toPlainString());
        order.addProperty("paidAmount", "0.00");
        order.addProperty("discountAmount", discount.toPlainString());
        order.addProperty("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        order.addProperty("buyerName", str(customer, "custName"));
        order.addProperty("buyerPhone", str(customer, "custPhone"));
        order.addProperty("userCode", str(staff, "salesmanNo"));
        order.addProperty("salemanName", str(staff, "salesmanName"));
        order.addProperty("salemanPhone", str(staff, "salesmanMobile"));
        order.addProperty("remark", r.param("remark", ""));
        order.addProperty("cancelOrderBtn", "1");
        order.addProperty("tradeBtn", "1");
        order.addProperty("takeBtn", "0");
        JsonObject deliveryInfo = new JsonObject();
        JsonObject to = address != null ? address : customer;
        deliveryInfo.addProperty("receiverName", str(to, "recieverName").isEmpty() ? str(customer, "custName") : str(to, "recieverName"));
        deliveryInfo.addProperty("receiverPhone", str(to, "recieverPhone").isEmpty() ? str(customer, "custPhone") : str(to, "recieverPhone"));
        for (String key : new String[]{"provinceName", "cityName", "districtName", "townName"}) {
            deliveryInfo.addProperty(key, str(to, key));
        }
        deliveryInfo.addProperty("buyerAddress", str(to, "detailAddress"));
        order.add("orderDeliveryInfo", deliveryInfo);
        order.add("payInfo", new JsonArray());
        JsonArray orderItems = new JsonArray();
        int quantity = 0;
        int no = 1;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = goods(str(item, "goodsCode"));
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("orderItemCode", orderCode + String.format(Locale.ROOT, "%02d", no++));
            orderItem.addProperty("cmmdtyCode", str(item, "goodsCode"));
            orderItem.addProperty("cmmdtyName", str(item, "goodsName"));
            orderItem.addProperty("sellPrice", str(item, "orderPrice"));
            orderItem.addProperty("unitPrice", str(goods, "price"));
            orderItem.addProperty("quantity", str(item, "quantity"));
            orderItem.addProperty("canReturnNum", "0");
            orderItem.addProperty("deliveryTime", join(str(item, "deliveryDate"), str(item, "deliveryTime")));
            orderItem.addProperty("installTime", join(str(item, "installDate"), str(item, "installTime")));
            orderItem.addProperty("installFlag", str(goods, "install"));
            orderItem.add("property", new JsonArray());
            JsonObject buttons = new JsonObject();
            buttons.addProperty("logisticsBtn", str(goods, "delivery"));
            buttons.addProperty("installServiceBtn", str(goods, "install"));
            buttons.addProperty("afterSaleBtn", "0");
            orderItem.add("orderItemBtns", buttons);
            orderItems.add(orderItem);
            quantity += integer(str(item, "quantity"));
            goods.addProperty("inventory", goods.get("inventory").getAsInt() - integer(str(item, "quantity")));
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupType", "1");
        group.addProperty("groupTypePreTex", needsDelivery(cart) ? "门店配送" : "门店自提");
        group.add("orderItemList", orderItems);
        JsonArray groups = new JsonArray();
        groups.add(group);
        order.add("orderGroupInfo", groups);
        JsonObject orders = store.data(OrdersHandler.PART);
        synchronized (orders) {
            if (!orders.has("orders")) {
                orders.add("orders", new JsonArray());
            }
            orders.getAsJsonArray("orders").add(order);
        }
        carts().remove(str(cart, "cartCode"));
        JsonObject result = new JsonObject();
        result.addProperty("orderCode", orderCode);
        result.addProperty("quantity", String.valueOf(quantity));
        result.addProperty("payAmount", pay.toPlainString());
        result.addProperty("leftPayTime", "30");
        result.addProperty("leftPayTip", "请在30分钟内完成支付");
        return ok(result);
    }

    private Reply districtList(Request r) {
        String code = r.param("code", r.param("shipToCode", ""));
        JsonArray districts = new JsonArray();
        for (JsonElement p : data().getAsJsonObject("areas").getAsJsonArray("provList")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                JsonObject city = c.getAsJsonObject();
                // A city code, or a store whose city it is, gives that city's districts.
                if (code.equals(str(city, "code")) || code.equals(storeCity(code))) {
                    for (JsonElement d : city.getAsJsonArray("distList")) {
                        JsonObject district = new JsonObject();
                        district.addProperty("cityCode", str(city, "code"));
                        district.addProperty("distCode", str(d.getAsJsonObject(), "code"));
                        district.addProperty("distName", str(d.getAsJsonObject(), "name"));
                        districts.add(district);
                    }
                }
            }
        }
        return districts.size() == 0 ? fail("CART_0270", "没有区县信息") : ok(districts);
    }

    /** The city code of a store in the core data's accounts, or null. */
    private String storeCity(String storeCode) {
        JsonArray accounts = store.data("core").getAsJsonArray("accounts");
        if (accounts != null) {
            for (JsonElement a : accounts) {
                JsonArray stores = a.getAsJsonObject().getAsJsonArray("stores");
                for (JsonElement s : stores == null ? new JsonArray() : stores) {
                    if (storeCode.equals(str(s.getAsJsonObject(), "storeCode"))) {
                        return str(s.getAsJsonObject(), "cityCode");
                    }
                }
            }
        }
        return null;
    }

    // ---- the older cart (its goods are kept on the device and sent in "content") -----------------

    private Reply oldCart(Request r) {
        synchronized (data()) {
            JsonObject content;
            try {
                content = JsonParser.parseString(r.param("content", "{}")).getAsJsonObject();
            } catch (RuntimeException e) {
                content = new JsonObject();
            }
            switch (name(r)) {
                case "checkInventory.tk": {
                    JsonArray result = new JsonArray();
                    for (JsonObject item : contentItems(content, "cmmdyItemList")) {
                        JsonObject goods = goods(str(item, "productCode"));
                        int left = goods == null ? 0 : goods.get("inventory").getAsInt();
                        JsonObject check = new JsonObject();
                        check.addProperty("supplierId", str(item, "supplierId"));
                        check.addProperty("productCode", str(item, "productCode"));
                        // "06" sold out, "1" fewer than asked (inventory says how many), "0" enough.
                        check.addProperty("isEnough", left == 0 ? "06" : integer(str(item, "num")) > left ? "1" : "0");
                        check.addProperty("inventory", String.valueOf(left));
                        check.addProperty("blueAConsistent", "0");
                        result.add(check);
                    }
                    return ok(result);
                }
                case "queryBlueAPrice.tk":
                case "refreshBlueAPrice.tk": {
                    JsonArray list = new JsonArray();
                    String enough = "1";
                    int inventory = 0;
                    for (JsonObject item : contentItems(content, "cmmdyItemList")) {
                        JsonObject goods = goods(str(item, "productCode"));
                        if (goods == null) {
                            return fail("CART_0001", "商品不存在");
                        }
                        if (integer(str(item, "num")) > goods.get("inventory").getAsInt()) {
                            enough = "0";
                            inventory = goods.get("inventory").getAsInt();
                        }
                        JsonObject data = new JsonObject();
                        data.addProperty("productCode", str(item, "productCode"));
                        data.addProperty("supplierId", str(item, "supplierId"));
                        data.addProperty("supplierCode", str(item, "supplierCode"));
                        data.addProperty("num", str(item, "num"));
                        data.addProperty("blueAFlag", "0");
                        data.addProperty("limitPrice", str(goods, "storeMgrPrice"));
                        data.addProperty("fxPrice", str(goods, "fxPrice"));
                        data.addProperty("leftAmount", "0");
                        data.addProperty("realFavAmount", "0");
                        data.addProperty("realTotalFavAmount", "0");
                        data.addProperty("deficitFlag", "0");
                        list.add(data);
                    }
                    if ("refreshBlueAPrice.tk".equals(name(r))) {
                        return ok(list);
                    }
                    JsonObject result = new JsonObject();
                    result.addProperty("isEnough", enough);
                    result.addProperty("inventory", String.valueOf(inventory));
                    result.add("list", list);
                    return ok(result);
                }
                case "submitCart.tk":
                    for (JsonObject item : contentItems(content, "cmmdyItem")) {
                        JsonObject goods = goods(str(item, "productCode"));
                        if (goods == null || integer(str(item, "num")) > goods.get("inventory").getAsInt()) {
                            return fail("CART_0003", "库存不足");
                        }
                    }
                    return contentItems(content, "cmmdyItem").length == 0 ? fail("CART_0100", "购物车中没有商品") : ok(null);
                case "submitPriceApply.tk": {
                    JsonObject apply = new JsonObject();
                    String applyId = "AP" + String.format(Locale.ROOT, "%06d", next(data(), "apply"));
                    apply.addProperty("applyId", applyId);
                    apply.addProperty("authType", r.param("authType", ""));
                    apply.addProperty("authStatus", "0");
                    JsonArray items = new JsonArray();
                    JsonObject item = new JsonObject();
                    item.addProperty("cartItemCode", r.param("cmmdtyCode", ""));
                    item.addProperty("applyPrice", r.param("applyPrice", ""));
                    items.add(item);
                    apply.add("cartItemList", items);
                    applies().add(applyId, apply);
                    JsonObject result = new JsonObject();
                    result.addProperty("applyId", applyId);
                    return ok(result);
                }
                case "editBlueAAmount.tk":
                    // The store holds no blue-A quota in this stand-in's data.
                    return fail("CART_0140", "门店蓝A额度不足");
                case "queryCustomer.tk": {
                    String phone = r.param("custPhone", "");
                    for (JsonElement e : data().getAsJsonArray("customers")) {
                        if (!phone.isEmpty() && phone.equals(str(e.getAsJsonObject(), "custPhone"))) {
                            return ok(e.getAsJsonObject());
                        }
                    }
                    return fail("CART_0204", "没有该顾客的信息");
                }
                case "saveCustomer.tk": {
                    String phone = str(content, "custPhone");
                    if (!phone.matches("1\\d{10}")) {
                        return fail("CART_0201", "顾客手机号有误");
                    }
                    JsonObject customer = null;
                    for (JsonElement e : data().getAsJsonArray("customers")) {
                        if (phone.equals(str(e.getAsJsonObject(), "custPhone"))) {
                            customer = e.getAsJsonObject();
                        }
                    }
                    if (customer == null) {
                        customer = new JsonObject();
                        customer.addProperty("custId", "C" + String.format(Locale.ROOT, "%04d", next(data(), "customer")));
                        data().getAsJsonArray("customers").add(customer);
                    }
                    for (java.util.Map.Entry<String, JsonElement> e : content.entrySet()) {
                        if (e.getValue().isJsonPrimitive() && !"custId".equals(e.getKey())) {
                            customer.add(e.getKey(), e.getValue());
                        }
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("code", "000000");
                    reply.addProperty("msg", "成功");
                    reply.addProperty("data", str(customer, "custId"));
                    return Reply.json(reply);
                }
                case "queryDeliveryTime.tk": {
                    JsonArray result = new JsonArray();
                    for (JsonObject item : contentItems(content, "cmmdtyList")) {
                        JsonObject goods = goods(str(item, "cmmdtyCode"));
                        if (goods == null) {
                            continue;
                        }
                        JsonObject bean = new JsonObject();
                        bean.addProperty("cmmdtyCode", str(item, "cmmdtyCode"));
                        bean.addProperty("distributorCode", str(item, "distributorCode"));
                        bean.addProperty("needInstall", str(goods, "install"));
                        bean.addProperty("supplierTelephone", "");
                        JsonObject probe = new JsonObject();
                        probe.addProperty("goodsCode", str(item, "cmmdtyCode"));
                        JsonObject slots = deliveryBean(probe, null);
                        bean.add("arrivalInfoList", slots.get("arrivalInfoList"));
                        bean.add("installationInfoList", slots.get("installationInfoList"));
                        result.add(bean);
                    }
                    return ok(result);
                }
                default:
                    return Reply.status(404, "no endpoint for " + r.path());
            }
        }
    }

    private static JsonObject[] contentItems(JsonObject content, String key) {
        JsonArray array = content.has(key) && content.get(key).isJsonArray() ? content.getAsJsonArray(key) : new JsonArray();
        JsonObject[] items = new JsonObject[array.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = array.get(i).getAsJsonObject();
        }
        return items;
    }

    // ---- store ----------------------------------------------------------------------------------

    private JsonObject data() {
        return store.data(PART);
    }

    private JsonObject carts() {
        JsonObject data = data();
        if (!data.has("carts")) {
            data.add("carts", new JsonObject());
        }
        return data.getAsJsonObject("carts");
    }

    private JsonObject applies() {
        JsonObject data = data();
        if (!data.has("applies")) {
            data.add("applies", new JsonObject());
        }
        return data.getAsJsonObject("applies");
    }

    /** The cart the request names (cartCode), or null. */
    private JsonObject cart(Request r) {
        String code = r.param("cartCode", "");
        return carts().has(code) ? carts().getAsJsonObject(code) : null;
    }

    private JsonObject newCart(String storeCode) {
        JsonObject cart = new JsonObject();
        String code = "CT" + next(data(), "cart");
        cart.addProperty("cartCode", code);
        cart.addProperty("storeCode", storeCode);
        cart.add("items", new JsonArray());
        carts().add(code, cart);
        return cart;
    }

    /** A goods of the catalog by its code, or null. */
    private JsonObject goods(String goodsCode) {
        for (JsonElement e : data().getAsJsonArray("goods")) {
            if (goodsCode.equals(str(e.getAsJsonObject(), "goodsCode"))) {
                return e.getAsJsonObject();
            }
        }
        // 不在购物车自己的商品里：用商品目录里的
        return GoodsHandler.cartGoods(store, goodsCode);
    }

    private static JsonObject item(JsonObject cart, String cartItemCode) {
        if (cart == null) {
            return null;
        }
        for (JsonElement e : cart.getAsJsonArray("items")) {
            if (cartItemCode.equals(str(e.getAsJsonObject(), "cartItemCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject coupon(String key, String value) {
        for (JsonElement e : data().getAsJsonArray("coupons")) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean needsDelivery(JsonObject cart) {
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject goods = goods(str(e.getAsJsonObject(), "goodsCode"));
            if (goods != null && "1".equals(str(goods, "delivery"))) {
                return true;
            }
        }
        return false;
    }

    private static BigDecimal total(JsonObject cart) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        if (cart != null) {
            for (JsonElement e : cart.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                total = total.add(amount(str(item, "orderPrice")).multiply(new BigDecimal(integer(str(item, "quantity")))));
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal discount(JsonObject cart, BigDecimal total) {
        if (!cart.has("coupon")) {
            return BigDecimal.ZERO.setScale(2);
        }
        return amount(str(cart.getAsJsonObject("coupon"), "couponValue")).min(total).setScale(2, RoundingMode.HALF_UP);
    }

    private static int totalQuantity(JsonObject cart) {
        int count = 0;
        if (cart != null) {
            for (JsonElement e : cart.getAsJsonArray("items")) {
                count += integer(str(e.getAsJsonObject(), "quantity"));
            }
        }
        return count;
    }

    private static int next(JsonObject owner, String counter) {
        JsonObject counters = owner.has("counters") ? owner.getAsJsonObject("counters") : new JsonObject();
        owner.add("counters", counters);
        int value = counters.has(counter) ? counters.get(counter).getAsInt() : 1;
        counters.addProperty(counter, value + 1);
        return value;
    }

    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    private static String[] days(String from, int count) {
        String[] days = new String[count];
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(from));
            for (int i = 0; i < count; i++) {
                days[i] = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("bad date " + from);
        }
        return days;
    }

    private static JsonArray times() {
        JsonArray times = new JsonArray();
        for (String time : DELIVERY_TIMES) {
            times.add(time);
        }
        return times;
    }

    private static String join(String date, String time) {
        return date.isEmpty() ? "" : (date + " " + time).trim();
    }

    private static String name(Request r) {
        return r.path().substring(r.path().lastIndexOf('/') + 1);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // ---- replies --------------------------------------------------------------------------------

    private static Reply ok(JsonElement data) {
        return reply("000000", "成功", data);
    }

    private static Reply fail(String code, String msg) {
        return reply(code, msg, null);
    }

    private static Reply reply(String code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return Reply.json(reply);
    }
}
