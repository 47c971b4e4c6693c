/*
 * Holds one date string and a list of time strings, and implements Parcelable so they can pass
 * between Android components in an Intent or Bundle. writeToParcel writes the date and then the
 * list, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Before running its own body, each of writeToParcel and createFromParcel first asks Robust's
 * PatchProxy whether a patch handles the call.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RepairTimeBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String repairDate;

    private List<String> repairTimeList;

    public String getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public List<String> getRepairTimeList() {
        return repairTimeList;
    }

    public void setRepairTimeList(List<String> repairTimeList) {
        this.repairTimeList = repairTimeList;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds here because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 27974, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            // When a patch reports isSupported, nothing is written here, so the patch then
            // supplies the whole parcel content.
            return;
        }
        dest.writeString(this.repairDate);
        dest.writeStringList(this.repairTimeList);
    }

    public RepairTimeBean() {
    }

    public RepairTimeBean(Parcel in) {
        // Reads follow the order of writeToParcel, date first and then the list. A change on one
        // side must be mirrored on the other, or the fields are read wrongly.
        this.repairDate = in.readString();
        this.repairTimeList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<RepairTimeBean> CREATOR = new Parcelable.Creator<RepairTimeBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RepairTimeBean createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 27975, new Class[]{Parcel.class}, RepairTimeBean.class);
            return proxy.isSupported ? (RepairTimeBean) proxy.result : new RepairTimeBean(source);
        }

        @Override
        public RepairTimeBean[] newArray(int size) {
            return new RepairTimeBean[size];
        }
    };
}
