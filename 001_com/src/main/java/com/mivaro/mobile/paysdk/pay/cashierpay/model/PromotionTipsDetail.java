package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * A promotion of a pay channel.
 */
public class PromotionTipsDetail implements Parcelable {
    private String promotionName;
    private String promotionDesc;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }
    public PromotionTipsDetail() {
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

    public static final Creator<PromotionTipsDetail> CREATOR = new Creator<PromotionTipsDetail>() {
        @Override
        public PromotionTipsDetail createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), PromotionTipsDetail.class);
        }

        @Override
        public PromotionTipsDetail[] newArray(int size) {
            return new PromotionTipsDetail[size];
        }
    };
}
