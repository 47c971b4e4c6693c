package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * The answer of adding a first card: the banks to choose from.
 */
public class NoCardResponseInfoBean implements Parcelable {
    private ArrayList<NoCardBankInfo> noCardBankInfo;
    private NoCardIdInfo noCardIdInfo;

    public ArrayList<NoCardBankInfo> getNoCardBankInfo() {
        return noCardBankInfo;
    }

    public void setNoCardBankInfo(ArrayList<NoCardBankInfo> noCardBankInfo) {
        this.noCardBankInfo = noCardBankInfo;
    }

    public NoCardIdInfo getNoCardIdInfo() {
        return noCardIdInfo;
    }

    public void setNoCardIdInfo(NoCardIdInfo noCardIdInfo) {
        this.noCardIdInfo = noCardIdInfo;
    }
    public NoCardResponseInfoBean() {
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

    public static final Creator<NoCardResponseInfoBean> CREATOR = new Creator<NoCardResponseInfoBean>() {
        @Override
        public NoCardResponseInfoBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), NoCardResponseInfoBean.class);
        }

        @Override
        public NoCardResponseInfoBean[] newArray(int size) {
            return new NoCardResponseInfoBean[size];
        }
    };
}
