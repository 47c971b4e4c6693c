/*
 * Groups a product's display tags into four lists of TagVO and one list of plain service-tag
 * strings, and carries them through a Parcel. writeToParcel writes the four typed lists and then
 * the string list. The Parcel constructor rebuilds them in the same order, using TagVO.CREATOR for
 * the typed lists and createStringArrayList for the last one. toString, writeToParcel and
 * createFromParcel each first ask PatchProxy.proxy, using the static changeQuickRedirect, whether
 * a patch takes over the call.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TagInfoListVO implements Parcelable {
    /**
     * Static hook used by the PatchProxy calls in toString, writeToParcel and CREATOR.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 字符标签展示
     */
    private List<TagVO> textTagList;
    /**
     * 活动标签展示
     */
    private List<TagVO> activityTagList;
    /**
     * 爆品标签展示
     */
    private List<TagVO> explosiveTagList;
    /**
     * 卖点标签展示
     */
    private List<TagVO> sellPointList;

    /**
     * 服务标签
     */
    private List<String> serviceTagList;

    public List<TagVO> getTextTagList() {
        return textTagList;
    }

    public TagInfoListVO setTextTagList(List<TagVO> textTagList) {
        this.textTagList = textTagList;
        return this;
    }

    public List<TagVO> getActivityTagList() {
        return activityTagList;
    }

    public TagInfoListVO setActivityTagList(List<TagVO> activityTagList) {
        this.activityTagList = activityTagList;
        return this;
    }

    public List<TagVO> getExplosiveTagList() {
        return explosiveTagList;
    }

    public TagInfoListVO setExplosiveTagList(List<TagVO> explosiveTagList) {
        this.explosiveTagList = explosiveTagList;
        return this;
    }

    public List<TagVO> getSellPointList() {
        return sellPointList;
    }

    public TagInfoListVO setSellPointList(List<TagVO> sellPointList) {
        this.sellPointList = sellPointList;
        return this;
    }

    public List<String> getServiceTagList() {
        return serviceTagList;
    }

    public TagInfoListVO setServiceTagList(List<String> serviceTagList) {
        this.serviceTagList = serviceTagList;
        return this;
    }

    @Override
    public String toString() {
        // With no arguments the proxy gets empty arrays, and a patched result is cast to String.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20037,new Class[0],String.class);
        if (!result.isSupported ) {
            // Each list prints through its elements' toString; TagVO defines none here, so its
            // entries show Object's default class-and-hash form.
            return "TagInfoListVO{" +
                    "textTagList=" + textTagList +
                    ", activityTagList=" + activityTagList +
                    ", explosiveTagList=" + explosiveTagList +
                    ", sellPointList=" + sellPointList +
                    ", serviceTagList=" + serviceTagList +
                    '}';
        }else{
            return (String) result.result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes run only inside the branch where no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20038,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported){
            // Each typed list is written as a size and then its elements. A null list is written
            // as -1 and reads back as null, and an empty list stays empty.
            dest.writeTypedList(this.textTagList);
            dest.writeTypedList(this.activityTagList);
            dest.writeTypedList(this.explosiveTagList);
            dest.writeTypedList(this.sellPointList);
            // Written last and as strings, which matches createStringArrayList at the end of the
            // Parcel constructor.
            dest.writeStringList(this.serviceTagList);
        }
    }

    public TagInfoListVO() {
    }

    /**
     * The four typed reads must keep writeToParcel's order: textTagList, activityTagList,
     * explosiveTagList, sellPointList.
     */
    public TagInfoListVO(Parcel in) {
        this.textTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.activityTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.explosiveTagList = in.createTypedArrayList(TagVO.CREATOR);
        this.sellPointList = in.createTypedArrayList(TagVO.CREATOR);
        this.serviceTagList = in.createStringArrayList();
    }

    public static final Creator<TagInfoListVO> CREATOR = new Creator<TagInfoListVO>() {
        @Override
        public TagInfoListVO createFromParcel(Parcel source) {
            // Inside the anonymous Creator, this refers to the Creator, and changeQuickRedirect is
            // the outer static field.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20039,new Class[]{Parcel.class},TagInfoListVO.class);
            if(result.isSupported){
              return (TagInfoListVO) result.result;
            }
            return new TagInfoListVO(source);
        }

        @Override
        public TagInfoListVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new TagInfoListVO[size];
        }
    };
}
