/*
 * Carries seven string codes: supplier, part number, store, province, city, goods and town. Their
 * Gson keys equal the field names, and the class is Parcelable. Setters return this for chained
 * building. writeToParcel and the Parcel constructor share one order in which goodsCode sits
 * between cityCode and townCode. toString lists six of the fields and leaves out goodsCode.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WebTaskParams implements Parcelable {
    @SerializedName("supplierCode")
    private String supplierCode;
    @SerializedName("partNumber")
    private String partNumber;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("provCode")
    private String provCode;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("goodsCode")
    private String goodsCode;
    @SerializedName("townCode")
    private String townCode;

    @Override
    public String toString() {
        // Prints six fields without goodsCode, so two instances that differ only in goodsCode
        // produce the same text.
        return "WebTaskParams{" +
                "supplierCode='" + supplierCode + '\'' +
                ", partNumber='" + partNumber + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", provCode='" + provCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", townCode='" + townCode + '\'' +
                '}';
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Returns this, e.g. new
     * WebTaskParams().setStoreCode(s).setProvCode(p).setCityCode(c).setTownCode(t).
     */
    public WebTaskParams setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public WebTaskParams setPartNumber(String partNumber) {
        this.partNumber = partNumber;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public WebTaskParams setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getProvCode() {
        return provCode;
    }

    public WebTaskParams setProvCode(String provCode) {
        this.provCode = provCode;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public WebTaskParams setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getTownCode() {
        return townCode;
    }

    public WebTaskParams setTownCode(String townCode) {
        this.townCode = townCode;
        return this;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public WebTaskParams setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in this order: supplierCode, partNumber, storeCode, provCode, cityCode,
        // goodsCode, townCode. Moving goodsCode after townCode here without changing the reader
        // would swap those two values on the other side.
        dest.writeString(this.supplierCode);
        dest.writeString(this.partNumber);
        dest.writeString(this.storeCode);
        dest.writeString(this.provCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.goodsCode);
        dest.writeString(this.townCode);
    }

    public static final Creator<WebTaskParams> CREATOR = new Creator<WebTaskParams>() {
        @Override
        public WebTaskParams createFromParcel(Parcel source) {
            @SuppressWarnings("UnnecessaryLocalVariable")
            WebTaskParams obj = new WebTaskParams(source);
            return obj;
        }

        @Override
        public WebTaskParams[] newArray(int size) {
            return new WebTaskParams[size];
        }
    };

    /**
     * Leaves every code null; Gson fills fields after this, and chained setters build on it.
     */
    public WebTaskParams() {
    }

    /**
     * Reads in writeToParcel's order, so goodsCode is read sixth and townCode seventh.
     */
    public WebTaskParams(Parcel in) {
        this.supplierCode = in.readString();
        this.partNumber = in.readString();
        this.storeCode = in.readString();
        this.provCode = in.readString();
        this.cityCode = in.readString();
        this.goodsCode = in.readString();
        this.townCode = in.readString();
    }
}
