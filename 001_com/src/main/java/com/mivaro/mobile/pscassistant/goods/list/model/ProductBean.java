/*
 * Gson carries the whole object through a Parcel as one string, using reflection, so adding,
 * removing or reordering fields needs no matching change to hand-written read and write code.
 * Apart from count, which is an int, every scalar value is a String, and the three list fields
 * hold delivery options, install options and tags. The class only stores values: no method
 * computes prices or checks stock or slots.
 */
package com.mivaro.mobile.pscassistant.goods.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTArriveInfoBean;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTTagData;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTInstallInfoBean;

import java.util.List;

/**
 * 购物车（旧）中的一件商品：商品与供应商信息、价格（售价、限价、蓝A优惠）、库存、数量，以及送货与安装的可选与已选时间。
 * 在页面间传递时整个以 JSON 写入 Parcel。
 */
public class ProductBean implements Parcelable {
    /**
     * Gson maps fields by name, so renaming one changes the key used in the parcel JSON; because
     * writing and reading use the same class, a rename stays consistent within one running app.
     */
    private String applyPriceId;
    private String arrivalDate;
    private String authType;
    private String bizUnit;
    /**
     * The blueA fields, together with supplierBlueAAmount and usedBlueAFlag, are kept as separate
     * strings, and no method here checks that they agree with each other.
     */
    private String blueAConsistent;
    private String blueADisplayMsg;
    private String blueADisplayType;
    private String blueAFlag;
    private String changeFlag;
    private String chargePlantCode;
    /**
     * cmmdtyCode and cmmdtyName identify the product line, but they play no part in equality
     * because the class does not override equals or hashCode.
     */
    private String cmmdtyCode;
    private String cmmdtyName;
    private String deficitFlag;
    private String disChannel;
    private String factorySend;
    /**
     * Amounts such as favAmount, price, sellPrice and voucherAmount are strings, and no arithmetic
     * happens in this class, so callers parse them and must handle null or non-numeric values
     * themselves.
     */
    private String favAmount;
    private String fxPrice;
    private String imageUrl;
    private String keyWord;
    private String leftAmount;
    private String limitPrice;
    private String locatCode;
    private String lowestPrice;
    private String lowestPriceMgr;
    private String needInstall;
    private String orderMode;
    private String plantCode;
    private String price;
    private String propVal;
    /**
     * Flags such as purchaseFlag, needInstall and deficitFlag are strings, not booleans, and this
     * class never interprets their values.
     */
    private String purchaseFlag;
    private String realFavAmount;
    private String realFreight;
    private String realTotalFavAmount;
    private String retailPrice;
    private String saleCity;
    private String saleOrg;
    /**
     * The four selected fields hold the chosen date and time as plain strings and are not checked
     * against the deliveryTime and installTime option lists below.
     */
    private String selectedDeliveryDate;
    private String selectedDeliveryTime;
    private String selectedInstallDate;
    private String selectedInstallTime;
    /**
     * Kept as a string like the prices, so a stock check such as comparing it with count needs
     * parsing first.
     */
    private String sellInventory;
    private String sellPrice;
    private String showFreight;
    private String stdLocatCode;
    private String supplierBlueAAmount;
    /**
     * supplierCode, supplierId and supplierName are independent strings, and setting one does not
     * update the others.
     */
    private String supplierCode;
    private String supplierId;
    private String supplierName;
    private String supplierTelephone;
    private String totalFavAmount;
    private String usedBlueAFlag;
    private String voucherAmount;
    /**
     * The only primitive field. It reads 0 until set, and Gson writes that 0 into the JSON, so a
     * round trip keeps it as 0 rather than turning it into null.
     */
    private int count;
    /**
     * Gson takes the element types of these lists from their declared generic types, so after a
     * round trip they hold MSTArriveInfoBean, MSTInstallInfoBean and MSTTagData objects rather
     * than plain maps.
     */
    private List<MSTArriveInfoBean> deliveryTime;
    private List<MSTInstallInfoBean> installTime;
    private List<MSTTagData> tagList;

    public String getApplyPriceId() {
        return applyPriceId;
    }

