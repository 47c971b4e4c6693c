package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The offer to open single-click pay before paying.
 */
public class PreSingleClickPayInfo implements Parcelable {
    private String preSingleClickPay;
    private String resultPath;
    private String singleClickPayDetailLink;
    private String singleClickPayUserAgreement;

    public String getPreSingleClickPay() {
        return preSingleClickPay;
    }

    public void setPreSingleClickPay(String preSingleClickPay) {
        this.preSingleClickPay = preSingleClickPay;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    public String getSingleClickPayDetailLink() {
        return singleClickPayDetailLink;
    }

    public void setSingleClickPayDetailLink(String singleClickPayDetailLink) {
        this.singleClickPayDetailLink = singleClickPayDetailLink;
    }

    public String getSingleClickPayUserAgreement() {
        return singleClickPayUserAgreement;
    }

    public void setSingleClickPayUserAgreement(String singleClickPayUserAgreement) {
        this.singleClickPayUserAgreement = singleClickPayUserAgreement;
    }
    public PreSingleClickPayInfo() {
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

    public static final Creator<PreSingleClickPayInfo> CREATOR = new Creator<PreSingleClickPayInfo>() {
        @Override
        public PreSingleClickPayInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), PreSingleClickPayInfo.class);
        }

        @Override
        public PreSingleClickPayInfo[] newArray(int size) {
            return new PreSingleClickPayInfo[size];
        }
    };
}
