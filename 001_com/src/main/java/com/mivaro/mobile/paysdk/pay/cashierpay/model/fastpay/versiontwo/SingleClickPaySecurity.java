package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The check a single-click payment needs: "1" password, "2" SMS.
 */
public class SingleClickPaySecurity implements Parcelable {
    private String securityType;
    private SingleClickPayPwdInfo ocpayPwd;
    private SingleClickPaySmsInfo ocpaySms;

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public SingleClickPayPwdInfo getOcpayPwd() {
        return ocpayPwd;
    }

    public void setOcpayPwd(SingleClickPayPwdInfo ocpayPwd) {
        this.ocpayPwd = ocpayPwd;
    }

    public SingleClickPaySmsInfo getOcpaySms() {
        return ocpaySms;
    }

    public void setOcpaySms(SingleClickPaySmsInfo ocpaySms) {
        this.ocpaySms = ocpaySms;
    }
    public SingleClickPaySecurity() {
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

    public static final Creator<SingleClickPaySecurity> CREATOR = new Creator<SingleClickPaySecurity>() {
        @Override
        public SingleClickPaySecurity createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SingleClickPaySecurity.class);
        }

        @Override
        public SingleClickPaySecurity[] newArray(int size) {
            return new SingleClickPaySecurity[size];
        }
    };
}
