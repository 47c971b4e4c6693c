/*
 * Request body for starting a scan-to-pay aggregate payment. It holds six string fields (store,
 * order, trade code, trade channel, pay code and amount), each serialized by Gson under a JSON key
 * equal to its field name. Chained setters build the request, and Parcelable support lets it be
 * passed between Android components. writeToParcel and the Parcel constructor must agree on one
 * field order. Every field, including the amount, is kept as a string with no parsing or
 * validation here.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 发起扫码聚合支付接口
 */
public class ScanPayParams implements Parcelable {

    @SerializedName("storeCode")
    private String storeCode;

    @SerializedName("orderCode")
    private String orderCode;

    @SerializedName("tradeCode")
    private String tradeCode;

    @SerializedName("tradeChannel")
    private String tradeChannel;

    @SerializedName("payCode")
    private String payCode;

    /**
     * The amount travels as text exactly as set; this class applies no number format, scale or
     * currency handling.
     */
    @SerializedName("tradeAmount")
    private String tradeAmount;

    @Override
    public String toString() {
        // A supported PatchProxy result replaces the default formatting below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29074, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return "ScanPayParams{" +
                    "storeCode='" + storeCode + '\'' +
                    ", orderCode='" + orderCode + '\'' +
                    ", tradeCode='" + tradeCode + '\'' +
                    ", tradeChannel='" + tradeChannel + '\'' +
                    ", payCode='" + payCode + '\'' +
                    ", tradeAmount='" + tradeAmount + '\'' +
                    '}';
        }
    }

    public String getStoreCode() {
        return storeCode;
    }

    public ScanPayParams setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public ScanPayParams setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public ScanPayParams setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }

    public String getTradeChannel() {
        return tradeChannel;
    }

    public ScanPayParams setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
        return this;
    }

    public String getPayCode() {
        return payCode;
    }

    public ScanPayParams setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public ScanPayParams setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
        return this;
    }

    public ScanPayParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If a patch handles the write, nothing is written here, so the reading side gets whatever
        // the patch wrote.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 29075, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fixed write order is storeCode, orderCode, tradeCode, tradeChannel, payCode,
        // tradeAmount. A new field must take the same position here and in the Parcel constructor.
        dest.writeString(this.storeCode);
        dest.writeString(this.orderCode);
        dest.writeString(this.tradeCode);
        dest.writeString(this.tradeChannel);
        dest.writeString(this.payCode);
        dest.writeString(this.tradeAmount);
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them; since Parcel values carry
     * no names, a mismatch silently shifts values into the wrong fields.
     */
    public ScanPayParams(Parcel in) {
        this.storeCode = in.readString();
        this.orderCode = in.readString();
        this.tradeCode = in.readString();
        this.tradeChannel = in.readString();
        this.payCode = in.readString();
        this.tradeAmount = in.readString();
    }

    /**
     * Static patch hook consulted by PatchProxy in toString, writeToParcel and createFromParcel.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<ScanPayParams> CREATOR = new Parcelable.Creator<ScanPayParams>() {
        @Override
        public ScanPayParams createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29076, new Class[]{Parcel.class},
                    ScanPayParams.class);
            if (proxyResult.isSupported) {
                return (ScanPayParams) proxyResult.result;
            } else {
                return new ScanPayParams(source);
            }
        }

        @Override
        public ScanPayParams[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel uses when reading
            // typed arrays.
            return new ScanPayParams[size];
        }
    };
}
