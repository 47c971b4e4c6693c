/*
 * Describes one visual parameter group, with three strings and a list of MSTProductParamVal
 * entries, and carries it across Android Parcels. writeToParcel writes the strings and then the
 * typed list. The Parcel constructor, reached through CREATOR, reads them back in the same order
 * and relies on MSTProductParamVal.CREATOR for the list elements. Both parcel paths call
 * PatchProxy first and skip their normal body when it reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述：可视参数组件
 */
public class MSTProductVisualParam implements Parcelable {
    /**
     * 分组编码
     */
    private String paramCode;
    /**
     * 分组名称
     */
    private String paramDesc;
    /**
     * 分组图片
     */
    private String paramPicURL;
    /**
     * 可视参数属性
     */
    private List<MSTProductParamVal> paramValList;

    /**
     * Handle that writeToParcel passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<MSTProductVisualParam> CREATOR = new Creator<MSTProductVisualParam>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductVisualParam createFromParcel(Parcel in) {
            // A supported proxy result is returned as is; otherwise the object is read from the
            // parcel.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20215, new Class[]{Parcel.class}, MSTProductVisualParam.class);
            return proxy.isSupported ? (MSTProductVisualParam) proxy.result : new MSTProductVisualParam(in);
        }

        @Override
        public MSTProductVisualParam[] newArray(int size) {
            return new MSTProductVisualParam[size];
        }
    };

    /**
     * This is the only constructor. The list is read last, and it comes back null if a null list
     * was written and empty if an empty one was.
     */
    public MSTProductVisualParam(Parcel in) {
        this.paramCode = in.readString();
        this.paramDesc = in.readString();
        this.paramPicURL = in.readString();
        this.paramValList = in.createTypedArrayList(MSTProductParamVal.CREATOR);
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public String getParamPicURL() {
        return paramPicURL;
    }

    public void setParamPicURL(String paramPicURL) {
        this.paramPicURL = paramPicURL;
    }

    /**
     * Returns the stored list without copying; it may be null.
     */
    public List<MSTProductParamVal> getParamValList() {
        return paramValList;
    }

    public void setParamValList(List<MSTProductParamVal> paramValList) {
        this.paramValList = paramValList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20214, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.paramCode);
            dest.writeString(this.paramDesc);
            dest.writeString(this.paramPicURL);
            // Elements are written without their class names, so the reader must use
            // MSTProductParamVal.CREATOR, as the constructor does.
            dest.writeTypedList(this.paramValList);
        }
    }
}
