package com.mivaro.mobile.paysdk.pay.sdklogin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The pay account of a login name.
 */
public class EppAccountBean implements Parcelable {
    private String accountName;
    private boolean activated;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
    public EppAccountBean() {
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

    public static final Creator<EppAccountBean> CREATOR = new Creator<EppAccountBean>() {
        @Override
        public EppAccountBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), EppAccountBean.class);
        }

        @Override
        public EppAccountBean[] newArray(int size) {
            return new EppAccountBean[size];
        }
    };
}
