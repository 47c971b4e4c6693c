package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * A card type of a bank and the check its signing needs.
 */
public class NoCardRcsList implements Parcelable {
    private String cardType;
    private ArrayList<com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi.LoanProtocol> dealInfo;
    private String payChannelCode;
    private String payTypeCode;
    private String providerCode;
    private String rcsCode;
    private String supportCardName;
    private boolean status;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public ArrayList<com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi.LoanProtocol> getDealInfo() {
        return dealInfo;
    }

    public void setDealInfo(ArrayList<com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi.LoanProtocol> dealInfo) {
        this.dealInfo = dealInfo;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public void setPayChannelCode(String payChannelCode) {
        this.payChannelCode = payChannelCode;
    }

    public String getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(String payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getRcsCode() {
        return rcsCode;
    }

    public void setRcsCode(String rcsCode) {
        this.rcsCode = rcsCode;
    }

    public String getSupportCardName() {
        return supportCardName;
    }

    public void setSupportCardName(String supportCardName) {
        this.supportCardName = supportCardName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    public NoCardRcsList() {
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

    public static final Creator<NoCardRcsList> CREATOR = new Creator<NoCardRcsList>() {
        @Override
        public NoCardRcsList createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), NoCardRcsList.class);
        }

        @Override
        public NoCardRcsList[] newArray(int size) {
            return new NoCardRcsList[size];
        }
    };
}
