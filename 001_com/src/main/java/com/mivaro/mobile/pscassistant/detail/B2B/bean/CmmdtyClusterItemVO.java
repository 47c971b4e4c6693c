/*
 * Describes one item of a product cluster, with its codes, name, colour and version labels, image
 * and minimum purchase, all held as Strings. It is Parcelable so that CmmdtyClusterInfoVO can
 * write and read whole lists of these through writeTypedList and createTypedArrayList.
 * writeToParcel and the Parcel constructor deal with the ten fields in one fixed order, and that
 * order is the whole wire format. toString, writeToParcel and createFromParcel each defer to the
 * Robust patch proxy first.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 分销商信息
 */
public class CmmdtyClusterItemVO implements Parcelable {
    /**
     * Robust hot-patch hook. While it is null, the proxied methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String distributorCode;
    private String cmmdtyCode;
    private String channelCode;
    private String snCmmdtyName;
    private String colorName;
    private String colorDispalyName;
    private String versionName;
    private String versionDisplayName;
    private String imgUrl;
    /**
     * Kept as a String, so a caller has to parse it before doing any arithmetic with it.
     */
    private String buyMinNum;

    public String getDistributorCode() {
        return distributorCode;
    }

    /**
     * Setters return this, so several fields can be set in one chained expression.
     */
    public CmmdtyClusterItemVO setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
        return this;
    }

    public String getCmmdtyCode() {
        return cmmdtyCode;
    }

    public CmmdtyClusterItemVO setCmmdtyCode(String cmmdtyCode) {
        this.cmmdtyCode = cmmdtyCode;
        return this;
    }

    @Override
    public String toString() {
        // A patch that supports toString returns its own string, and the field dump below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20012, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CmmdtyClusterItemVO{" +
                "distributorCode='" + distributorCode + '\'' +
                ", cmmdtyCode='" + cmmdtyCode + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", snCmmdtyName='" + snCmmdtyName + '\'' +
                ", colorName='" + colorName + '\'' +
                ", colorDispalyName='" + colorDispalyName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionDisplayName='" + versionDisplayName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", buyMinNum='" + buyMinNum + '\'' +
                '}';
    }

    public String getChannelCode() {
        return channelCode;
    }

    public CmmdtyClusterItemVO setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getSnCmmdtyName() {
        return snCmmdtyName;
    }

    public CmmdtyClusterItemVO setSnCmmdtyName(String snCmmdtyName) {
        this.snCmmdtyName = snCmmdtyName;
        return this;
    }

    public String getColorName() {
        return colorName;
    }

    public CmmdtyClusterItemVO setColorName(String colorName) {
        this.colorName = colorName;
        return this;
    }

    public String getColorDispalyName() {
        return colorDispalyName;
    }

    public CmmdtyClusterItemVO setColorDispalyName(String colorDispalyName) {
        this.colorDispalyName = colorDispalyName;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public CmmdtyClusterItemVO setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getVersionDisplayName() {
        return versionDisplayName;
    }

    public CmmdtyClusterItemVO setVersionDisplayName(String versionDisplayName) {
        this.versionDisplayName = versionDisplayName;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public CmmdtyClusterItemVO setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getBuyMinNum() {
        return buyMinNum;
    }

    public CmmdtyClusterItemVO setBuyMinNum(String buyMinNum) {
        this.buyMinNum = buyMinNum;
        return this;
    }

    /**
     * No-arg constructor for building by hand or through setters. All fields start as null.
     */
    public CmmdtyClusterItemVO() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a patch handles the write, nothing below runs, and the patch must then produce the
        // ten-string layout that the Parcel constructor reads.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20013, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ten writeString calls in field order, from distributorCode down to buyMinNum. Null
        // strings are allowed and come back as null.
        dest.writeString(this.distributorCode);
        dest.writeString(this.cmmdtyCode);
        dest.writeString(this.channelCode);
        dest.writeString(this.snCmmdtyName);
        dest.writeString(this.colorName);
        dest.writeString(this.colorDispalyName);
        dest.writeString(this.versionName);
        dest.writeString(this.versionDisplayName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.buyMinNum);
    }

    /**
     * Must read in the same order as writeToParcel. Swapping two reads would swap those values,
     * for example colorName and colorDispalyName.
     */
    public CmmdtyClusterItemVO(Parcel in) {
        this.distributorCode = in.readString();
        this.cmmdtyCode = in.readString();
        this.channelCode = in.readString();
        this.snCmmdtyName = in.readString();
        this.colorName = in.readString();
        this.colorDispalyName = in.readString();
        this.versionName = in.readString();
        this.versionDisplayName = in.readString();
        this.imgUrl = in.readString();
        this.buyMinNum = in.readString();
    }

    /**
     * Also used by CmmdtyClusterInfoVO, through createTypedArrayList, to rebuild its
     * clusterItemList.
     */
    public static final Creator<CmmdtyClusterItemVO> CREATOR = new Creator<CmmdtyClusterItemVO>() {

        @Override
        public CmmdtyClusterItemVO createFromParcel(Parcel source) {
            // A supporting patch may return its own instance. Otherwise the object is read with
            // the Parcel constructor.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20014, new Class[]{Parcel.class}, CmmdtyClusterItemVO.class);
            if (result.isSupported) {
                return (CmmdtyClusterItemVO) result.result;
            }
            return new CmmdtyClusterItemVO(source);
        }

        @Override
        public CmmdtyClusterItemVO[] newArray(int size) {
            // Gives a null-filled array of the requested length for the Parcel machinery to fill.
            return new CmmdtyClusterItemVO[size];
        }
    };
}
