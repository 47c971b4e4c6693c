/*
 * Carries the four string codes that identify a goods item for a detail request, and can be passed
 * in Android intents as a Parcelable. It is filled either through chained setters or from a
 * Parcel, which is written and read in the fixed order goodsCode, goodsType, supplierCode,
 * ygCmmdtyType.
 */
package com.mivaro.mobile.pscassistant.ebuydetail.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CpsGoodsDetailParam implements Parcelable {
    private String goodsCode;
    private String goodsType;
    private String supplierCode;
    private String ygCmmdtyType;


    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * Setters return this, so a caller can build the whole object in one chained expression.
     */
    public CpsGoodsDetailParam setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public CpsGoodsDetailParam setGoodsType(String goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public String getYgCmmdtyType() {
        return ygCmmdtyType;
    }

    public CpsGoodsDetailParam setYgCmmdtyType(String ygCmmdtyType) {
        this.ygCmmdtyType = ygCmmdtyType;
        return this;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public CpsGoodsDetailParam setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    @Override
    public String toString() {
        return "CpsGoodsDetailParam{" +
                "goodsCode='" + goodsCode + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", supplierCode='" + supplierCode + '\'' +
                ", ygCmmdtyType='" + ygCmmdtyType + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly. Swapping two
        // lines here without swapping them there would put the values into the wrong fields.
        dest.writeString(goodsCode);
        dest.writeString(goodsType);
        dest.writeString(supplierCode);
        dest.writeString(ygCmmdtyType);
    }

    /**
     * Parcelable requires this field so that Android can rebuild instances from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<CpsGoodsDetailParam> CREATOR = new Parcelable.Creator<CpsGoodsDetailParam>() {

        @Override
        public CpsGoodsDetailParam createFromParcel(Parcel source) {
            return new CpsGoodsDetailParam(source);
        }

        @Override
        public CpsGoodsDetailParam[] newArray(int size) {
            return new CpsGoodsDetailParam[size];
        }
    };

    public CpsGoodsDetailParam(Parcel source) {
        goodsCode = source.readString();
        goodsType = source.readString();
        supplierCode = source.readString();
        ygCmmdtyType = source.readString();
    }

    /**
     * Empty constructor for callers that fill the fields through the setters.
     */
    public CpsGoodsDetailParam() {

    }

}
