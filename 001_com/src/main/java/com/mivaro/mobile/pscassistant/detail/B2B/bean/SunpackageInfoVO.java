/*
 * Holds one package entry as strings plus a list of SunpackageItemVO components, and moves it
 * between Android components through a Parcel. writeToParcel writes five strings and then the item
 * list, and the Parcel constructor reads them back in the same order, so the two must change
 * together. The list's elements are written and rebuilt by SunpackageItemVO's own writeToParcel
 * and CREATOR. toString, writeToParcel and CREATOR.createFromParcel each first ask
 * PatchProxy.proxy, with the shared static changeQuickRedirect, whether a patch handles the call;
 * if one does, they use its result or return early instead of running their own body.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SunpackageInfoVO implements Parcelable {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class and its CREATOR; the shown
     * code never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 套餐的主套图片URL
     */
    private String spImgUrl;

    /**
     *套餐名称
     */
    private String spName;

    private String serviceDetailsUrl;

    /**
     * 套餐介绍
     */
    private String spDesc;
    /**
     * 商品显示顺序
     */
    private String spDisplayOrder;

    /**
     * 多项商品素产包组成项列表
     */
    private List<SunpackageItemVO> spItemList;

    public String getSpImgUrl() {
        return spImgUrl;
    }

    public SunpackageInfoVO setSpImgUrl(String spImgUrl) {
        this.spImgUrl = spImgUrl;
        return this;
    }

    public String getSpName() {
        return spName;
    }

    public SunpackageInfoVO setSpName(String spName) {
        this.spName = spName;
        return this;
    }

    public String getServiceDetailsUrl() {
        return serviceDetailsUrl;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain of setter calls.
     */
    public void setServiceDetailsUrl(String serviceDetailsUrl) {
        this.serviceDetailsUrl = serviceDetailsUrl;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public SunpackageInfoVO setSpDesc(String spDesc) {
        this.spDesc = spDesc;
        return this;
    }

    public String getSpDisplayOrder() {
        return spDisplayOrder;
    }

    public SunpackageInfoVO setSpDisplayOrder(String spDisplayOrder) {
        this.spDisplayOrder = spDisplayOrder;
        return this;
    }

    public List<SunpackageItemVO> getSpItemList() {
        return spItemList;
    }

    public SunpackageInfoVO setSpItemList(List<SunpackageItemVO> spItemList) {
        this.spItemList = spItemList;
        return this;
    }

    @Override
    public String toString() {
        // The method takes no arguments, so the proxy gets an empty argument array and an empty
        // type array; String.class is the type a patched result is cast to.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,20032,new Class[0],String.class);
        if (!result.isSupported ) {
            // The string covers every field except serviceDetailsUrl, and a null field prints as
            // null inside the quotes.
            return "SunpackageInfoVO{" +
                    "spImgUrl='" + spImgUrl + '\'' +
                    ", spName='" + spName + '\'' +
                    ", spDesc='" + spDesc + '\'' +
                    ", spDisplayOrder='" + spDisplayOrder + '\'' +
                    ", spItemList=" + spItemList +
                    '}';
        }else{
            return(String) result.result;
        }

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the call nothing is written here; flags is boxed so it fits the
        // Object array.
        if (PatchProxy.proxy(new Object[]{dest,new Integer(flags)},this,changeQuickRedirect,false,20033,new Class[]{Parcel.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // The write order is a contract with the Parcel constructor: serviceDetailsUrl goes
        // fourth, after spDesc, not in declaration order.
        dest.writeString(this.spImgUrl);
        dest.writeString(this.spName);
        dest.writeString(this.spDesc);
        dest.writeString(this.serviceDetailsUrl);
        dest.writeString(this.spDisplayOrder);
        // writeTypedList writes the size and then each item through its own writeToParcel; a null
        // list is written as -1 and comes back as null.
        dest.writeTypedList(this.spItemList);
    }
    public SunpackageInfoVO() {
    }

    /**
     * Reads follow writeToParcel's order exactly; swapping two string reads would silently put one
     * value in another field, and any mismatch before the list would misread the list size.
     */
    public SunpackageInfoVO(Parcel in) {
        this.spImgUrl = in.readString();
        this.spName = in.readString();
        this.spDesc = in.readString();
        this.serviceDetailsUrl = in.readString();
        this.spDisplayOrder = in.readString();
        this.spItemList = in.createTypedArrayList(SunpackageItemVO.CREATOR);
    }

    public static final Creator<SunpackageInfoVO> CREATOR = new Creator<SunpackageInfoVO>() {
        @Override
        public SunpackageInfoVO createFromParcel(Parcel source) {
            // Inside the anonymous Creator, this is the Creator instance, while
            // changeQuickRedirect is the outer class's static field.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source},this,changeQuickRedirect,false,20034,new Class[]{Parcel.class},SunpackageInfoVO.class);
            if(result.isSupported){
               return (SunpackageInfoVO) result.result;
            }
            return new SunpackageInfoVO(source);
        }

        @Override
        public SunpackageInfoVO[] newArray(int size) {
            // Every slot of the returned array is null.
            return new SunpackageInfoVO[size];
        }
    };



}
