package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 改价详情
 */
public class MSTQueryEditPriceDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cartItemCode;
    private String goodsName;
    private String goodsImgUrl;
    private String sellingPrice;
    private String empPrice;
    private String storeMgrPrice;
    private String factoryFloorPrice;
    private String limitPrice;
    private String leftAmount;
    private String blueAFlag;
    private String fxPrice;
    private String fxPriceRole;
    private String ygPrice;

    public String getCartItemCode() {
        return cartItemCode;
    }

    public void setCartItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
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

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getEmpPrice() {
        return empPrice;
    }

    public void setEmpPrice(String empPrice) {
        this.empPrice = empPrice;
    }

    public String getStoreMgrPrice() {
        return storeMgrPrice;
    }

    public void setStoreMgrPrice(String storeMgrPrice) {
        this.storeMgrPrice = storeMgrPrice;
    }

    public String getFactoryFloorPrice() {
        return factoryFloorPrice;
    }

    public void setFactoryFloorPrice(String factoryFloorPrice) {
        this.factoryFloorPrice = factoryFloorPrice;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public void setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
    }

    public String getFxPrice() {
        return fxPrice;
    }

    public void setFxPrice(String fxPrice) {
        this.fxPrice = fxPrice;
    }

    public String getFxPriceRole() {
        return fxPriceRole;
    }

    public void setFxPriceRole(String fxPriceRole) {
        this.fxPriceRole = fxPriceRole;
    }

    public String getYgPrice() {
        return ygPrice;
    }

    public void setYgPrice(String ygPrice) {
        this.ygPrice = ygPrice;
    }
}
