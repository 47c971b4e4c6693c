/*
 * Holds one product line of the cart: identifiers, logistics codes, price and discount amounts,
 * and the flags and messages for the blue A discount. Every value except tagList is a string, so
 * numeric fields must be parsed by whoever uses them. getUsedBlueAFlag is the only method that
 * does more than get or set a field. It parses realFavAmount to report "1" or "0" and ignores the
 * stored usedBlueAFlag field.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

import java.util.List;

/**
 * 购物车实体
 */

public class MSTCartOneData {

    /**
     * Counts, amounts and flags are kept as text as received, with no checks on their format.
     */
    private String productCode; //商品标识
    private String num; //数量
    private String orderType; //订单类型
    private String blueAFlag; //蓝A开关
    private String saleOrg;
    private String supplierCode;
    private String locatCode;
    private String stdLocatCode;
    private String plantCode;
    private String chargePlantCode;
    private String saleCity;
    private String disChannel;
    private String bizUnit;
    /**
     * These amount fields are plain strings; nothing in this class converts them except
     * realFavAmount inside getUsedBlueAFlag.
     */
    private String limitPrice; // 限制价格
    private String leftAmount; //剩余额度
    private String favAmount; //单品优惠
    private String totalFavAmount; //总优惠金额
    private String supplierBlueAAmount;
    private String fxPrice; //福芯价
    private String voucherAmount; // 券金额
    private String blueAConsistent; //蓝A是否存在不一致
    private String deficitFlag;  //额度不足
    private String blueADisplayType;//蓝A提示展示类型
    /**
     * The only field that getUsedBlueAFlag reads.
     */
    private String realFavAmount; //蓝A金额
    private String realTotalFavAmount; //使用总优惠金额
    private String snDeliveryFreight;
    private String blueADisplayMsg; //提示语言
    /**
     * Written by setUsedBlueAFlag but not read by getUsedBlueAFlag.
     */
    private String usedBlueAFlag; // 使用蓝色a
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<MSTTagData> tagList;
    private String factorySend; //工厂直送标识
    private String arrivalDate; //到货时间
    private String purchaseFlag; //优采标识
    private String supplierId;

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public void setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
    }

    public String getSaleOrg() {
        return saleOrg;
    }

    public void setSaleOrg(String saleOrg) {
        this.saleOrg = saleOrg;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getLocatCode() {
        return locatCode;
    }

    public void setLocatCode(String locatCode) {
        this.locatCode = locatCode;
    }

    public String getStdLocatCode() {
        return stdLocatCode;
    }

    public void setStdLocatCode(String stdLocatCode) {
        this.stdLocatCode = stdLocatCode;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getChargePlantCode() {
        return chargePlantCode;
    }

    public void setChargePlantCode(String chargePlantCode) {
        this.chargePlantCode = chargePlantCode;
    }

    public String getSaleCity() {
        return saleCity;
    }

    public void setSaleCity(String saleCity) {
        this.saleCity = saleCity;
    }

    public String getDisChannel() {
        return disChannel;
    }

    public void setDisChannel(String disChannel) {
        this.disChannel = disChannel;
    }

    public String getBizUnit() {
        return bizUnit;
    }

    public void setBizUnit(String bizUnit) {
        this.bizUnit = bizUnit;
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

    public String getFavAmount() {
        return favAmount;
    }

    public void setFavAmount(String favAmount) {
        this.favAmount = favAmount;
    }

    public String getTotalFavAmount() {
        return totalFavAmount;
    }

    public void setTotalFavAmount(String totalFavAmount) {
        this.totalFavAmount = totalFavAmount;
    }

    public String getSupplierBlueAAmount() {
        return supplierBlueAAmount;
    }

    public void setSupplierBlueAAmount(String supplierBlueAAmount) {
        this.supplierBlueAAmount = supplierBlueAAmount;
    }

    public String getFxPrice() {
        return fxPrice;
    }

    public void setFxPrice(String fxPrice) {
        this.fxPrice = fxPrice;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public String getDeficitFlag() {
        return deficitFlag;
    }

    public void setDeficitFlag(String deficitFlag) {
        this.deficitFlag = deficitFlag;
    }

    public String getBlueADisplayType() {
        return blueADisplayType;
    }

    public void setBlueADisplayType(String blueADisplayType) {
        this.blueADisplayType = blueADisplayType;
    }

    public String getBlueAConsistent() {
        return blueAConsistent;
    }

    public void setBlueAConsistent(String blueAConsistent) {
        this.blueAConsistent = blueAConsistent;
    }

    public String getRealFavAmount() {
        return realFavAmount;
    }

    public void setRealFavAmount(String realFavAmount) {
        this.realFavAmount = realFavAmount;
    }

    public String getSnDeliveryFreight() {
        return snDeliveryFreight;
    }

    public void setSnDeliveryFreight(String snDeliveryFreight) {
        this.snDeliveryFreight = snDeliveryFreight;
    }

    public String getRealTotalFavAmount() {
        return realTotalFavAmount;
    }

    public void setRealTotalFavAmount(String realTotalFavAmount) {
        this.realTotalFavAmount = realTotalFavAmount;
    }

    public String getBlueADisplayMsg() {
        return blueADisplayMsg;
    }

    public void setBlueADisplayMsg(String blueADisplayMsg) {
        this.blueADisplayMsg = blueADisplayMsg;
    }

    /**
     * The result depends only on realFavAmount: "12.5" gives "1", "0" or "-3" gives "0", and null,
     * empty or non-numeric text also gives "0".
     */
    public String getUsedBlueAFlag() {
        // 根据实际优惠金额判断是否使用蓝色A,1：使用， 0：未使用
        String blueAFlag = "0";
        // Skips parsing for null or zero-length text, leaving the default "0".
        if (GeneralUtils.isNotNullOrZeroLenght(realFavAmount)) {
            try {
                // Only a strictly positive amount counts as used; zero and negatives both give
                // "0".
                if (Float.parseFloat(realFavAmount) > 0) {
                    blueAFlag = "1";
                } else {
                    blueAFlag = "0";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return blueAFlag;
    }

    public void setUsedBlueAFlag(String usedBlueAFlag) {
        this.usedBlueAFlag = usedBlueAFlag;
    }

    public List<MSTTagData> getTagList() {
        return tagList;
    }

    public void setTagList(List<MSTTagData> tagList) {
        this.tagList = tagList;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getFactorySend() {
        return factorySend;
    }

    public void setFactorySend(String factorySend) {
        this.factorySend = factorySend;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
}
