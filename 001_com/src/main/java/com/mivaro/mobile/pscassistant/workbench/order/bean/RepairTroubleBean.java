/*
 * Holds two strings, a trouble type and a description, and implements Parcelable so they can
 * travel between Android components. writeToParcel writes the type and then the description, and
 * the Parcel constructor, used by CREATOR, reads them back in the same order. A null string is
 * written and read back as null. Before doing their own work, writeToParcel and createFromParcel
 * each let Robust's PatchProxy take over when a patch reports isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RepairTroubleBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String troubleType;

    private String troubleDesc;

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 27976, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        dest.writeString(this.troubleType);
        dest.writeString(this.troubleDesc);
    }

    public RepairTroubleBean() {
    }

    public RepairTroubleBean(Parcel in) {
        // Both fields are strings, so only their order tells them apart. Swapping either the
        // writes or these reads would silently exchange the type and the description.
        this.troubleType = in.readString();
        this.troubleDesc = in.readString();
    }

    public static final Parcelable.Creator<RepairTroubleBean> CREATOR = new Parcelable.Creator<RepairTroubleBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RepairTroubleBean createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 27977, new Class[]{Parcel.class}, RepairTroubleBean.class);
            return proxy.isSupported ? (RepairTroubleBean) proxy.result : new RepairTroubleBean(source);
        }

        @Override
        public RepairTroubleBean[] newArray(int size) {
            return new RepairTroubleBean[size];
        }
    };
}
