package com.mivaro.mobile.paysdk.model.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * A pay channel of the first cashier: its name, balance and limits, and the quick-pay card when it is one.
 */
public class EppAccountStampBean implements Parcelable {
    private String name;
    private String payTypeCode;
    private String payChannelCode;
    private String providerCode;
    private String balance;
    private String singleLimit;
    private String dayLimit;
    private String monthSumLimit;
    private String tips;
    private boolean isUsable;
    private boolean isChecked;
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.QpayStamp qpayStamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSingleLimit() {
        return singleLimit;
    }

    public void setSingleLimit(String singleLimit) {
        this.singleLimit = singleLimit;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(String dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getMonthSumLimit() {
        return monthSumLimit;
    }

    public void setMonthSumLimit(String monthSumLimit) {
        this.monthSumLimit = monthSumLimit;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isIsUsable() {
        return isUsable;
    }

    public void setIsUsable(boolean isUsable) {
        this.isUsable = isUsable;
    }

    public boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.QpayStamp getQpayStamp() {
        return qpayStamp;
    }

    public void setQpayStamp(com.mivaro.mobile.paysdk.pay.cashierpay.model.QpayStamp qpayStamp) {
        this.qpayStamp = qpayStamp;
    }
    public EppAccountStampBean() {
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

    public static final Creator<EppAccountStampBean> CREATOR = new Creator<EppAccountStampBean>() {
        @Override
        public EppAccountStampBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), EppAccountStampBean.class);
        }

        @Override
        public EppAccountStampBean[] newArray(int size) {
            return new EppAccountStampBean[size];
        }
    };
}
