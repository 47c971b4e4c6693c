package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The guide shown after a single-click payment.
 */
public class SingleClickPayNewLeadInfo implements Parcelable {
    private String leadType;
    private String leadTitle;
    private String leadUrl;

    public String getLeadType() {
        return leadType;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public String getLeadTitle() {
        return leadTitle;
    }

    public void setLeadTitle(String leadTitle) {
        this.leadTitle = leadTitle;
    }

    public String getLeadUrl() {
        return leadUrl;
    }

    public void setLeadUrl(String leadUrl) {
        this.leadUrl = leadUrl;
    }
    public SingleClickPayNewLeadInfo() {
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

    public static final Creator<SingleClickPayNewLeadInfo> CREATOR = new Creator<SingleClickPayNewLeadInfo>() {
        @Override
        public SingleClickPayNewLeadInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SingleClickPayNewLeadInfo.class);
        }

        @Override
        public SingleClickPayNewLeadInfo[] newArray(int size) {
            return new SingleClickPayNewLeadInfo[size];
        }
    };
}
