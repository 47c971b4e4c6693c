package com.mivaro.mobile.paysdk.model.creditpay;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * One installment plan of the first cashier.
 */
public class InstallmentItem implements Parcelable {
    private String instalments;
    private String eachWareAmount;
    private String eachWareFee;
    private String finalAmount;

    public String getInstalments() {
        return instalments;
    }

    public void setInstalments(String instalments) {
        this.instalments = instalments;
    }

    public String getEachWareAmount() {
        return eachWareAmount;
    }

    public void setEachWareAmount(String eachWareAmount) {
        this.eachWareAmount = eachWareAmount;
    }

    public String getEachWareFee() {
        return eachWareFee;
    }

    public void setEachWareFee(String eachWareFee) {
        this.eachWareFee = eachWareFee;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }
    public InstallmentItem() {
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

    public static final Creator<InstallmentItem> CREATOR = new Creator<InstallmentItem>() {
        @Override
        public InstallmentItem createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), InstallmentItem.class);
        }

        @Override
        public InstallmentItem[] newArray(int size) {
            return new InstallmentItem[size];
        }
    };
}
