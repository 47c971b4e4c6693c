/*
 * Describes one selectable service item: goods code, name, sell point, sale and original prices,
 * commission flag and price, promotion flag, display order and quantity, all as strings, plus an
 * isChoiced selection state. It implements Cloneable so that clone can return a field-by-field
 * copy, which lets a caller change the copy's selection or quantity without touching the original.
 * clone consults a PatchProxy hook before it copies.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTInsuranceItemBean implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bxCommisionFlag;
    private String bxCommisionPrice;
    private String bxGoodsName;
    private String bxOriginalSalePrice;
    private String bxSalePrice;
    private String bxGoodsCode;
    private String bxSellPoint;
    private String bxPromotionFlag;
    private String bxDisplayOrder;
    private String quantity;
    /**
     * False on construction and set through setChoiced. Being a primitive, it is copied by value
     * in clone, so a clone's choice is independent of the original's.
     */
    private boolean isChoiced;

    public String getBxCommisionFlag() {
        return bxCommisionFlag;
    }

    public void setBxCommisionFlag(String bxCommisionFlag) {
        this.bxCommisionFlag = bxCommisionFlag;
    }

    public String getBxCommisionPrice() {
        return bxCommisionPrice;
    }

    public void setBxCommisionPrice(String bxCommisionPrice) {
        this.bxCommisionPrice = bxCommisionPrice;
    }

    public String getBxGoodsName() {
        return bxGoodsName;
    }

    public void setBxGoodsName(String bxGoodsName) {
        this.bxGoodsName = bxGoodsName;
    }

    public String getBxOriginalSalePrice() {
        return bxOriginalSalePrice;
    }

    public void setBxOriginalSalePrice(String bxOriginalSalePrice) {
        this.bxOriginalSalePrice = bxOriginalSalePrice;
    }

    public String getBxSalePrice() {
        return bxSalePrice;
    }

    public void setBxSalePrice(String bxSalePrice) {
        this.bxSalePrice = bxSalePrice;
    }

    public boolean isChoiced() {
        return isChoiced;
    }

    public void setChoiced(boolean choiced) {
        isChoiced = choiced;
    }

    public String getBxGoodsCode() {
        return bxGoodsCode;
    }

    public void setBxGoodsCode(String bxGoodsCode) {
        this.bxGoodsCode = bxGoodsCode;
    }

    public String getBxSellPoint() {
        return bxSellPoint;
    }

    public void setBxSellPoint(String bxSellPoint) {
        this.bxSellPoint = bxSellPoint;
    }

    public String getBxPromotionFlag() {
        return bxPromotionFlag;
    }

    public void setBxPromotionFlag(String bxPromotionFlag) {
        this.bxPromotionFlag = bxPromotionFlag;
    }

    public String getBxDisplayOrder() {
        return bxDisplayOrder;
    }

    public void setBxDisplayOrder(String bxDisplayOrder) {
        this.bxDisplayOrder = bxDisplayOrder;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public Object clone() {
        // Returned unchanged, and so null, if the hook does not apply and super.clone throws.
        MSTInsuranceItemBean mstInsuranceItemBean = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24005,
                new Class[0], Object.class);
        // A supported PatchProxy result is returned as the clone in place of the copy made below.
        if (result.isSupported) {
            return result.result;
        }
        try {
            mstInsuranceItemBean = (MSTInsuranceItemBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mstInsuranceItemBean;
    }
}
