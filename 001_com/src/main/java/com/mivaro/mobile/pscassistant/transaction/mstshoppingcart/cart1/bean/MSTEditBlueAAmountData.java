/*
 * Holds the result of updating the blue A amount for one product line. Most fields share names
 * with fields in MSTCartOneData, and all values are kept as strings.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

/**
 * 更新蓝A金额
 */

public class MSTEditBlueAAmountData {

    /**
     * Product code and num identify the line and its quantity as text.
     */
    private String productCode; //商品识别码
    private String num; //数量
    /**
     * No field of this name exists in MSTCartOneData.
     */
    private String wholesalerCode;
    private String supplierCode;
    /**
     * MSTCartOneData.getUsedBlueAFlag reads a field of this name; here it is only stored and
     * returned.
     */
    private String realFavAmount; //蓝A金额
    private String realTotalFavAmount; //总优惠金额
    private String deficitFlag; //额度不足
    private String blueADisplayMsg; //提示语言
    /**
     * Text as received; this class gives its values no meaning.
     */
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
