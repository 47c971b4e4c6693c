/*
 * Holds one operations tag of a product as three strings and moves it through a Parcel.
 * writeToParcel writes tagCode, tagContent and displaySort in the order the Parcel constructor
 * reads them. writeToParcel and createFromParcel both defer to PatchProxy first and run their own
 * bodies only when it does not report isSupported.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 运营标签信息(MSTProductActivityTag)
 */

public class MSTProductActivityTag implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String tagCode;//运营标签编码
    private String tagContent;//运营标签内容
    /**
     * Stored as text, so sorting tags by it without parsing puts "10" before "9".
     */
    private String displaySort;//运营标签显示顺序

    /**
     * The only declared constructor; swapping any two reads here, or the matching writes, swaps
     * those two values after a round trip.
     */
    public MSTProductActivityTag(Parcel in) {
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

    public String getDisplaySort() {
        return displaySort;
    }

    public void setDisplaySort(String displaySort) {
        this.displaySort = displaySort;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the three fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three writes run only when PatchProxy does not handle the call.
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 20188, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.tagCode);
            dest.writeString(this.tagContent);
            dest.writeString(this.displaySort);
        }
    }

    /**
     * Lets Android rebuild tags from a Parcel, one at a time or as arrays.
     */
    public static final Creator<MSTProductActivityTag> CREATOR = new Creator<MSTProductActivityTag>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MSTProductActivityTag createFromParcel(Parcel in) {
            // A supported PatchProxy result is returned instead of a tag read from the Parcel.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 20189, new Class[]{Parcel.class}, MSTProductActivityTag.class);
            if (result.isSupported) {
                return (MSTProductActivityTag) result.result;
            } else {
                return new MSTProductActivityTag(in);
            }
        }

        @Override
        public MSTProductActivityTag[] newArray(int size) {
            // Returns size null slots.
            return new MSTProductActivityTag[size];
        }
    };
}
