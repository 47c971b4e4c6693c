/*
 * Carries the data for sharing a coupon to moments: type, value, description, store name, valid
 * time, rule text, store code and id, all as strings. Gson maps each field by its @SerializedName
 * key, and the same bean passes through an Android Parcel. writeToParcel and the Parcel
 * constructor move the eight strings in one fixed order, and CREATOR rebuilds through that
 * constructor. Each Parcel path first asks PatchProxy, and uses its result when the call is
 * supported.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponShareMomentsReq implements Parcelable {
    /**
     * Shared by every PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Static CREATOR required for Parcelable; createFromParcel goes through parse, and newArray
     * goes through createArray.
     */
    public static final Creator<CouponShareMomentsReq> CREATOR = new Creator<CouponShareMomentsReq>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CouponShareMomentsReq createFromParcel(Parcel in) {
            return parse(in);
        }

        @Override
        public CouponShareMomentsReq[] newArray(int size) {
            return createArray(size);
        }

        // When PatchProxy supports the call, this returns its result; otherwise it reads a fresh
        // instance field by field through the Parcel constructor.
        public CouponShareMomentsReq parse(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26171, new Class[]{Parcel.class}, CouponShareMomentsReq.class);
            if (result.isSupported) {
                return (CouponShareMomentsReq) result.result;
            }

            return new CouponShareMomentsReq(in);
        }

        // The returned array holds size null entries for the Parcel framework to fill.
        public CouponShareMomentsReq[] createArray(int size) {
            return new CouponShareMomentsReq[size];
        }
    };

    /**
     * 卡券类型
     */
    @SerializedName("couponType")
    private String couponType;

    /**
     * 卡券面值
     */
    @SerializedName("couponValue")
    private String couponValue;

    /***
     * 卡券描述
     */
    @SerializedName("couponDesc")
    private String couponDesc;

    /***
     * 门店名称
     */
    @SerializedName("storeName")
    private String storeName;

    /***
     * 使用时间
     */
    @SerializedName("couponValidTime")
    private String couponValidTime;
    /***
     * 卡券规则
     */
    @SerializedName("couponRegular")
    private String couponRegular;

    /***
     * 门店编号
     */
    @SerializedName("storeCode")
    private String storeCode;

    /***
     * 卡券id
     */
    @SerializedName("couponId")
    private String couponId;


    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCouponValidTime() {
        return couponValidTime;
    }

    public void setCouponValidTime(String couponValidTime) {
        this.couponValidTime = couponValidTime;
    }

    public void setCouponRegular(String couponRegular) {
        this.couponRegular = couponRegular;
    }


    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Returns early without writing anything when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 26170, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Eight strings in this exact order: type, value, desc, storeName, validTime, regular,
        // storeCode, id; a null field is written as null and read back as null.
        dest.writeString(couponType);
        dest.writeString(couponValue);
        dest.writeString(couponDesc);
        dest.writeString(storeName);
        dest.writeString(couponValidTime);
        dest.writeString(couponRegular);
        dest.writeString(storeCode);
        dest.writeString(couponId);
    }


    /**
     * No-arg constructor for Gson and for callers that fill the bean through its setters; all
     * fields start null.
     */
    public CouponShareMomentsReq() {}

    /**
     * Mirrors writeToParcel with eight readString calls in the same order; since every slot is a
     * string, moving a line here or there breaks nothing at runtime but shifts values into the
     * wrong fields, so both methods must change together.
     */
    public CouponShareMomentsReq(Parcel in) {
        couponType = in.readString();
        couponValue = in.readString();
        couponDesc = in.readString();
        storeName = in.readString();
        couponValidTime = in.readString();
        couponRegular =in.readString();
        storeCode = in.readString();
        couponId =in.readString();
    }

}
