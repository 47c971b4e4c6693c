package com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * A protocol of a loan payment.
 */
public class LoanProtocol implements Parcelable {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public LoanProtocol() {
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

    public static final Creator<LoanProtocol> CREATOR = new Creator<LoanProtocol>() {
        @Override
        public LoanProtocol createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), LoanProtocol.class);
        }

        @Override
        public LoanProtocol[] newArray(int size) {
            return new LoanProtocol[size];
        }
    };
}
