/*
 * Holds five strings, orderCode, payType, posCode, createCode and contractNumber, mapped to JSON
 * keys through Gson's @SerializedName and passed between Android components as a Parcelable.
 * Chained setters fill it, and writeToParcel writes the five strings in declaration order. The
 * Parcel constructor, reached through CREATOR, reads them back in that order. Methods that call
 * PatchProxy.proxy yield to the hook's result when it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Instances also travel inside RefundCashierParams as a typed array, which relies on the public
 * CREATOR below; every JSON key equals its field name.
 */
public class PrePayValidateParams implements Parcelable {

    @SerializedName("orderCode")
    private String orderCode;
    @SerializedName("payType")
    private String payType;
    @SerializedName("posCode")
    private String posCode;
    @SerializedName("createCode")
    private String createCode;
    /**
     * contractNumber is the fifth and last value in both toString and the parcel layout.
     */
    @SerializedName("contractNumber")
    private String contractNumber;

    public String getOrderCode() {
        return orderCode;
    }

    public PrePayValidateParams setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Returns this, so a caller can chain, for example new
     * PrePayValidateParams().setOrderCode(code).setPayType(type).
     */
    public PrePayValidateParams setPayType(String payType) {
        this.payType = payType;
        return this;
    }

    public String getPosCode() {
        return posCode;
    }

    public PrePayValidateParams setPosCode(String posCode) {
        this.posCode = posCode;
        return this;
    }

    public String getCreateCode() {
        return createCode;
    }

    public PrePayValidateParams setCreateCode(String createCode) {
        this.createCode = createCode;
        return this;
    }

    @Override
    public String toString() {
        // When the hook is supported its string is returned and the fields below are not
        // formatted.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29068, new Class[0], String.class);
        if(result.isSupported) return (String) result.result;

        return "PrePayValidateParams{" +
                "orderCode='" + orderCode + '\'' +
                ", payType='" + payType + '\'' +
                ", posCode='" + posCode + '\'' +
                ", createCode='" + createCode + '\'' +
                ", contractNumber='" + contractNumber + '\'' +
                '}';
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public PrePayValidateParams setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public PrePayValidateParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static and separate for this class; while it is null the proxy reports unsupported and the
     * normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 29069, new Class[]{Parcel.class,int.class}, Void.TYPE).isSupported) {
            return ;
        }

        // This order, ending with contractNumber, is the parcel layout, and the Parcel constructor
        // reads in the same sequence. Because RefundCashierParams writes these as a typed array, a
        // write/read mismatch here would also misalign every element that follows.
        dest.writeString(this.orderCode);
        dest.writeString(this.payType);
        dest.writeString(this.posCode);
        dest.writeString(this.createCode);
        dest.writeString(this.contractNumber);
    }

    /**
     * Rebuilds from a parcel; a field written as null reads back as null.
     */
    public PrePayValidateParams(Parcel in) {
        this.orderCode = in.readString();
        this.payType = in.readString();
        this.posCode = in.readString();
        this.createCode = in.readString();
        this.contractNumber = in.readString();
    }

    public static final Creator<PrePayValidateParams> CREATOR = new Creator<PrePayValidateParams>() {
        @Override
        public PrePayValidateParams createFromParcel(Parcel source) {
            {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29070, new Class[]{Parcel.class}, PrePayValidateParams.class);
                if (result.isSupported) return (PrePayValidateParams) result.result;
            }
            // Falls back to the Parcel constructor when no supported hook answers.
            return new PrePayValidateParams(source);
        }

        @Override
        public PrePayValidateParams[] newArray(int size) {
            return new PrePayValidateParams[size];
        }
    };
}
