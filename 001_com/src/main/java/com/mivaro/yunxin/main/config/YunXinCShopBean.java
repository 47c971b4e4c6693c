/*
 * Carries shop, product and order details from the host into a chat session:
 * YunXinUtils.launchChatActivityByProduct reads it and copies values into intent extras. That
 * method reads shopCode, shopName and comeFrompage in every case. It reads the product and order
 * fields only when comeFrompage equals YunXinUtils.YX_ORDERCONSULT. Every field is a plain String
 * or boolean with a matching getter and setter, so the bean keeps no rules of its own and callers
 * fill in whatever the chat screen should receive.
 */
package com.mivaro.yunxin.main.config;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing a field changes it for any stored serialized copy.
 */
public class YunXinCShopBean implements Serializable {
    private String shopCode;
    /**
     * Not forwarded by launchChatActivityByProduct, which always puts isCStore as true whatever
     * this field holds.
     */
    private boolean isCStore;
    private String b2cGroupId;
    private String shopId;
    private String classCode;
    private boolean isSWL;
    private String productUrl;
    private String productId;
    private String goodsName;
    private String shopName;
    private boolean factorySendFlag;
    /**
     * The price is kept as text and forwarded unchanged as the goods_price extra in the
     * order-consult case, so no number parsing or formatting happens on this path.
     */
    private String goods_price;
    private String productImg;
    private String brandId;
    /**
     * Selects which extras the chat intent gets: the value orderconsult adds the product and order
     * extras. Null or any other value, such as fourGoodpage, sends only the shop extras.
     */
    private String comeFrompage;

    public String getOrder_productCode() {
        return order_productCode;
    }

    public void setOrder_productCode(String order_productCode) {
        this.order_productCode = order_productCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * This and the other order_ fields below reach the chat intent only when comeFrompage is
     * orderconsult; otherwise setting them has no effect on the launch.
     */
    private String order_productCode;//商品SKUID
    private String orderCode;//订单号
    private String order_cost;//订单金 额

    public String getOrder_cost() {
        return order_cost;
    }

    public void setOrder_cost(String order_cost) {
        this.order_cost = order_cost;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_datetime() {
        return order_datetime;
    }

    public void setOrder_datetime(String order_datetime) {
        this.order_datetime = order_datetime;
    }

    private String order_status;//订单状态
    private String order_datetime;//订单时间

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public boolean isCStore() {
        return isCStore;
    }

    public void setCStore(boolean CStore) {
        isCStore = CStore;
    }

    public String getB2cGroupId() {
        return b2cGroupId;
    }

    public void setB2cGroupId(String b2cGroupId) {
        this.b2cGroupId = b2cGroupId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public boolean isSWL() {
        return isSWL;
    }

    public void setSWL(boolean SWL) {
        isSWL = SWL;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isFactorySendFlag() {
        return factorySendFlag;
    }

    public void setFactorySendFlag(boolean factorySendFlag) {
        this.factorySendFlag = factorySendFlag;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getComeFrompage() {
        return comeFrompage;
    }

    public void setComeFrompage(String comeFrompage) {
        this.comeFrompage = comeFrompage;
    }
}
