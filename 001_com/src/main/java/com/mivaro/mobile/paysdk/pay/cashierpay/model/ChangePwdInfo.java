package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * Whether the server asks the user to change the pay password ("0" asks).
 */
public class ChangePwdInfo implements Parcelable {
    private String ifChangePwd;

    public String getIfChangePwd() {
        return ifChangePwd;
    }

    public void setIfChangePwd(String ifChangePwd) {
        this.ifChangePwd = ifChangePwd;
    }
    public ChangePwdInfo() {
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

    public static final Creator<ChangePwdInfo> CREATOR = new Creator<ChangePwdInfo>() {
        @Override
        public ChangePwdInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), ChangePwdInfo.class);
        }

        @Override
        public ChangePwdInfo[] newArray(int size) {
            return new ChangePwdInfo[size];
        }
    };
}
