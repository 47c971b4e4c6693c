/*
 * Carries a list of MSTProvinceBean entries so Android can pass it between components in a Parcel.
 * writeToParcel flattens the list with writeList, and the Parcel constructor, reached through
 * CREATOR, rebuilds it with readList, so the two sides must stay in step. Each Robust PatchProxy
 * hook runs first. When a loaded patch claims that method, the patch's result replaces the code
 * below it.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MSTAreaBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MSTProvinceBean> provList;

    public List<MSTProvinceBean> getProvList() {
        return provList;
    }

    public void setProvList(List<MSTProvinceBean> provList) {
        this.provList = provList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 24415, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeList(this.provList);
    }

    public MSTAreaBean() {
    }

    public MSTAreaBean(Parcel in) {
        // The list is always created fresh before readList fills it, so a provList that was null
        // when written comes back as an empty list, not null.
        this.provList = new ArrayList<MSTProvinceBean>();
        in.readList(this.provList, MSTProvinceBean.class.getClassLoader());
    }

    public static final Creator<MSTAreaBean> CREATOR = new Creator<MSTAreaBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTAreaBean createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 24416, new Class[]{Parcel.class}, MSTAreaBean.class);
            return proxy.isSupported ? (MSTAreaBean) proxy.result : new MSTAreaBean(source);
        }

        @Override
        public MSTAreaBean[] newArray(int size) {
            return new MSTAreaBean[size];
        }
    };
}
