package com.mivaro.mobile.paysdk.model.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * An account of the first cashier's answer.
 */
public class EppAccountUserInfoBean implements Parcelable {
    private String userName;
    private String accountNo;
    private boolean isActivate;
    private String phone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public boolean isIsActivate() {
        return isActivate;
    }

    public void setIsActivate(boolean isActivate) {
        this.isActivate = isActivate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public EppAccountUserInfoBean() {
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

    public static final Creator<EppAccountUserInfoBean> CREATOR = new Creator<EppAccountUserInfoBean>() {
        @Override
        public EppAccountUserInfoBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), EppAccountUserInfoBean.class);
        }

        @Override
        public EppAccountUserInfoBean[] newArray(int size) {
            return new EppAccountUserInfoBean[size];
        }
    };
}
