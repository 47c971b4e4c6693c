/*
 * Goods details shown for one delivery-and-installation line: name, image, codes, supplier,
 * factory flag, status, type, cart line number and a logistics carrier. Every value is a plain
 * string except logisticsInfo. The accessors only store and return values, so a field that was
 * never set reads as null.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 商品信息
 */
public class MSTDeliveryAndInstallItem {

    /**
     * Robust hot-patch hook; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 商品名称 */
    private String goodsName;

    /** 图片地址 */
    private String goodsImgUrl;

    /** 商品编码 */
    private String goodsCode;

    /** 供应商名称 */
    private String distributorName;

    /** 厂商标识 */
    private String factoryFlag;

    /** 商品状态 */
    private String goodsStatus;

    /** 供应商编码 */
    private String distributorCode;

    /** 商品类型区分 */
    private String goodsType;

    /** 购物车行号 */
    private String cartItemCode;

    /** 物流承运商 */
    private MSTLogisticsInfoBean logisticsInfo;

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * The carrier arrives as a nested MSTLogisticsInfoBean, not as text, and is null until set.
     */
    public MSTLogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(MSTLogisticsInfoBean logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getFactoryFlag() {
        return factoryFlag;
    }

    public void setFactoryFlag(String factoryFlag) {
        this.factoryFlag = factoryFlag;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * cartItemCode links this item to its cart line; it is stored as given, with no format check.
     */
    public String getCartItemCode() {
        return cartItemCode;
    }

    public void setCartItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
    }

}
