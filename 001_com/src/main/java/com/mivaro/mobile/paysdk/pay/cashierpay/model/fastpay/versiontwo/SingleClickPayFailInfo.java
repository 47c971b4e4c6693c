package com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.ArrayList;

/**
 * Why a single-click payment failed.
 */
public class SingleClickPayFailInfo implements Parcelable {
    private String cyclePayFailTitle;
    private ArrayList<SingleClickPayFailInfoList> cyclePayFailList;

    public String getCyclePayFailTitle() {
        return cyclePayFailTitle;
    }

    public void setCyclePayFailTitle(String cyclePayFailTitle) {
        this.cyclePayFailTitle = cyclePayFailTitle;
    }

    public ArrayList<SingleClickPayFailInfoList> getCyclePayFailList() {
        return cyclePayFailList;
    }

    public void setCyclePayFailList(ArrayList<SingleClickPayFailInfoList> cyclePayFailList) {
        this.cyclePayFailList = cyclePayFailList;
    }
    public SingleClickPayFailInfo() {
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

    public static final Creator<SingleClickPayFailInfo> CREATOR = new Creator<SingleClickPayFailInfo>() {
        @Override
        public SingleClickPayFailInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), SingleClickPayFailInfo.class);
        }

        @Override
        public SingleClickPayFailInfo[] newArray(int size) {
            return new SingleClickPayFailInfo[size];
        }
    };
}
