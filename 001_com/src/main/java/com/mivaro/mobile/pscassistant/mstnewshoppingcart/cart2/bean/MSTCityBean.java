/*
 * Holds a city's list of district areas and moves it between Android components as a Parcelable.
 * writeToParcel writes distList and the Parcel constructor reads it back in the same single-list
 * layout, so the two must change together. CREATOR builds objects through that constructor.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 市级地址实体类
 */
public class MSTCityBean extends MSTBaseAreaBean implements Parcelable {

    /**
     * Robust hot-patch hook read by the PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MSTBaseAreaBean> distList;

    public List<MSTBaseAreaBean> getDistList() {
        return distList;
    }

    public void setDistList(List<MSTBaseAreaBean> distList) {
        this.distList = distList;
    }

    public MSTCityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a Robust patch reports that it supports this call, the method returns here and
        // distList is not written.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 24423,
                new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeList(this.distList);
    }

    public MSTCityBean(Parcel in) {
        // The list must exist before readList, which adds the read items into it, using the class
        // loader of MSTBaseAreaBean.
        this.distList = new ArrayList<MSTBaseAreaBean>();
        in.readList(this.distList, MSTBaseAreaBean.class.getClassLoader());
    }

    /**
     * Android uses this factory to rebuild MSTCityBean objects; createFromParcel calls the Parcel
     * constructor unless a patch returns its own result.
     */
    public static final Creator<MSTCityBean> CREATOR = new Creator<MSTCityBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTCityBean createFromParcel(Parcel source) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 24424,
                    new Class[]{Parcel.class}, MSTCityBean.class);
            if (patchProxyResult.isSupported) {
                return (MSTCityBean) patchProxyResult.result;
            }
            return new MSTCityBean(source);
        }

        @Override
        public MSTCityBean[] newArray(int size) {
            return new MSTCityBean[size];
        }
    };
}
