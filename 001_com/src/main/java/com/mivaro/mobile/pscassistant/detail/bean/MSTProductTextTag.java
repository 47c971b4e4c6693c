/*
 * Holds one text tag as three strings (code, content and sort key) and carries it across Android
 * Parcels. writeToParcel and the Parcel constructor, reached through CREATOR, use the same
 * three-string order, and each calls PatchProxy first.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 描述：详情文字标签
 */
public class MSTProductTextTag implements Parcelable {
    /**
     * 标签KEY
     */
    private String tagCode;
    /**
     * 标签value
     */
    private String tagContent;
    /**
     * 排序
     */
    private String displaySort;

    /**
     * Handle that writeToParcel passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<MSTProductTextTag> CREATOR= new Creator<MSTProductTextTag>() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductTextTag createFromParcel(Parcel in) {
            // A supported proxy result is returned as is; otherwise three strings are read from
            // the parcel.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20213, new Class[]{Parcel.class}, MSTProductTextTag.class);
            return proxy.isSupported ? (MSTProductTextTag)proxy.result : new MSTProductTextTag(in);
        }

        @Override
        public MSTProductTextTag[] newArray(int size) {
            return new MSTProductTextTag[size];
        }
    };
    /**
     * This is the only constructor. It reads tagCode, tagContent and displaySort in the order
     * writeToParcel writes them, and a null written for any of them comes back as null.
     */
    public MSTProductTextTag(Parcel in) {
        this.tagCode = in.readString();
        this.tagContent = in.readString();
        this.displaySort = in.readString();
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    /**
     * The sort key is kept as text. Comparing it as a string puts "10" before "9", so numeric
     * ordering needs parsing first.
     */
    public String getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(String displaySort) {
        this.displaySort = displaySort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing is written when the proxy reports the call as supported.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20212, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.tagCode);
            dest.writeString(this.tagContent);
            dest.writeString(this.displaySort);
        }
    }
}
