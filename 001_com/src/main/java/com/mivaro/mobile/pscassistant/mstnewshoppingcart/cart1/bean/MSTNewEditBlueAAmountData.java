/*
 * Holds nine strings about a blueA amount: product, wholesaler and supplier codes, a num, the real
 * and real total fav amounts, and the deficit flag, display message and display type. Each is read
 * and written through a plain accessor with no parsing or checks.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class MSTNewEditBlueAAmountData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productCode;
    private String num;
    private String wholesalerCode;
    private String supplierCode;
    /**
     * realFavAmount and realTotalFavAmount are separate fields, and setting one never updates the
     * other, so any relation between them must be kept by whoever fills them.
     */
    private String realFavAmount;
    private String realTotalFavAmount;
    /**
     * deficitFlag, blueADisplayMsg and blueADisplayType share their names with MSTBlueAInfo
     * fields, but this class keeps its own values and has no link to an MSTBlueAInfo.
     */
    private String deficitFlag;
    private String blueADisplayMsg;
    private String blueADisplayType;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getWholesalerCode() {
        return wholesalerCode;
    }

    public void setWholesalerCode(String wholesalerCode) {
        this.wholesalerCode = wholesalerCode;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getRealFavAmount() {
        return realFavAmount;
    }

    public void setRealFavAmount(String realFavAmount) {
        this.realFavAmount = realFavAmount;
    }

    public String getRealTotalFavAmount() {
        return realTotalFavAmount;
    }

    public void setRealTotalFavAmount(String realTotalFavAmount) {
        this.realTotalFavAmount = realTotalFavAmount;
    }

    public String getDeficitFlag() {
        return deficitFlag;
    }

    public void setDeficitFlag(String deficitFlag) {
        this.deficitFlag = deficitFlag;
    }

    public String getBlueADisplayMsg() {
        return blueADisplayMsg;
    }

    public void setBlueADisplayMsg(String blueADisplayMsg) {
        this.blueADisplayMsg = blueADisplayMsg;
    }

    public String getBlueADisplayType() {
        return blueADisplayType;
    }

    public void setBlueADisplayType(String blueADisplayType) {
        this.blueADisplayType = blueADisplayType;
    }
}
