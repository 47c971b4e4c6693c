package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The answer of a card validation: how the card is signed next.
 */
public class NoCardBankSuccessBean implements Parcelable {
    private String redirectSDKUrl;
    private String redirectUrl;
    private String secFieldName;
    private String secFieldValue;

    public String getRedirectSDKUrl() {
        return redirectSDKUrl;
    }

    public void setRedirectSDKUrl(String redirectSDKUrl) {
        this.redirectSDKUrl = redirectSDKUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getSecFieldName() {
        return secFieldName;
    }

    public void setSecFieldName(String secFieldName) {
        this.secFieldName = secFieldName;
    }

    public String getSecFieldValue() {
        return secFieldValue;
    }

    public void setSecFieldValue(String secFieldValue) {
        this.secFieldValue = secFieldValue;
    }
    public NoCardBankSuccessBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<NoCardBankSuccessBean> CREATOR = new Creator<NoCardBankSuccessBean>() {
        @Override
        public NoCardBankSuccessBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), NoCardBankSuccessBean.class);
        }

        @Override
        public NoCardBankSuccessBean[] newArray(int size) {
            return new NoCardBankSuccessBean[size];
        }
    };
}
