/*
 * Holds the fields of a manual payment entry as strings and carries them between Android
 * components as a Parcelable. Chained setters fill it. writeToParcel flattens the seven fields in
 * one fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Every method that calls PatchProxy.proxy first consults the static
 * changeQuickRedirect hook; when the result reports isSupported, it returns that result instead of
 * running its own body.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Every setter returns this, so a caller can build an instance in one expression, for example new
 * AppendPayParams().setPayMoney("12.50").setOrderCode(code).
 */
public class AppendPayParams implements Parcelable {
    /**
     * Amounts are kept as text, so no parsing or rounding happens here; whatever string the caller
     * sets is parcelled unchanged.
     */
    private String payMoney;
    private String shopCode;
    private String orderCode;
    private String payCode;
    // "0" 补录收款（付款页都不设它），"-1" 补录退款（退款收银台设）
    private String payWay = "0";
    private String payType;
    private String bankCard;

    public String getPayMoney() {
        return payMoney;
    }

    public AppendPayParams setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        return this;
    }

    public String getShopCode() {
        return shopCode;
    }

    public AppendPayParams setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public AppendPayParams setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getPayCode() {
        return payCode;
    }

    public AppendPayParams setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public String getPayWay() {
        return payWay;
    }

    public AppendPayParams setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    public AppendPayParams setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String getBankCard() {
        return bankCard;
    }

    public AppendPayParams setBankCard(String bankCard) {
        this.bankCard = bankCard;
        return this;
    }

    @Override
    public String toString() {
        // The hook is consulted before any field is read; when it is supported, its string is
        // returned and the fields below are never formatted.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29051, new Class[0], String.class);
        if (result.isSupported) return (String) result.result;
        return "AppendPayParams{" +
                "payMoney='" + payMoney + '\'' +
                ", shopCode='" + shopCode + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", payCode='" + payCode + '\'' +
                ", payWay='" + payWay + '\'' +
                ", payType='" + payType + '\'' +
                ", bankCard='" + bankCard + '\'' +
                '}';
    }

    public AppendPayParams() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors, which holds because only
        // strings are written.
        return 0;
    }

    /**
     * Static and shared by every instance and by CREATOR; while it is null the proxy reports
     * unsupported and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29052, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
            return ;
        }

        // This write order is the parcel layout: the Parcel constructor reads in exactly this
        // sequence, so a field added, removed or moved must change both places alike, or every
        // later field shifts into the wrong slot without any error, since all are strings.
        dest.writeString(this.payMoney);
        dest.writeString(this.shopCode);
        dest.writeString(this.orderCode);
        dest.writeString(this.payCode);
        dest.writeString(this.payWay);
        dest.writeString(this.payType);
        dest.writeString(this.bankCard);
    }

    /**
     * Reads back what writeToParcel wrote. payWay takes the parcelled value, so the default "0"
     * from the field initializer survives only if "0" was written, and a null that was written
     * stays null.
     */
    public AppendPayParams(Parcel in) {
        this.payMoney = in.readString();
        this.shopCode = in.readString();
        this.orderCode = in.readString();
        this.payCode = in.readString();
        this.payWay = in.readString();
        this.payType = in.readString();
        this.bankCard = in.readString();
    }

    public static final Creator<AppendPayParams> CREATOR = new Creator<AppendPayParams>() {
        @Override
        public AppendPayParams createFromParcel(Parcel source) {
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29053, new Class[]{Parcel.class}, AppendPayParams.class);
                if (result.isSupported) return (AppendPayParams) result.result;
            }
            // Without a supported hook, rebuilding simply delegates to the Parcel constructor.
            return new AppendPayParams(source);
        }

        @Override
        public AppendPayParams[] newArray(int size) {
            // Android calls this to size arrays of this type; the slots start as null.
            return new AppendPayParams[size];
        }
    };


}
