package com.mivaro.mobile.transfersdk.pay.qpayfirst.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SMS of a transfer's quick pay: the masked phone it went to and the hint shown with it.
 */
public class SmsInfo implements Parcelable {
    private String hidePhone;
    private String smsTips;

    public SmsInfo() {
    }

    protected SmsInfo(Parcel in) {
        hidePhone = in.readString();
        smsTips = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hidePhone);
        dest.writeString(smsTips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SmsInfo> CREATOR = new Creator<SmsInfo>() {
        @Override
        public SmsInfo createFromParcel(Parcel in) {
            return new SmsInfo(in);
        }

        @Override
        public SmsInfo[] newArray(int size) {
            return new SmsInfo[size];
        }
    };
}
