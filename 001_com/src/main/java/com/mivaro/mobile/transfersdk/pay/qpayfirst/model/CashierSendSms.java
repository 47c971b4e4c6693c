/*
 * Holds a payment order id, scene, SMS type, auth id and message count as strings, plus a nested
 * SmsInfo object, and can be passed between Android components as a Parcelable. Fields are filled
 * through plain setters. writeToParcel flattens the five strings and then the nested object, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.mivaro.mobile.transfersdk.pay.qpayfirst.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：sms model
 *
 */

public class CashierSendSms implements Parcelable {

    private String payOrderId;

    private String quickPayScene;

    private String smsType;

    private String quickAuthId;

    private SmsInfo smsInfo;

    private String msgCount;

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getQuickPayScene() {
        return quickPayScene;
    }

    public void setQuickPayScene(String quickPayScene) {
        this.quickPayScene = quickPayScene;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getQuickAuthId() {
        return quickAuthId;
    }

    public void setQuickAuthId(String quickAuthId) {
        this.quickAuthId = quickAuthId;
    }

    public SmsInfo getSmsInfo() {
        return smsInfo;
    }

    public void setSmsInfo(SmsInfo smsInfo) {
        this.smsInfo = smsInfo;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CashierSendSms> CREATOR = new Creator<CashierSendSms>() {
        @Override
        public CashierSendSms createFromParcel(Parcel parcel) {
            return new CashierSendSms(parcel);
        }

        @Override
        public CashierSendSms[] newArray(int i) {
            return new CashierSendSms[i];
        }
    };

    /**
     * Leaves every field null, so values come only from the setters.
     */
    public CashierSendSms() {

    }

    public CashierSendSms(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel values are read back by position, not by name, so this order (which differs from
        // the field declaration order) must match readFromParcel exactly; swapping two writes
        // would silently move values into the wrong fields.
        parcel.writeString(payOrderId);
        parcel.writeString(smsType);
        parcel.writeString(quickAuthId);
        parcel.writeString(quickPayScene);
        parcel.writeString(msgCount);
        // The flags are passed through so the nested SmsInfo is written under the same write
        // conditions as its parent.
        parcel.writeParcelable(smsInfo, i);
    }

    private void readFromParcel(Parcel parcel) {
        payOrderId = parcel.readString();
        smsType = parcel.readString();
        quickAuthId = parcel.readString();
        quickPayScene = parcel.readString();
        msgCount = parcel.readString();
        // SmsInfo's class loader lets readParcelable find that class's CREATOR; this read comes
        // last because the object was written last.
        smsInfo = parcel.readParcelable(SmsInfo.class.getClassLoader());
    }
}
