package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * One failed channel of a single-click payment.
 */
public class SingleClickPayFailInfoList implements Parcelable {
    private String cyclePayFaiDesc;
    private String cyclePayFailChannel;

    public String getCyclePayFaiDesc() {
        return cyclePayFaiDesc;
    }

    public void setCyclePayFaiDesc(String cyclePayFaiDesc) {
        this.cyclePayFaiDesc = cyclePayFaiDesc;
    }

    public String getCyclePayFailChannel() {
        return cyclePayFailChannel;
    }

    public void setCyclePayFailChannel(String cyclePayFailChannel) {
        this.cyclePayFailChannel = cyclePayFailChannel;
    }
    public SingleClickPayFailInfoList() {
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

    public static final Creator<SingleClickPayFailInfoList> CREATOR = new Creator<SingleClickPayFailInfoList>() {
        @Override
        public SingleClickPayFailInfoList createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SingleClickPayFailInfoList.class);
        }

        @Override
        public SingleClickPayFailInfoList[] newArray(int size) {
            return new SingleClickPayFailInfoList[size];
        }
    };
}
