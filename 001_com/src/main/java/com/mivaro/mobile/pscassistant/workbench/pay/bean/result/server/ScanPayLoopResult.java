/*
 * Response of the polling call for a scan-triggered aggregate payment. It extends BaseRespBean and
 * wraps a ScanPayLoopResultBean, read from the JSON key data, that carries the polled serial
 * number and its trade status. Both the wrapper and the bean are Parcelable. The wrapper writes
 * the bean with writeParcelable, which records the bean's class name and then its fields, and
 * reads it back through the bean's class loader.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 触发扫描聚合支付轮询接口
 */
public class ScanPayLoopResult extends BaseRespBean implements Parcelable {

    /**
     * Null when the JSON has no data key; toString prints it as "null", and the parcel methods
     * write and restore a null parcelable.
     */
    @SerializedName("data")
    private ScanPayLoopResultBean data;

    public ScanPayLoopResultBean getData() {
        return data;
    }

    public ScanPayLoopResult setData(ScanPayLoopResultBean data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29108, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "ScanPayLoopResult{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Payload of one poll: the serial number and its trade status, both kept as raw strings; this
     * class does no mapping of status values.
     */
    public static class ScanPayLoopResultBean implements Parcelable {

        @SerializedName("serialNo")
        private String serialNo;

        @SerializedName("tradeStatus")
        private String tradeStatus;

        public String getSerialNo() {
            return serialNo;
        }

        public ScanPayLoopResultBean setSerialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        public String getTradeStatus() {
            return tradeStatus;
        }

        public ScanPayLoopResultBean setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
            return this;
        }

        @Override
        public String toString() {
            // A supported patch result replaces the two-field format below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29111, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ScanPayLoopResultBean{" +
                        "serialNo='" + serialNo + '\'' +
                        ", tradeStatus='" + tradeStatus + '\'' +
                        '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29112, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // serialNo is written before tradeStatus, and the Parcel constructor reads them in the
            // same order.
            dest.writeString(this.serialNo);
            dest.writeString(this.tradeStatus);
        }

        public ScanPayLoopResultBean() {
        }

        public ScanPayLoopResultBean(Parcel in) {
            this.serialNo = in.readString();
            this.tradeStatus = in.readString();
        }

        /**
         * Static patch hook for the bean's proxied methods, separate from the wrapper's hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<ScanPayLoopResultBean> CREATOR = new Parcelable.Creator<ScanPayLoopResultBean>() {
            @Override
            public ScanPayLoopResultBean createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29113, new Class[]{Parcel.class}, ScanPayLoopResultBean.class);
                if (proxyResult.isSupported) {
                    return (ScanPayLoopResultBean) proxyResult.result;
                } else {
                    return new ScanPayLoopResultBean(source);
                }
            }

            @Override
            public ScanPayLoopResultBean[] newArray(int size) {
                return new ScanPayLoopResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29109, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeParcelable stores the bean's class name ahead of its contents, so the reader can
        // find the bean's CREATOR; flags are passed on to the nested write.
        dest.writeParcelable(this.data, flags);
    }

    public ScanPayLoopResult() {
    }

    public ScanPayLoopResult(Parcel in) {
        // The bean's class loader is given so the stored class name can be resolved to
        // ScanPayLoopResultBean and its CREATOR; a null written by writeParcelable comes back as
        // null.
        this.data = in.readParcelable(ScanPayLoopResultBean.class.getClassLoader());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<ScanPayLoopResult> CREATOR = new Parcelable.Creator<ScanPayLoopResult>() {
        @Override
        public ScanPayLoopResult createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29110, new Class[]{Parcel.class}, ScanPayLoopResult.class);
            if (proxyResult.isSupported) {
                return (ScanPayLoopResult) proxyResult.result;
            } else {
                // Without a patch, decoding runs the Parcel constructor, which restores only the
                // data bean.
                return new ScanPayLoopResult(source);
            }
        }

        @Override
        public ScanPayLoopResult[] newArray(int size) {
            return new ScanPayLoopResult[size];
        }
    };
}
