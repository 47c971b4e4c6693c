package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * A bank a first card may be added from.
 */
public class NoCardBankInfo implements Parcelable {
    private String bankName;
    private String bankIconUrl;
    private ArrayList<NoCardRcsList> rcsList;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    public void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }

    public ArrayList<NoCardRcsList> getRcsList() {
        return rcsList;
    }

    public void setRcsList(ArrayList<NoCardRcsList> rcsList) {
        this.rcsList = rcsList;
    }
    public NoCardBankInfo() {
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

    public static final Creator<NoCardBankInfo> CREATOR = new Creator<NoCardBankInfo>() {
        @Override
        public NoCardBankInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), NoCardBankInfo.class);
        }

        @Override
        public NoCardBankInfo[] newArray(int size) {
            return new NoCardBankInfo[size];
        }
    };
}
