package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * What a successful single-click payment paid.
 */
public class SingleClickPaySuccessInfo implements Parcelable {
    private String finalPayChannel;
    private String promotionDesc;

    public String getFinalPayChannel() {
        return finalPayChannel;
    }

    public void setFinalPayChannel(String finalPayChannel) {
        this.finalPayChannel = finalPayChannel;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }
    public SingleClickPaySuccessInfo() {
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

    public static final Creator<SingleClickPaySuccessInfo> CREATOR = new Creator<SingleClickPaySuccessInfo>() {
        @Override
        public SingleClickPaySuccessInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SingleClickPaySuccessInfo.class);
        }

        @Override
        public SingleClickPaySuccessInfo[] newArray(int size) {
            return new SingleClickPaySuccessInfo[size];
        }
    };
}