    public void setApplyPriceId(String applyPriceId) {
        this.applyPriceId = applyPriceId;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getBizUnit() {
        return bizUnit;
    }

    public void setBizUnit(String bizUnit) {
        this.bizUnit = bizUnit;
    }

    public String getBlueAConsistent() {
        return blueAConsistent;
    }

    public void setBlueAConsistent(String blueAConsistent) {
        this.blueAConsistent = blueAConsistent;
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

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public void setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getChargePlantCode() {
        return chargePlantCode;
    }

    public void setChargePlantCode(String chargePlantCode) {
        this.chargePlantCode = chargePlantCode;
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getDeficitFlag() {
        return deficitFlag;
    }

    public void setDeficitFlag(String deficitFlag) {
        this.deficitFlag = deficitFlag;
    }

    public String getDisChannel() {
        return disChannel;
    }

    public void setDisChannel(String disChannel) {
        this.disChannel = disChannel;
    }

    public String getFactorySend() {
        return factorySend;
    }

    public void setFactorySend(String factorySend) {
        this.factorySend = factorySend;
    }

    public String getFavAmount() {
        return favAmount;
    }

    public void setFavAmount(String favAmount) {
        this.favAmount = favAmount;
    }

    public String getFxPrice() {
        return fxPrice;
    }

    public void setFxPrice(String fxPrice) {
        this.fxPrice = fxPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(String leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public String getLocatCode() {
        return locatCode;
    }

    public void setLocatCode(String locatCode) {
        this.locatCode = locatCode;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getLowestPriceMgr() {
        return lowestPriceMgr;
    }

    public void setLowestPriceMgr(String lowestPriceMgr) {
        this.lowestPriceMgr = lowestPriceMgr;
    }

    public String getNeedInstall() {
        return needInstall;
    }

    public void setNeedInstall(String needInstall) {
        this.needInstall = needInstall;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public String getPlantCode() {
        return plantCode;
    }

    public void setPlantCode(String plantCode) {
        this.plantCode = plantCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPropVal() {
        return propVal;
    }

    public void setPropVal(String propVal) {
        this.propVal = propVal;
    }

    public String getPurchaseFlag() {
        return purchaseFlag;
    }

    public void setPurchaseFlag(String purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public String getRealFavAmount() {
        return realFavAmount;
    }

    public void setRealFavAmount(String realFavAmount) {
        this.realFavAmount = realFavAmount;
    }

    public String getRealFreight() {
        return realFreight;
    }

    public void setRealFreight(String realFreight) {
        this.realFreight = realFreight;
    }

    public String getRealTotalFavAmount() {
        return realTotalFavAmount;
    }

    public void setRealTotalFavAmount(String realTotalFavAmount) {
        this.realTotalFavAmount = realTotalFavAmount;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSaleCity() {
        return saleCity;
    }

    public void setSaleCity(String saleCity) {
        this.saleCity = saleCity;
    }

    public String getSaleOrg() {
        return saleOrg;
    }

    public void setSaleOrg(String saleOrg) {
        this.saleOrg = saleOrg;
    }

    public String getSelectedDeliveryDate() {
        return selectedDeliveryDate;
    }

    public void setSelectedDeliveryDate(String selectedDeliveryDate) {
        this.selectedDeliveryDate = selectedDeliveryDate;
    }

    public String getSelectedDeliveryTime() {
        return selectedDeliveryTime;
    }

    public void setSelectedDeliveryTime(String selectedDeliveryTime) {
        this.selectedDeliveryTime = selectedDeliveryTime;
    }

    public String getSelectedInstallDate() {
        return selectedInstallDate;
    }

    public void setSelectedInstallDate(String selectedInstallDate) {
        this.selectedInstallDate = selectedInstallDate;
    }

    public String getSelectedInstallTime() {
        return selectedInstallTime;
    }

    public void setSelectedInstallTime(String selectedInstallTime) {
        this.selectedInstallTime = selectedInstallTime;
    }

    public String getSellInventory() {
        return sellInventory;
    }

    public void setSellInventory(String sellInventory) {
        this.sellInventory = sellInventory;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getShowFreight() {
        return showFreight;
    }

    public void setShowFreight(String showFreight) {
        this.showFreight = showFreight;
    }

    public String getStdLocatCode() {
        return stdLocatCode;
    }

    public void setStdLocatCode(String stdLocatCode) {
        this.stdLocatCode = stdLocatCode;
    }

    public String getSupplierBlueAAmount() {
        return supplierBlueAAmount;
    }

    public void setSupplierBlueAAmount(String supplierBlueAAmount) {
        this.supplierBlueAAmount = supplierBlueAAmount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierTelephone() {
        return supplierTelephone;
    }

    public void setSupplierTelephone(String supplierTelephone) {
        this.supplierTelephone = supplierTelephone;
    }

    public String getTotalFavAmount() {
        return totalFavAmount;
    }

    public void setTotalFavAmount(String totalFavAmount) {
        this.totalFavAmount = totalFavAmount;
    }

    public String getUsedBlueAFlag() {
        return usedBlueAFlag;
    }

    public void setUsedBlueAFlag(String usedBlueAFlag) {
        this.usedBlueAFlag = usedBlueAFlag;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * A plain int accessor, so unlike the String fields it never returns null.
     */
    public int getCount() {
        return count;
    }

    /**
     * No bounds check is made, so zero or negative counts are stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public List<MSTArriveInfoBean> getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Stores the caller's list reference, so later edits to that list are visible here and in the
     * next writeToParcel.
     */
    public void setDeliveryTime(List<MSTArriveInfoBean> deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public List<MSTInstallInfoBean> getInstallTime() {
        return installTime;
    }

    public void setInstallTime(List<MSTInstallInfoBean> installTime) {
        this.installTime = installTime;
    }

    public List<MSTTagData> getTagList() {
        return tagList;
    }

    /**
     * Works like the other list setters: the reference is kept, and a null list is stored as null
     * and written as an absent key.
     */
    public void setTagList(List<MSTTagData> tagList) {
        this.tagList = tagList;
    }

    /**
     * Returns 0 because the parcel carries only a string and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creates a fresh Gson on every call and writes exactly one string, without consulting the
     * flags argument. Gson's default settings leave out null fields, and reading back turns their
     * absence into null again, so null values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an instance with count 2 and only cmmdtyName set to "A" is written as a
        // JSON object holding just the keys cmmdtyName and count.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Required by Parcelable: the platform finds this static field by name to rebuild instances,
     * so it must stay public static final and be named CREATOR.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel source) {
            // Reads the single string written by writeToParcel and lets Gson build the object
            // through the implicit no-argument constructor, then fill each field by name. JSON
            // keys with no matching field are ignored, and fields missing from the JSON keep their
            // defaults; for example, count stays 0.
            return new Gson().fromJson(source.readString(), ProductBean.class);
        }

        @Override
        public ProductBean[] newArray(int size) {
            // Only allocates, so every slot of the returned array starts as null.
            return new ProductBean[size];
        }
    };
}
