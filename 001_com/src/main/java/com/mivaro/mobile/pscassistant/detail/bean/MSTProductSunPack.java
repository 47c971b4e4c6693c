/*
 * Describes a product set with five string fields and a nested list of MSTProductSplItem, and
 * carries it across Android Parcels. writeToParcel writes the five strings and then the typed
 * list. The Parcel constructor, reached through CREATOR, reads them back in that order and uses
 * MSTProductSplItem.CREATOR to rebuild each list element. Both parcel paths call PatchProxy first
 * and skip their normal body when it reports the call as supported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述：商品详情-套装
 */
public class MSTProductSunPack implements Parcelable {
    /**
     * 套装图片
     */
    private String spImgUrl;
    /**
     * 套装名称
     */
    private String spName;
    /**
     * 套餐说明
     */
    private String spDesc;
    /**
     * 显示顺序
     */
    private String spDisplayOrder;
    /**
     * 服务说明
     */
    private String serviceDetailsUrl;
    /**
     * 套装商品列表
     */
    private List<MSTProductSplItem> spItemList;
    /**
     * Handle that writeToParcel passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Creator<MSTProductSunPack> CREATOR= new Creator<MSTProductSunPack>() {
        // The creator's own handle, which shadows the outer static field inside this anonymous
        // class.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductSunPack createFromParcel(Parcel in) {
            // A supported proxy result replaces the constructor call entirely.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20209, new Class[]{Parcel.class}, MSTProductSunPack.class);
            return proxy.isSupported ? (MSTProductSunPack)proxy.result : new MSTProductSunPack(in);
        }

        @Override
        public MSTProductSunPack[] newArray(int size) {
            return new MSTProductSunPack[size];
        }
    };

    /**
     * Leaves the list null rather than empty, so callers of getSpItemList must allow for null.
     */
    public MSTProductSunPack(){}

    public MSTProductSunPack(String spImgUrl, String spName,String spDesc,
                             String spDisplayOrder, String serviceDetailsUrl,List<MSTProductSplItem> spItemList){
        this.spImgUrl =spImgUrl;
        this.spName = spName;
        this.spDesc =spDesc;
        this.spDisplayOrder =spDisplayOrder;
        this.serviceDetailsUrl =serviceDetailsUrl;
        this.spItemList =spItemList;
    }
    /**
     * Strings come first and the list last, mirroring writeToParcel. createTypedArrayList returns
     * null when a null list was written and an empty list when an empty one was, so the null and
     * empty cases survive the round trip separately.
     */
    public MSTProductSunPack(Parcel in) {
        this.spImgUrl = in.readString();
        this.spName= in.readString();
        this.spDesc = in.readString();
        this.spDisplayOrder= in.readString();
        this.serviceDetailsUrl = in.readString();
        this.spItemList = in.createTypedArrayList(MSTProductSplItem.CREATOR);
    }

    public String getSpImgUrl() {
        return spImgUrl;
    }

    public void setSpImgUrl(String spImgUrl) {
        this.spImgUrl = spImgUrl;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public void setSpDesc(String spDesc) {
        this.spDesc = spDesc;
    }

    public String getSpDisplayOrder() {
        return spDisplayOrder;
    }

    public void setSpDisplayOrder(String spDisplayOrder) {
        this.spDisplayOrder = spDisplayOrder;
    }

    public String getServiceDetailsUrl() {
        return serviceDetailsUrl;
    }

    public void setServiceDetailsUrl(String serviceDetailsUrl) {
        this.serviceDetailsUrl = serviceDetailsUrl;
    }

    /**
     * Returns the stored list itself. Changes a caller makes to it show up in this object and in
     * what writeToParcel later writes.
     */
    public List<MSTProductSplItem> getSpItemList() {
        return spItemList;
    }

    /**
     * Stores the reference without copying; a null list is kept and later parcelled as null.
     */
    public void setSpItemList(List<MSTProductSplItem> spItemList) {
        this.spItemList = spItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20208, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.spImgUrl);
            dest.writeString(this.spName);
            dest.writeString(this.spDesc);
            dest.writeString(this.spDisplayOrder);
            dest.writeString(this.serviceDetailsUrl);
            // Each element is written through its own writeToParcel without a class name, so the
            // reader must already know the element type, as the constructor does with
            // MSTProductSplItem.CREATOR.
            dest.writeTypedList(this.spItemList);
        }
    }
}
