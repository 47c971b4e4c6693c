package com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The answer of a credit payment.
 */
public class CashierCreditResponseInfoBean implements Parcelable {
    private com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean orderInfo;
    private String payModeKey;
    private String simplePass;

    public com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getPayModeKey() {
        return payModeKey;
    }

    public void setPayModeKey(String payModeKey) {
        this.payModeKey = payModeKey;
    }

    public String getSimplePass() {
        return simplePass;
    }

    public void setSimplePass(String simplePass) {
        this.simplePass = simplePass;
    }
    public CashierCreditResponseInfoBean() {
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

    public static final Creator<CashierCreditResponseInfoBean> CREATOR = new Creator<CashierCreditResponseInfoBean>() {
        @Override
        public CashierCreditResponseInfoBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), CashierCreditResponseInfoBean.class);
        }

        @Override
        public CashierCreditResponseInfoBean[] newArray(int size) {
            return new CashierCreditResponseInfoBean[size];
        }
    };
}
