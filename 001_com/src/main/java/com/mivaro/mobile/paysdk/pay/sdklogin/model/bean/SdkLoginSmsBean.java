package com.mivaro.mobile.paysdk.pay.sdklogin.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The answer of sending a login SMS.
 */
public class SdkLoginSmsBean implements Parcelable {
    private String hidePhone;

    public String getHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(String hidePhone) {
        this.hidePhone = hidePhone;
    }
    public SdkLoginSmsBean() {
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

    public static final Creator<SdkLoginSmsBean> CREATOR = new Creator<SdkLoginSmsBean>() {
        @Override
        public SdkLoginSmsBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SdkLoginSmsBean.class);
        }

        @Override
        public SdkLoginSmsBean[] newArray(int size) {
            return new SdkLoginSmsBean[size];
        }
    };
}
