/*
 * Describes one product parameter value with its text and an optional picture URL, picture text
 * and picture label, all parcelled as strings. The Parcel constructor, called through CREATOR,
 * reads the four values in the order writeToParcel writes them. The class declares only that
 * constructor, so instances in this code come from a Parcel. CREATOR and writeToParcel check the
 * Robust PatchProxy before running their own bodies.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTProductParamVal implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String parameterVal;
    private String paramValPicURL;
    private String paramValPicText;
    private String paramValPicLabel;

    /**
     * Reads in exactly the write order, parameterVal, paramValPicURL, paramValPicText,
     * paramValPicLabel; a null written for any one comes back as null.
     */
    public MSTProductParamVal(Parcel parcel) {
        this.parameterVal = parcel.readString();
        this.paramValPicURL = parcel.readString();
        this.paramValPicText = parcel.readString();
        this.paramValPicLabel = parcel.readString();
    }

    public String getParameterVal() {
        return parameterVal;
    }

    public void setParameterVal(String parameterVal) {
        this.parameterVal = parameterVal;
    }


    public String getParamValPicURL() {
        return paramValPicURL;
    }

    public void setParamValPicURL(String paramValPicURL) {
        this.paramValPicURL = paramValPicURL;
    }

    public String getParamValPicText() {
        return paramValPicText;
    }

    public void setParamValPicText(String paramValPicText) {
        this.paramValPicText = paramValPicText;
    }

    public String getParamValPicLabel() {
        return paramValPicLabel;
    }

    public void setParamValPicLabel(String paramValPicLabel) {
        this.paramValPicLabel = paramValPicLabel;
    }

    /**
     * Parcel calls this to rebuild single values or the elements of a typed list.
     */
    public static final Creator<MSTProductParamVal> CREATOR = new Creator<MSTProductParamVal>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MSTProductParamVal createFromParcel(Parcel parcel) {
            // The patched result, when supported, replaces the constructor call entirely.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 20201, new Class[]{Parcel.class}, MSTProductParamVal.class);
            return result.isSupported ? (MSTProductParamVal) result.result : new MSTProductParamVal(parcel);
        }

        public MSTProductParamVal[] newArray(int size) {
            return new MSTProductParamVal[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // If a patch handles the call, this body writes nothing, and the reader still expects four
        // strings.
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 20200, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Order here must stay in step with the constructor above.
        parcel.writeString(parameterVal);
        parcel.writeString(paramValPicURL);
        parcel.writeString(paramValPicText);
        parcel.writeString(paramValPicLabel);
    }
}
