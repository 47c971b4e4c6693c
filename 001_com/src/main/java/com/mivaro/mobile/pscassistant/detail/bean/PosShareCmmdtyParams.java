/*
 * Holds eight string fields describing a store and one of its goods. Gson maps them through
 * @SerializedName keys, and the class is passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order, so the two lists must stay aligned. Android rebuilds instances through CREATOR.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PosShareCmmdtyParams implements Parcelable {
    /**
     * Each SerializedName key equals its field name, so a field can be renamed in Java without
     * changing the JSON key as long as the annotation text is left as it is.
     */
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * salePrice is a String, so the JSON text is kept exactly as received; nothing here parses or
     * formats it as a number.
     */
    @SerializedName("salePrice")
    private String salePrice;
    @SerializedName("snCmmdtyCode")
    private String snCmmdtyCode;
    @SerializedName("distributorCode")
    private String distributorCode;
    @SerializedName("cmmdtyName")
    private String cmmdtyName;
    @SerializedName("goodsCode")
    private String goodsCode;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSnCmmdtyCode() {
        return snCmmdtyCode;
    }

    public void setSnCmmdtyCode(String snCmmdtyCode) {
        this.snCmmdtyCode = snCmmdtyCode;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a plain string and none is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: storeName, storeCode, imgUrl, salePrice, snCmmdtyCode,
        // distributorCode, cmmdtyName, goodsCode. A null field is written as null and read back as
        // null.
        dest.writeString(this.storeName);
        dest.writeString(this.storeCode);
        dest.writeString(this.imgUrl);
        dest.writeString(this.salePrice);
        dest.writeString(this.snCmmdtyCode);
        dest.writeString(this.distributorCode);
        dest.writeString(this.cmmdtyName);
        dest.writeString(this.goodsCode);
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<PosShareCmmdtyParams> CREATOR = new Creator<PosShareCmmdtyParams>() {
        @Override
        public PosShareCmmdtyParams createFromParcel(Parcel source) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            PosShareCmmdtyParams obj = new PosShareCmmdtyParams(source);
            return obj;
        }

        @Override
        public PosShareCmmdtyParams[] newArray(int size) {
            return new PosShareCmmdtyParams[size];
        }
    };

    /**
     * Leaves every field null; Gson can use it before filling fields from JSON.
     */
    public PosShareCmmdtyParams() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. If a read is added here but not there,
     * every later value shifts; for example, imgUrl would end up in storeCode.
     */
    public PosShareCmmdtyParams(Parcel in) {
        this.storeName = in.readString();
        this.storeCode = in.readString();
        this.imgUrl = in.readString();
        this.salePrice = in.readString();
        this.snCmmdtyCode = in.readString();
        this.distributorCode = in.readString();
        this.cmmdtyName = in.readString();
        this.goodsCode = in.readString();
    }
}
