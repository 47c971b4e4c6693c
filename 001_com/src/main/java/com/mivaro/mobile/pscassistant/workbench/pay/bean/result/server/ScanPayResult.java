/*
 * Response to starting a scan-triggered aggregate payment. It extends BaseRespBean and wraps a
 * ScanPayResultBean, from the JSON key data, holding the serial number, order code and store code
 * of the new payment. The bean's serialNo and storeCode use the same JSON keys that
 * ScanPayLoopParams sends. Wrapper and bean are both Parcelable: the wrapper nests the bean with
 * writeParcelable and reads it back with the bean's class loader, while the bean writes its three
 * strings in a fixed order.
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
 * 触发扫描聚合支付接口
 */
public class ScanPayResult extends BaseRespBean implements Parcelable {

    /**
     * Stays null when the response has no data key; toString and the parcel methods both accept
     * null here.
     */
    @SerializedName("data")
    private ScanPayResultBean data;

    public ScanPayResultBean getData() {
        return data;
    }

    public ScanPayResult setData(ScanPayResultBean data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29114, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "ScanPayResult{" +
                    "data=" + data +
                    '}';
        }
    }

    /**
     * Payload returned when a payment is started; its three values are held as strings without any
     * checks.
     */
    public static class ScanPayResultBean implements Parcelable {

        @SerializedName("serialNo")
        private String serialNo;

        @SerializedName("orderCode")
        private String orderCode;

        @SerializedName("storeCode")
        private String storeCode;

        public String getSerialNo() {
            return serialNo;
        }

        public ScanPayResultBean setSerialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public ScanPayResultBean setOrderCode(String orderCode) {
            this.orderCode = orderCode;
            return this;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public ScanPayResultBean setStoreCode(String storeCode) {
            this.storeCode = storeCode;
            return this;
        }

        @Override
        public String toString() {
            // A supported patch result takes the place of the formatted string below.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29117, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            } else {
                return "ScanPayResultBean{" +
                        "serialNo='" + serialNo + '\'' +
                        ", orderCode='" + orderCode + '\'' +
                        ", storeCode='" + storeCode + '\'' +
                        '}';
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29118, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The write order serialNo, orderCode, storeCode must match the read order in the
            // Parcel constructor, because Parcel stores values without names.
            dest.writeString(this.serialNo);
            dest.writeString(this.orderCode);
            dest.writeString(this.storeCode);
        }

        public ScanPayResultBean() {
        }

        /**
         * Reads the three strings back in write order; a string written as null is read back as
         * null.
         */
        public ScanPayResultBean(Parcel in) {
            this.serialNo = in.readString();
            this.orderCode = in.readString();
            this.storeCode = in.readString();
        }

        /**
         * Static patch hook for the bean's proxied methods, kept apart from the wrapper's hook.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Parcelable.Creator<ScanPayResultBean> CREATOR = new Parcelable.Creator<ScanPayResultBean>() {
            @Override
            public ScanPayResultBean createFromParcel(Parcel source) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29119, new Class[]{Parcel.class}, ScanPayResultBean.class);
                if (proxyResult.isSupported) {
                    return (ScanPayResultBean) proxyResult.result;
                } else {
                    return new ScanPayResultBean(source);
                }
            }

            @Override
            public ScanPayResultBean[] newArray(int size) {
                return new ScanPayResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29115, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The nested bean is stored with its class name first, so readParcelable can locate
        // ScanPayResultBean.CREATOR when restoring.
        dest.writeParcelable(this.data, flags);
    }

    public ScanPayResult() {
    }

    public ScanPayResult(Parcel in) {
        // Uses the bean's own class loader to resolve that class name; a null data field
        // round-trips as null.
        this.data = in.readParcelable(ScanPayResultBean.class.getClassLoader());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<ScanPayResult> CREATOR = new Parcelable.Creator<ScanPayResult>() {
        @Override
        public ScanPayResult createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29116, new Class[]{Parcel.class}, ScanPayResult.class);
            if (proxyResult.isSupported) {
                return (ScanPayResult) proxyResult.result;
            } else {
                // Default path when no patch handles the call: build from the parcel, restoring
                // only the data bean.
                return new ScanPayResult(source);
            }
        }

        @Override
        public ScanPayResult[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel fills when reading
            // typed arrays.
            return new ScanPayResult[size];
        }
    };
}
