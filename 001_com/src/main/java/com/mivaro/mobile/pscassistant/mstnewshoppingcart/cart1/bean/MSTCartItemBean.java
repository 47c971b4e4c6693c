/*
 * Models one shopping-cart entry: goods identity and price strings, stock and status strings, a
 * blueA flag with its MSTBlueAInfo, two tag lists, attached service items, and a nested list of
 * entries of the same type. Apart from the Parcelable members, every method is a plain accessor,
 * so values keep whatever format they were set with and nothing checks or converts them. CREATOR
 * sends createFromParcel through a PatchProxy hook before it falls back to the Parcel constructor.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MSTCartItemBean implements Parcelable {
    /**
     * Handed to PatchProxy.proxy inside createFromParcel below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cartItemCode;
    private String distributorCode;
    private String goodsType;
    private String goodsImgUrl;
    /**
     * Prices here are strings, orderPrice among them, so any comparison must parse them first,
     * because text order differs from numeric order ("9" sorts after "10").
     */
    private String orderPrice;
    private String goodsName;
    /**
     * Held as a string, like the other counts in this class; any arithmetic on it must parse it
     * first.
     */
    private String quantity;
    private String inventoryStatus;
    private String arrivalQuantity;
    private String goodsStatus;
    /**
     * Kept separately from blueAInfo; setting one does not touch the other, so callers must keep
     * the two in step themselves.
     */
    private String blueAFlag;
    private MSTBlueAInfo blueAInfo;
    private String spBtnShowType;
    private String combinationFlag;
    private String buyMinNum;                                //起售数量
    private String actualAuthType;
    private String orderPriceDeficitFlag;
    /**
     * Holds entries of this same type, so one entry can carry a tree of entries; the getter
     * returns the stored reference, which may be null.
     */
    private List<MSTCartItemBean> cartItemList;
    /**
     * False on construction and stays false until setChecked(true) is called.
     */
    private boolean isChecked;
    /**
     * goodsTagInfoList and activityTagInfoList are separate MSTTagInfo lists, each with its own
     * accessors.
     */
    private List<MSTTagInfo> goodsTagInfoList;
    private List<MSTTagInfo> activityTagInfoList;
    private String failCode;
    // 服务列表
    private List<MSTInsuranceItemBean> spItemList;
    private String goodsCode;
    private String distributorName;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBuyMinNum() {
        return buyMinNum;
    }

    public void setBuyMinNum(String buyMinNum) {
        this.buyMinNum = buyMinNum;
    }

    public String getCombinationFlag() {
        return combinationFlag;
    }

    public void setCombinationFlag(String combinationFlag) {
        this.combinationFlag = combinationFlag;
    }

    public List<MSTCartItemBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<MSTCartItemBean> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getActualAuthType() {
        return actualAuthType;
    }

    public void setActualAuthType(String actualAuthType) {
        this.actualAuthType = actualAuthType;
    }

    public String getOrderPriceDeficitFlag() {
        return orderPriceDeficitFlag;
    }

    public void setOrderPriceDeficitFlag(String orderPriceDeficitFlag) {
        this.orderPriceDeficitFlag = orderPriceDeficitFlag;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCartItemCode() {
        return cartItemCode;
    }

    public void setCartItemCode(String cartItemCode) {
        this.cartItemCode = cartItemCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(String inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public String getArrivalQuantity() {
        return arrivalQuantity;
    }

    public void setArrivalQuantity(String arrivalQuantity) {
        this.arrivalQuantity = arrivalQuantity;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getBlueAFlag() {
        return blueAFlag;
    }

    public void setBlueAFlag(String blueAFlag) {
        this.blueAFlag = blueAFlag;
    }

    public MSTBlueAInfo getBlueAInfo() {
        return blueAInfo;
    }

    public void setBlueAInfo(MSTBlueAInfo blueAInfo) {
        this.blueAInfo = blueAInfo;
    }

    public List<MSTTagInfo> getGoodsTagInfoList() {
        return goodsTagInfoList;
    }

    /**
     * The parameter is spelled gooodsTagInfoList; its reference is stored in goodsTagInfoList as
     * given.
     */
    public void setGoodsTagInfoList(List<MSTTagInfo> gooodsTagInfoList) {
        this.goodsTagInfoList = gooodsTagInfoList;
    }


    @Override
    public int describeContents() {
        // Returns 0, reporting that the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Leaves every field at its default: null for the strings, the lists and blueAInfo, and false
     * for isChecked.
     */
    public MSTCartItemBean() {
    }

    public MSTCartItemBean(Parcel in) {
    }

    public String getSpBtnShowType() {
        return spBtnShowType;
    }

    public void setSpBtnShowType(String spBtnShowType) {
        this.spBtnShowType = spBtnShowType;
    }

    /**
     * Reads spItemList. The getter and setter use the name SunpackageList while the field keeps
     * its own name, so search for both names when tracing uses.
     */
    public List<MSTInsuranceItemBean> getSunpackageList() {
        return spItemList;
    }

    /**
     * Stores the given list reference in spItemList without copying it.
     */
    public void setSunpackageList(List<MSTInsuranceItemBean> sunpackageList) {
        this.spItemList = sunpackageList;
    }

    public List<MSTTagInfo> getActivityTagInfoList() {
        return activityTagInfoList;
    }

    public void setActivityTagInfoList(List<MSTTagInfo> activityTagInfoList) {
        this.activityTagInfoList = activityTagInfoList;
    }

    public String getFailCode() {
        return failCode;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }

    /**
     * createFromParcel passes the Creator itself, not an item, as PatchProxy's target; when the
     * hook reports supported, its result is returned instead of a newly built item.
     */
    public static final Creator<MSTCartItemBean> CREATOR = new Creator<MSTCartItemBean>() {
        @Override
        public MSTCartItemBean createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 24003,
                    new Class[]{Parcel.class}, MSTCartItemBean.class);
            if (result.isSupported) {
                return (MSTCartItemBean) result.result;
            }
            return new MSTCartItemBean(in);
        }

        @Override
        public MSTCartItemBean[] newArray(int size) {
            // Every slot of the returned array starts as null.
            return new MSTCartItemBean[size];
        }
    };
}
