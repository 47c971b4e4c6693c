package com.mivaro.mobile.paysdk.pay.cashierpay.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * Whether adding a card needs the owner's ID checked.
 */
public class NoCardIdInfo implements Parcelable {
    private boolean neededAuth;

    public boolean isNeededAuth() {
        return neededAuth;
    }

    public void setNeededAuth(boolean neededAuth) {
        this.neededAuth = neededAuth;
    }
    public NoCardIdInfo() {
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

    public static final Creator<NoCardIdInfo> CREATOR = new Creator<NoCardIdInfo>() {
        @Override
        public NoCardIdInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), NoCardIdInfo.class);
        }

        @Override
        public NoCardIdInfo[] newArray(int size) {
            return new NoCardIdInfo[size];
        }
    };
}
