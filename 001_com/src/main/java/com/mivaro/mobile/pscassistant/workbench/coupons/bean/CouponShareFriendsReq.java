/*
 * Carries a coupon's type, value, store name, store code and id for sharing with friends, as a
 * Gson-mapped bean that can also pass through an Android Parcel. writeToParcel and the Parcel
 * constructor move the five strings in one fixed order, and CREATOR rebuilds instances through
 * that constructor. Before doing its own work, each Parcel method asks PatchProxy whether it
 * supports the call, and returns or uses that result instead when it does.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CouponShareFriendsReq implements Parcelable {
    /**
     * Passed to every PatchProxy.proxy call in this class; the isSupported answer decides whether
     * the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel; both Creator methods
     * delegate to parse and createArray.
     */
    public static final Creator<CouponShareFriendsReq> CREATOR = new Creator<CouponShareFriendsReq>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CouponShareFriendsReq createFromParcel(Parcel in) {
            return parse(in);
        }

        @Override
        public CouponShareFriendsReq[] newArray(int size) {
            return createArray(size);
        }

        // Returns the PatchProxy result when it is supported; otherwise it builds a new instance
        // with the Parcel constructor, which reads the five strings in write order.
        public CouponShareFriendsReq parse(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 26169, new Class[]{Parcel.class}, CouponShareFriendsReq.class);
            if (result.isSupported) {
                return (CouponShareFriendsReq) result.result;
            }

            return new CouponShareFriendsReq(in);
        }

        // The array's entries start as null; the Parcel framework passes in the size.
        public CouponShareFriendsReq[] createArray(int size) {
            return new CouponShareFriendsReq[size];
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
     * 门店名称
     */
    @SerializedName("storeName")
    private String storeName;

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

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports the call as supported, the method returns before writing any
        // field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 26168, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The order couponType, couponValue, storeName, storeCode, couponId must match the Parcel
        // constructor exactly; writeString accepts null, and readString gives it back as null.
        dest.writeString(couponType);
        dest.writeString(couponValue);
        dest.writeString(storeName);
        dest.writeString(storeCode);
        dest.writeString(couponId);

    }

    /**
     * Gson can use this no-arg constructor; every field stays null until it is set.
     */
    public CouponShareFriendsReq() {}

    /**
     * Reads the five strings in the order writeToParcel wrote them; because all of them are
     * strings, swapping two reads would mix up the fields silently instead of failing.
     */
    public CouponShareFriendsReq(Parcel in) {
        couponType = in.readString();
        couponValue = in.readString();
        storeName = in.readString();
        storeCode = in.readString();
        couponId = in.readString();
    }
}
