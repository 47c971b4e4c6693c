/*
 * Describes a product cluster: colour and version value and display names, a version string list,
 * a colour string list, and the cluster's items as MSTProductClusterItem objects. It travels
 * through a Parcel as four strings, two string lists and a typed list, with writeToParcel and the
 * Parcel constructor keeping that same order. The nested items are written by
 * MSTProductClusterItem's own writeToParcel and rebuilt by its CREATOR. writeToParcel and
 * createFromParcel each take PatchProxy's outcome first when it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 簇信息(MSTProductClusterInfoVO)
 */

public class MSTProductClusterInfoVO implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String colorName;//颜色值名称
    private String versionName;//版本值名称
    private String displayColorName;//颜色显示名称
    private String displayVersionName;//版本显示名称
    private List<String> versionInfo;//版本名称
    private List<String> colorInfo;//颜色名称
    /**
     * Entries are written and read by MSTProductClusterItem itself, so this list stays readable
     * only while that class's writeToParcel and Parcel constructor agree.
     */
    private List<MSTProductClusterItem> clusterItemList;

    /**
     * The only declared constructor. createStringArrayList and createTypedArrayList return null
     * for a list written as null and an empty list for one written empty, so that difference
     * survives the round trip.
     */
    public MSTProductClusterInfoVO(Parcel in) {
        this.colorName = in.readString();
        this.versionName = in.readString();
        this.displayColorName = in.readString();
        this.displayVersionName = in.readString();
        this.versionInfo = in.createStringArrayList();
        this.colorInfo = in.createStringArrayList();
        // Reads the count, then builds each non-null entry with MSTProductClusterItem.CREATOR; for
        // two items that is a count of 2 and two createFromParcel calls.
        this.clusterItemList = in.createTypedArrayList(MSTProductClusterItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only when PatchProxy does not take over; versionInfo goes before colorInfo, and
        // swapping those two writes would swap versions and colours on read.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20190, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.colorName);
            dest.writeString(this.versionName);
            dest.writeString(this.displayColorName);
            dest.writeString(this.displayVersionName);
            dest.writeStringList(this.versionInfo);
            dest.writeStringList(this.colorInfo);
            dest.writeTypedList(this.clusterItemList);
        }
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors among the fields or the nested items.
        return 0;
    }

    /**
     * Lets Android rebuild clusters from a Parcel; createFromParcel falls back to the Parcel
     * constructor when PatchProxy reports no result.
     */
    public static final Creator<MSTProductClusterInfoVO> CREATOR = new Creator<MSTProductClusterInfoVO>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductClusterInfoVO createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20191, new Class[]{Parcel.class}, MSTProductClusterInfoVO.class);
            if (result.isSupported) {
                return (MSTProductClusterInfoVO) result.result;
            } else {
                return new MSTProductClusterInfoVO(source);
            }
        }

        @Override
        public MSTProductClusterInfoVO[] newArray(int size) {
            return new MSTProductClusterInfoVO[size];
        }
    };

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDisplayColorName() {
        return displayColorName;
    }

    public void setDisplayColorName(String displayColorName) {
        this.displayColorName = displayColorName;
    }

    public String getDisplayVersionName() {
        return displayVersionName;
    }

    public void setDisplayVersionName(String displayVersionName) {
        this.displayVersionName = displayVersionName;
    }

    /**
     * The getters return the stored list itself, so a caller's changes to it show up in this
     * object.
     */
    public List<String> getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(List<String> versionInfo) {
        this.versionInfo = versionInfo;
    }

    public List<String> getColorInfo() {
        return colorInfo;
    }

    public void setColorInfo(List<String> colorInfo) {
        this.colorInfo = colorInfo;
    }

    public List<MSTProductClusterItem> getClusterItemList() {
        return clusterItemList;
    }

    public void setClusterItemList(List<MSTProductClusterItem> clusterItemList) {
        this.clusterItemList = clusterItemList;
    }
}
