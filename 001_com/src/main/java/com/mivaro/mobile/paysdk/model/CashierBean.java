package com.mivaro.mobile.paysdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * A first-cashier answer whose data is read as a map (the bank lists).
 */
public class CashierBean implements Parcelable {
    private boolean success;
    private String message;
    private java.util.Map data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public java.util.Map getData() {
        return data;
    }

    public void setData(java.util.Map data) {
        this.data = data;
    }
    public CashierBean() {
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

    public static final Creator<CashierBean> CREATOR = new Creator<CashierBean>() {
        @Override
        public CashierBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), CashierBean.class);
        }

        @Override
        public CashierBean[] newArray(int size) {
            return new CashierBean[size];
        }
    };
}
