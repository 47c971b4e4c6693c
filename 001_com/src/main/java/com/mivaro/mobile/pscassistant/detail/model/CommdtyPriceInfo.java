/*
 * Holds one commodity's price, stock and sales-setup values as a plain serializable bean: each
 * value is a String kept exactly as set, plus one nested PromotionInfo for activity data. Callers
 * fill it through the setters and read it back through the getters, and no member validates,
 * parses or converts anything. Only toString has logic, and it lets PatchProxy supply the text
 * before building its own.
 */
package com.mivaro.mobile.pscassistant.detail.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 商品价格数据
 *
 */
public class CommdtyPriceInfo implements Serializable {
    /**
     * Static, so Java serialization never writes it. toString hands it to PatchProxy.proxy, and
     * whenever the returned result has isSupported set, that result replaces the built string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//补丁的ChangeQuickRedirect

    /**
     * 是否允许有网价
     */
    private String allowOriginal;
    /**
     * 云钻价
     */
    private String cloudDiamonds;
    /**
     * 活动信息(促销信息)
     */
    private PromotionInfo activityInfo;
    /**
    * 商品编码
    */
    private String cmmdtyCode;

    /**
     * 网价
     */
    private String price;

    /**
     * 成本价
     */
    private String basePrice;

    /**
     * 可用库存
     */
    private String availableQty;

    /**
     * 价格类型
     */
    private String priceType;

    /**
     * 经营模式
     */
    private String saleType;

    /**
     * 门店 悬挂点
     */
    private String salePoint;

    /**
     * 部门编号
     */
    private String deptNo;

    /**
     * 库存状态
     */
    private String invStatus;

    /**
     * 所有者的落位符
     */
    private String ownerPlace;

    /**
     * 账户落位符
     */
    private String accountPlace;

    /**
     * 供应商
     */
    private String vendor;
    private String salesOrg;
    private String purchaseFlag;//是否受限

    public String getAllowOriginal() {
        return allowOriginal;
    }

    public void setAllowOriginal(String allowOriginal) {
        this.allowOriginal = allowOriginal;
    }

    public String getCloudDiamonds() {
        return cloudDiamonds;
    }

    public void setCloudDiamonds(String cloudDiamonds) {
        this.cloudDiamonds = cloudDiamonds;
    }

    /**
     * Returns the held PromotionInfo itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public PromotionInfo getActivityInfo() {
        return activityInfo;
    }

    /**
     * Serializing this bean also writes the PromotionInfo stored here, so that type must itself be
     * Serializable or writing fails with NotSerializableException.
     */
    public void setActivityInfo(PromotionInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    /**
     * Returned as raw text, like every value here; a caller needing a number must parse it and
     * handle null or non-numeric text itself.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Stock quantity is also text, so compare it numerically only after parsing.
     */
    public String getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(String availableQty) {
        this.availableQty = availableQty;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSalePoint() {
        return salePoint;
    }

    public void setSalePoint(String salePoint) {
        this.salePoint = salePoint;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(String invStatus) {
        this.invStatus = invStatus;
    }

    public String getOwnerPlace() {
        return ownerPlace;
    }

    public void setOwnerPlace(String ownerPlace) {
        this.ownerPlace = ownerPlace;
    }

    public String getAccountPlace() {
        return accountPlace;
    }

    public void setAccountPlace(String accountPlace) {
        this.accountPlace = accountPlace;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getSalesOrg() {
        return salesOrg;
    }

    public void setSalesOrg(String salesOrg) {
        this.salesOrg = salesOrg;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }


    /**
     * Lists thirteen fields as name='value' pairs, and a null field prints as 'null'. For example,
     * cmmdtyCode A1 with price 9.90 starts CommdtyPriceInfo{cmmdtyCode='A1', price='9.90'.
     * allowOriginal, cloudDiamonds, activityInfo and purchaseFlag are left out, so a new field
     * appears only if it is added here too.
     */
    @Override
    public String toString() {
        // The empty Object and Class arrays match toString taking no arguments, and String.class
        // names the expected result type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20543, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CommdtyPriceInfo{" +
                "cmmdtyCode='" + cmmdtyCode + '\'' +
                ", price='" + price + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", availableQty='" + availableQty + '\'' +
                ", priceType='" + priceType + '\'' +
                ", saleType='" + saleType + '\'' +
                ", salePoint='" + salePoint + '\'' +
                ", deptNo='" + deptNo + '\'' +
                ", invStatus='" + invStatus + '\'' +
                ", ownerPlace='" + ownerPlace + '\'' +
                ", accountPlace='" + accountPlace + '\'' +
                ", vendor='" + vendor + '\'' +
                ", salesOrg='" + salesOrg + '\'' +
                '}';
    }


}
