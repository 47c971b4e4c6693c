package com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * The installment plans of a credit payment.
 */
public class InstallmentDetail implements Parcelable {
    private String disclaimer;
    private ArrayList<InstallmentItem> instalmentInfos;
    private String warning;
    private boolean able;
    private boolean canInstalment;

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public ArrayList<InstallmentItem> getInstalmentInfos() {
        return instalmentInfos;
    }

    public void setInstalmentInfos(ArrayList<InstallmentItem> instalmentInfos) {
        this.instalmentInfos = instalmentInfos;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public boolean isAble() {
        return able;
    }

    public void setAble(boolean able) {
        this.able = able;
    }

    public boolean isCanInstalment() {
        return canInstalment;
    }

    public void setCanInstalment(boolean canInstalment) {
        this.canInstalment = canInstalment;
    }
    public InstallmentDetail() {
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

    public static final Creator<InstallmentDetail> CREATOR = new Creator<InstallmentDetail>() {
        @Override
        public InstallmentDetail createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), InstallmentDetail.class);
        }

        @Override
        public InstallmentDetail[] newArray(int size) {
            return new InstallmentDetail[size];
        }
    };
}
