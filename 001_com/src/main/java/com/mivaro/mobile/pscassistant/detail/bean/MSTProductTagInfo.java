/*
 * Groups four lists of TagVO tags and one list of plain strings for a product, and carries them
 * across Android Parcels. The Parcel constructor, reached through CREATOR, reads the lists in the
 * exact order writeToParcel writes them and uses TagVO.CREATOR for the four typed lists. The
 * parcel constructor is the only constructor, so every instance starts from a parcel, and the
 * setters can replace lists afterwards.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.TagVO;

import java.util.List;

/**
 * Description:  商品标签信息
 */
@SuppressLint("ParcelCreator")
public class MSTProductTagInfo implements Parcelable {
    /**
     * 文字标签
     */
    private List<TagVO> textTagList;
    /**
     * 营销标签
     */
    private List<TagVO> activityTagList;
    /**
     * 爆品专区标签
     */
    private List<TagVO> explosiveTagList;
    /**
     * 销售特征
     */
    private List<TagVO> sellPointList;
    /**
     * 服务标签
     */
    private List<String> serviceTagList;
    /**
     * Handle that writeToParcel passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads four typed lists and then the string list. Each read returns null if a null list was
     * written, so any getter may return null.
     */
    public MSTProductTagInfo(Parcel in) {
        this.textTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.activityTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.explosiveTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.sellPointList = in.createTypedArrayList(TagVO.CREATOR);
        this.serviceTagList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Normal writing is skipped when the proxy reports the call as supported. flags is boxed
        // to fit the Object[] argument array.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20210, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Wire layout shared with the Parcel constructor: text, activity, explosive, sell
            // point, then service tags. Reordering either side without the other puts tags into
            // the wrong lists.
            dest.writeTypedList(this.textTagList);
            dest.writeTypedList(this.activityTagList);
            dest.writeTypedList(this.explosiveTagList);
            dest.writeTypedList(this.sellPointList);
            // Service tags are plain strings, so they use writeStringList instead of a typed list,
            // and the constructor must read them back with createStringArrayList.
            dest.writeStringList(this.serviceTagList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MSTProductTagInfo> CREATOR = new Creator<MSTProductTagInfo>() {
        // The creator keeps its own handle, which shadows the outer field. A supported proxy
        // result is returned instead of a parcel-built object.
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductTagInfo createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 20211, new Class[]{Parcel.class}, MSTProductTagInfo.class);
            return proxy.isSupported ? (MSTProductTagInfo)proxy.result : new MSTProductTagInfo(source);
        }

        @Override
        public MSTProductTagInfo[] newArray(int size) {
            return new MSTProductTagInfo[size];
        }
    };

    /**
     * Each getter hands back the stored list itself, not a copy, so a caller's edits change this
     * object.
     */
    public List<TagVO> getTextTagList() {
        return textTagList;
    }

    public void setTextTagList(List<TagVO> textTagList) {
        this.textTagList = textTagList;
    }

    public List<TagVO> getActivityTagList() {
        return activityTagList;
    }

    public void setActivityTagList(List<TagVO> activityTagList) {
        this.activityTagList = activityTagList;
    }

    public List<TagVO> getExplosiveTagList() {
        return explosiveTagList;
    }

    public void setExplosiveTagList(List<TagVO> explosiveTagList) {
        this.explosiveTagList = explosiveTagList;
    }

    public List<TagVO> getSellPointList() {
        return sellPointList;
    }

    public void setSellPointList(List<TagVO> sellPointList) {
        this.sellPointList = sellPointList;
    }

    public List<String> getServiceTagList() {
        return serviceTagList;
    }

    public void setServiceTagList(List<String> serviceTagList) {
        this.serviceTagList = serviceTagList;
    }
}
