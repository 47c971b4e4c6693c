package com.mivaro.mobile.paysdk.pay.cashierpay.model.sms;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The answer of sending a pay SMS.
 */
public class SmsResponseInfo implements Parcelable {
    private SmsInfo smsInfo;

    public SmsInfo getSmsInfo() {
        return smsInfo;
    }

    public void setSmsInfo(SmsInfo smsInfo) {
        this.smsInfo = smsInfo;
    }
    public SmsResponseInfo() {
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

    public static final Creator<SmsResponseInfo> CREATOR = new Creator<SmsResponseInfo>() {
        @Override
        public SmsResponseInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SmsResponseInfo.class);
        }

        @Override
        public SmsResponseInfo[] newArray(int size) {
            return new SmsResponseInfo[size];
        }
    };
}
