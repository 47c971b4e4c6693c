/*
 * Holds one attached accessory item, with its code, name, image, distributor code, quantity and
 * main flag, all as Strings. It is Parcelable, and writeToParcel and the Parcel constructor share
 * one fixed six-field order. toString, writeToParcel and createFromParcel each let the Robust
 * patch proxy answer first and only fall back to their own bodies when no patch applies.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 挂靠配件商品信息
 */

public class KitCmmdtyInfoVO implements Parcelable {
    /**
     * Robust hot-patch hook read by every proxied method, including createFromParcel inside
     * CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String kitCmmdtyCode;
    private String kitCmmdtyName;
    private String kitCmmdtyImg;
    private String kitCmmdtyDistributeCode;
    /**
     * The quantity is a String and is never parsed here.
     */
    private String kitCmmdtyNum;
    /**
     * The flag is a String rather than a boolean, so callers compare its text themselves.
     */
    private String isMain;

    public String getKitCmmdtyCode() {
        return kitCmmdtyCode;
    }

    public KitCmmdtyInfoVO setKitCmmdtyCode(String kitCmmdtyCode) {
        this.kitCmmdtyCode = kitCmmdtyCode;
        return this;
    }

    public String getKitCmmdtyName() {
        return kitCmmdtyName;
    }

    public KitCmmdtyInfoVO setKitCmmdtyName(String kitCmmdtyName) {
        this.kitCmmdtyName = kitCmmdtyName;
        return this;
    }

    public String getKitCmmdtyImg() {
        return kitCmmdtyImg;
    }

    public KitCmmdtyInfoVO setKitCmmdtyImg(String kitCmmdtyImg) {
        this.kitCmmdtyImg = kitCmmdtyImg;
        return this;
    }

    public String getKitCmmdtyDistributeCode() {
        return kitCmmdtyDistributeCode;
    }

    public KitCmmdtyInfoVO setKitCmmdtyDistributeCode(String kitCmmdtyDistributeCode) {
        this.kitCmmdtyDistributeCode = kitCmmdtyDistributeCode;
        return this;
    }

    public String getKitCmmdtyNum() {
        return kitCmmdtyNum;
    }

    public KitCmmdtyInfoVO setKitCmmdtyNum(String kitCmmdtyNum) {
        this.kitCmmdtyNum = kitCmmdtyNum;
        return this;
    }

    public String getIsMain() {
        return isMain;
    }

    public KitCmmdtyInfoVO setIsMain(String isMain) {
        this.isMain = isMain;
        return this;
    }

    @Override
    public String toString() {
        // A supporting patch takes over the whole toString result.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20018, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "KitCmmdtyInfoVO{" +
                "kitCmmdtyCode='" + kitCmmdtyCode + '\'' +
                ", kitCmmdtyName='" + kitCmmdtyName + '\'' +
                ", kitCmmdtyImg='" + kitCmmdtyImg + '\'' +
                ", kitCmmdtyDistributeCode='" + kitCmmdtyDistributeCode + '\'' +
                ", kitCmmdtyNum='" + kitCmmdtyNum + '\'' +
                ", isMain='" + isMain + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a patch handles the write, it returns before any field is written, so the patch must
        // keep the six-string order itself.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20019, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order is kitCmmdtyCode, kitCmmdtyName, kitCmmdtyImg, kitCmmdtyDistributeCode,
        // kitCmmdtyNum, isMain. The Parcel constructor reads in exactly this sequence.
        dest.writeString(this.kitCmmdtyCode);
        dest.writeString(this.kitCmmdtyName);
        dest.writeString(this.kitCmmdtyImg);
        dest.writeString(this.kitCmmdtyDistributeCode);
        dest.writeString(this.kitCmmdtyNum);
        dest.writeString(this.isMain);
    }

    public KitCmmdtyInfoVO() {
    }

    /**
     * Reads the six strings in write order. A mismatch would shift each later value into the wrong
     * field.
     */
    public KitCmmdtyInfoVO(Parcel in) {
        this.kitCmmdtyCode = in.readString();
        this.kitCmmdtyName = in.readString();
        this.kitCmmdtyImg = in.readString();
        this.kitCmmdtyDistributeCode = in.readString();
        this.kitCmmdtyNum = in.readString();
        this.isMain = in.readString();
    }

    /**
     * Entry point Android uses to rebuild single instances or arrays from a Parcel.
     */
    public static final Creator<KitCmmdtyInfoVO> CREATOR = new Creator<KitCmmdtyInfoVO>() {

        @Override
        public KitCmmdtyInfoVO createFromParcel(Parcel source) {
            // The patch may build the instance itself. Otherwise this falls through to the Parcel
            // constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20020, new Class[]{Parcel.class}, KitCmmdtyInfoVO.class);
            if (result.isSupported) {
                return (KitCmmdtyInfoVO) result.result;
            }
            return new KitCmmdtyInfoVO(source);
        }

        @Override
        public KitCmmdtyInfoVO[] newArray(int size) {
            return new KitCmmdtyInfoVO[size];
        }
    };
}
