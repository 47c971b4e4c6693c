/*
 * Holds a single product parameter as a description and value pair and passes it between Android
 * components as a Parcelable. The two strings are written and then read back in the same order,
 * paramDesc first. Each overridden method except describeContents and newArray first lets the
 * Robust patch proxy supply the result.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 商品参数
 */
public class CmmdtyMainParamVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The parameter's label text, written to the parcel before paramValue.
     */
    private String paramDesc;
    private String paramValue;

    public String getParamDesc() {
        return paramDesc;
    }

    public CmmdtyMainParamVO setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
        return this;
    }

    public String getParamValue() {
        return paramValue;
    }

    public CmmdtyMainParamVO setParamValue(String paramValue) {
        this.paramValue = paramValue;
        return this;
    }

    @Override
    public String toString() {
        // When a patch supports toString, its string is returned in place of the formatted pair.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20015, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CmmdtyMainParamVO{" +
                "paramDesc='" + paramDesc + '\'' +
                ", paramValue='" + paramValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A patched write returns early and skips the two writes below.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20016, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order is paramDesc then paramValue, and the Parcel constructor must match it.
        dest.writeString(this.paramDesc);
        dest.writeString(this.paramValue);
    }

    public CmmdtyMainParamVO() {
    }

    /**
     * Reads the two strings back in write order, and null values stay null.
     */
    public CmmdtyMainParamVO(Parcel in) {
        this.paramDesc = in.readString();
        this.paramValue = in.readString();
    }

    /**
     * Android requires this public static field named CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<CmmdtyMainParamVO> CREATOR = new Creator<CmmdtyMainParamVO>() {

        @Override
        public CmmdtyMainParamVO createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20017, new Class[]{Parcel.class}, CmmdtyMainParamVO.class);
            if (result.isSupported) {
                return (CmmdtyMainParamVO) result.result;
            }
            return new CmmdtyMainParamVO(source);
        }

        @Override
        public CmmdtyMainParamVO[] newArray(int size) {
            return new CmmdtyMainParamVO[size];
        }
    };
}
