/*
 * Holds one product parameter as a description and value pair; MSTProductData keeps a list of
 * these and parcels it with writeTypedList. Each element is written as paramDesc then paramValue
 * and read back in that order. CREATOR and writeToParcel check the Robust PatchProxy before using
 * their own bodies.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MSTProductSnCmmdtyParam implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;
    	private String paramDesc;
        private String paramValue;

	public String getParamDesc() {
		return paramDesc;
	}

	public void setParamDesc(String paramDesc) {
		this.paramDesc = paramDesc;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	 /**
	  * Used by MSTProductData's createTypedArrayList to rebuild each element of snCmmdtyParamList.
	  */
	 public static final Creator<MSTProductSnCmmdtyParam> CREATOR = new Creator<MSTProductSnCmmdtyParam>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public MSTProductSnCmmdtyParam createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 20205, new Class[]{Parcel.class}, MSTProductSnCmmdtyParam.class);
            return result.isSupported ? (MSTProductSnCmmdtyParam) result.result : new MSTProductSnCmmdtyParam(parcel);
        }

        public MSTProductSnCmmdtyParam[] newArray(int size) {
            return new MSTProductSnCmmdtyParam[size];
        }
    };

    /**
     * Reads paramDesc before paramValue, matching the write order; swapping either side exchanges
     * the two values.
     */
    public MSTProductSnCmmdtyParam(Parcel parcel) {
        this.paramDesc = parcel.readString();
        this.paramValue = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * If a patch reports isSupported, the pair is not written here, and the list reader in
     * MSTProductData still expects two strings per element.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 20204, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(paramDesc);
        parcel.writeString(paramValue);
    }
}
