/*
 * Describes one selling-point tag with a code, display text and sort key, parcelled as three
 * strings. It holds the same first three fields as MSTProductExplosiveTag but has no display
 * style. The Parcel constructor, reached through CREATOR, reads tagCode, tagContent and
 * displaySort in the order writeToParcel writes them. Both CREATOR and writeToParcel consult the
 * Robust PatchProxy first.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTProductSellPoint implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
    	private String tagCode;
        private String tagContent;
        private String displaySort;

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
        /**
         * Rebuilds selling points from a Parcel, singly or as typed-list elements.
         */
        public static final Creator<MSTProductSellPoint> CREATOR = new Creator<MSTProductSellPoint>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MSTProductSellPoint createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 20203, new Class[]{Parcel.class}, MSTProductSellPoint.class);
            return result.isSupported ? (MSTProductSellPoint) result.result : new MSTProductSellPoint(parcel);
        }

        public MSTProductSellPoint[] newArray(int size) {
            return new MSTProductSellPoint[size];
        }
    };

    /**
     * Three reads in write order; adding a field means adding it at the same position in
     * writeToParcel.
     */
    public MSTProductSellPoint(Parcel parcel) {
        tagCode = parcel.readString();
        tagContent = parcel.readString();
        displaySort = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A supported patch replaces the whole write, so the three strings below are then not written
     * by this method.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 20202, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(tagCode);
        parcel.writeString(tagContent);
        parcel.writeString(displaySort);
    }
}
