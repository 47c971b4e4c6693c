/*
 * A Parcelable tag made of the strings tagCode and tagContent, copied through a parcel as those
 * two strings in that order. writeToParcel and createFromParcel each defer to a Robust patch when
 * PatchProxy reports one as supported; otherwise they write the fields or call the Parcel
 * constructor.
 */
package com.mivaro.mobile.pscassistant.workbench.order.bean.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TagInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String tagCode;
    private String tagContent;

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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write tagCode before tagContent, because TagInfo(Parcel) reads them back by position
     * with no keys to tell them apart. Swapping the order on one side only would swap the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 28017, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.tagCode);
        dest.writeString(this.tagContent);
    }

    public TagInfo() {
    }

    public TagInfo(Parcel in) {
        this.tagCode = in.readString();
        this.tagContent = in.readString();
    }

    /**
     * newArray only allocates; its slots stay null until the caller fills them.
     */
    public static final Parcelable.Creator<TagInfo> CREATOR = new Parcelable.Creator<TagInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TagInfo createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 28018, new Class[]{Parcel.class}, TagInfo.class);
            if (result.isSupported) {
                return (TagInfo) result.result;
            }
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
