/*
 * Holds one product within a cluster as six strings: code, name, and colour and version value and
 * display names. writeToParcel writes them in declaration order and the Parcel constructor reads
 * them back in that order. MSTProductClusterInfoVO relies on both when it parcels its item list
 * through CREATOR. As in the other Parcelable classes here, writeToParcel and createFromParcel use
 * PatchProxy's outcome when it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 簇内商品信息(MSTProductClusterItem)
 */

public class MSTProductClusterItem implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String cmmdtyCode;//商品编码
    private String cmmdtyName;//商品名称
    private String colorName;//颜色值名称
    private String colorDispalyName;//颜色显示名称
    private String versionName;//版本值名称
    private String versionDisplayName;//版本显示名称


    /**
     * The only declared constructor; it consumes exactly six strings, so inside a parcelled list
     * each item's reads end where the next item's begin, and a mismatch here would shift every
     * following item.
     */
    public MSTProductClusterItem(Parcel in) {
        this.cmmdtyCode = in.readString();
        this.cmmdtyName = in.readString();
        this.colorName = in.readString();
        this.colorDispalyName = in.readString();
        this.versionName = in.readString();
        this.versionDisplayName = in.readString();
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public void setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
    }

    public String getCmmdtyName() {
        return cmmdtyName;
    }

    public void setCmmdtyName(String cmmdtyName) {
        this.cmmdtyName = cmmdtyName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorDispalyName() {
        return colorDispalyName;
    }

    public void setColorDispalyName(String colorDispalyName) {
        this.colorDispalyName = colorDispalyName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDisplayName() {
        return versionDisplayName;
    }

    public void setVersionDisplayName(String versionDisplayName) {
        this.versionDisplayName = versionDisplayName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the six fields are plain strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only when PatchProxy does not handle the call; an item whose colorName is null
        // goes out through writeString(null) and reads back as null, with the other five values
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20192, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.cmmdtyCode);
            dest.writeString(this.cmmdtyName);
            dest.writeString(this.colorName);
            dest.writeString(this.colorDispalyName);
            dest.writeString(this.versionName);
            dest.writeString(this.versionDisplayName);
        }
    }
    /**
     * Reached both through Android's Parcelable lookup and directly by MSTProductClusterInfoVO's
     * createTypedArrayList call.
     */
    public static final Creator<MSTProductClusterItem> CREATOR = new Creator<MSTProductClusterItem>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductClusterItem createFromParcel(Parcel in) {
            // A supported PatchProxy result is returned in place of an item read from the Parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20193, new Class[]{Parcel.class}, MSTProductClusterItem.class);
            if (result.isSupported) {
                return (MSTProductClusterItem) result.result;
            } else {
                return new MSTProductClusterItem(in);
            }
        }
        @Override
        public MSTProductClusterItem[] newArray(int size) {
            // Returns size null slots.
            return new MSTProductClusterItem[size];
        }
    };
}
