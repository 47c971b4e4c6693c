/*
 * Describes one product tag with a code, display text, sort key and display style, parcelled as
 * four strings. The Parcel constructor reads in the same order writeToParcel writes: tagCode,
 * tagContent, displaySort, displayStyle. CREATOR and writeToParcel each check the Robust
 * PatchProxy first, so a registered patch can replace either side.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTProductExplosiveTag  implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
    	private String tagCode;
        private String tagContent;
        /**
         * displaySort is a String, so any ordering by it compares text unless the caller parses
         * it.
         */
        private String displaySort;
        private String displayStyle;

        public String getDisplayStyle() {
        return displayStyle;
    }

    public void setDisplayStyle(String displayStyle) {
        this.displayStyle = displayStyle;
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
        /**
         * Rebuilds tags from a Parcel, for example as elements of a list written with
         * writeTypedList.
         */
        public static final Creator<MSTProductExplosiveTag> CREATOR = new Creator<MSTProductExplosiveTag>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MSTProductExplosiveTag createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 20199, new Class[]{Parcel.class}, MSTProductExplosiveTag.class);
            return result.isSupported ? (MSTProductExplosiveTag) result.result : new MSTProductExplosiveTag(parcel);
        }

        public MSTProductExplosiveTag[] newArray(int size) {
            return new MSTProductExplosiveTag[size];
        }
    };

    /**
     * Reads the four strings in write order; displayStyle is read last, matching its last place in
     * writeToParcel.
     */
    public MSTProductExplosiveTag(Parcel parcel) {
        tagCode = parcel.readString();
        tagContent = parcel.readString();
        displaySort = parcel.readString();
        displayStyle = parcel.readString();

    }

    public void writeToParcel(Parcel parcel, int flags) {
        // When a patch reports isSupported, nothing is written here, so the patch must write all
        // four strings itself.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 20198, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(tagCode);
        parcel.writeString(tagContent);
        parcel.writeString(displaySort);
         parcel.writeString(displayStyle);
    }

    public int describeContents() {
        return 0;
    }
}
