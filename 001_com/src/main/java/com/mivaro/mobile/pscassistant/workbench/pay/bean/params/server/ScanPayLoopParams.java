/*
 * Request body for polling the status of a scan-triggered aggregate payment, carrying a serial
 * number and a store code that Gson writes under the JSON keys serialNo and storeCode. Setters
 * return this, so a request can be built in one chained expression. The class is Parcelable, so it
 * can be handed between Android components. Both Parcel writing and reading handle the two strings
 * in one fixed order: serialNo, then storeCode.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 触发扫描聚合支付轮询接口
 */
public class ScanPayLoopParams implements Parcelable {

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("storeCode")
    private String storeCode;

    @Override
    public String toString() {
        // When PatchProxy reports the call as supported, the patched result is returned in place
        // of the built-in string below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29071, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "ScanPayLoopParams{" +
                    "storeCode='" + storeCode + '\'' +
                    ", serialNo='" + serialNo + '\'' +
                    '}';
        }
    }

    public String getSerialNo() {
        return serialNo;
    }

    public ScanPayLoopParams setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public ScanPayLoopParams setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public ScanPayLoopParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29072, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The Parcel constructor must read in exactly this order, because Parcel values carry no
        // names; swapping them would put the store code into serialNo on the reading side. A null
        // string is written as null and comes back as null.
        dest.writeString(this.serialNo);
        dest.writeString(this.storeCode);
    }

    public ScanPayLoopParams(Parcel in) {
        this.serialNo = in.readString();
        this.storeCode = in.readString();
    }

    /**
     * Static hook shared by every instance; PatchProxy consults it on each proxied call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<ScanPayLoopParams> CREATOR = new Parcelable.Creator<ScanPayLoopParams>() {
        @Override
        public ScanPayLoopParams createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29073, new Class[]{Parcel.class}, ScanPayLoopParams.class);
            if (proxyResult.isSupported) {
                return (ScanPayLoopParams) proxyResult.result;
            } else {
                // Without a patch, decoding goes through the Parcel constructor, which reads the
                // fields back in write order.
                return new ScanPayLoopParams(source);
            }
        }

        @Override
        public ScanPayLoopParams[] newArray(int size) {
            return new ScanPayLoopParams[size];
        }
    };
}
