package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The quick-pay card of a channel.
 */
public class QpayStamp implements Parcelable {
    private String bankName;
    private String typecn;
    private String endNum;
    private String quikAuthId;
    private String quickAuthType;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTypecn() {
        return typecn;
    }

    public void setTypecn(String typecn) {
        this.typecn = typecn;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public String getQuikAuthId() {
        return quikAuthId;
    }

    public void setQuikAuthId(String quikAuthId) {
        this.quikAuthId = quikAuthId;
    }

    public String getQuickAuthType() {
        return quickAuthType;
    }

    public void setQuickAuthType(String quickAuthType) {
        this.quickAuthType = quickAuthType;
    }
    public QpayStamp() {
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

    public static final Creator<QpayStamp> CREATOR = new Creator<QpayStamp>() {
        @Override
        public QpayStamp createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), QpayStamp.class);
        }

        @Override
        public QpayStamp[] newArray(int size) {
            return new QpayStamp[size];
        }
    };
}
