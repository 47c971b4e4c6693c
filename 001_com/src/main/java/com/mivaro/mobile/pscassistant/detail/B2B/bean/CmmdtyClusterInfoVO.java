/*
 * Carries a product's colour and version choices together with one CmmdtyClusterItemVO per cluster
 * item, and moves them across Android components as a Parcelable. writeToParcel writes the seven
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The item list is written and read through CmmdtyClusterItemVO.CREATOR, so both
 * classes must keep their own orders in step. toString, writeToParcel and createFromParcel each
 * first give the Robust patch proxy a chance to take over.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CmmdtyClusterInfoVO implements Parcelable {
    /**
     * Robust hot-patch hook shared by every proxied method here, including the one in the
     * anonymous CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String colorName;
    private List<String> colorInfo;
    private String displayColorName;
    private String versionName;
    private List<String> versionInfo;
    private String displayVersionName;
    /**
     * Parceled as a typed list, so its elements must be CmmdtyClusterItemVO instances that can
     * write themselves.
     */
    private List<CmmdtyClusterItemVO> clusterItemList;

    public String getColorName() {
        return colorName;
    }

    /**
     * Setters return this so that calls can be chained when building the object.
     */
    public CmmdtyClusterInfoVO setColorName(String colorName) {
        this.colorName = colorName;
        return this;
    }

    public List<String> getColorInfo() {
        return colorInfo;
    }

    public CmmdtyClusterInfoVO setColorInfo(List<String> colorInfo) {
        this.colorInfo = colorInfo;
        return this;
    }

    public String getDisplayColorName() {
        return displayColorName;
    }

    public CmmdtyClusterInfoVO setDisplayColorName(String displayColorName) {
        this.displayColorName = displayColorName;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public CmmdtyClusterInfoVO setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public List<String> getVersionInfo() {
        return versionInfo;
    }

    public CmmdtyClusterInfoVO setVersionInfo(List<String> versionInfo) {
        this.versionInfo = versionInfo;
        return this;
    }

    public String getDisplayVersionName() {
        return displayVersionName;
    }

    public CmmdtyClusterInfoVO setDisplayVersionName(String displayVersionName) {
        this.displayVersionName = displayVersionName;
        return this;
    }

    public List<CmmdtyClusterItemVO> getClusterItemList() {
        return clusterItemList;
    }

    public CmmdtyClusterInfoVO setClusterItemList(List<CmmdtyClusterItemVO> clusterItemList) {
        this.clusterItemList = clusterItemList;
        return this;
    }

    @Override
    public String toString() {
        // A patch that supports toString replaces the whole result. Otherwise lists print through
        // their own toString, and null fields print as "null".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20009, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CmmdtyClusterInfoVO{" +
                "colorName='" + colorName + '\'' +
                ", colorInfo=" + colorInfo +
                ", displayColorName='" + displayColorName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionInfo=" + versionInfo +
                ", displayVersionName='" + displayVersionName + '\'' +
                ", clusterItemList=" + clusterItemList +
                '}';
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the write, this returns at once and nothing is written here, so the
        // patch must write the same layout that the Parcel constructor expects.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20010, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Write order: colorName, colorInfo, displayColorName, versionName, versionInfo,
        // displayVersionName, clusterItemList. Adding a field means inserting it at the matching
        // spot in the Parcel constructor.
        dest.writeString(this.colorName);
        dest.writeStringList(this.colorInfo);
        dest.writeString(this.displayColorName);
        dest.writeString(this.versionName);
        dest.writeStringList(this.versionInfo);
        dest.writeString(this.displayVersionName);
        // A typed list stores its size and then each element through the element's writeToParcel.
        // A null list is written so that the reader rebuilds it as null.
        dest.writeTypedList(this.clusterItemList);
    }

    public CmmdtyClusterInfoVO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading in any other order
     * would put values into the wrong fields or misread the list sizes.
     */
    public CmmdtyClusterInfoVO(Parcel in) {
        this.colorName = in.readString();
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written.
        this.colorInfo = in.createStringArrayList();
        this.displayColorName = in.readString();
        this.versionName = in.readString();
        this.versionInfo = in.createStringArrayList();
        this.displayVersionName = in.readString();
        this.clusterItemList = in.createTypedArrayList(CmmdtyClusterItemVO.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<CmmdtyClusterInfoVO> CREATOR = new Creator<CmmdtyClusterInfoVO>() {

        @Override
        public CmmdtyClusterInfoVO createFromParcel(Parcel source) {
            // A supporting patch may build the object itself. Otherwise the Parcel constructor
            // reads the fields.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20011, new Class[]{Parcel.class}, CmmdtyClusterInfoVO.class);
            if (result.isSupported) {
                return (CmmdtyClusterInfoVO) result.result;
            }
            return new CmmdtyClusterInfoVO(source);
        }

        @Override
        public CmmdtyClusterInfoVO[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel machinery fills
            // in.
            return new CmmdtyClusterInfoVO[size];
        }
    };
}
