package com.mivaro.mobile.pscassistant.workbench.retrunchange.bean;

import com.meituan.robust.ChangeQuickRedirect;
import java.util.List;

/**
 * 退换货记录页的数据：商品信息与记录列表
 */
public class ReturnRecorderData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderType;
    private String orderChannel;
    private String storeName;
    private String imageUrl;
    private String cmmdtyName;
    private String imei;
    /**
     * 商品属性
     */
    private List<String> propertyList;
    private String sellPrice;
    private String quantity;
    private String payAmount;
    private String discountAmount;
    private List<ReturnRecord> returnRecord;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public List<String> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<String> propertyList) {
        this.propertyList = propertyList;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public List<ReturnRecord> getReturnRecord() {
        return returnRecord;
    }

    public void setReturnRecord(List<ReturnRecord> returnRecord) {
        this.returnRecord = returnRecord;
    }

    public String propertys() {
        StringBuilder builder = new StringBuilder();
        if (propertyList != null) {
            for (String property : propertyList) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(property);
            }
        }
        return builder.toString();
    }

}
