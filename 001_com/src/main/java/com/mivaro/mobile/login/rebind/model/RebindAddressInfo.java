package com.mivaro.mobile.login.rebind.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The names of an address code's province, city and district.
 */
public class RebindAddressInfo implements Parcelable {
    private String provinceName;
    private String cityName;
    private String districtName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
    public RebindAddressInfo() {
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

    public static final Creator<RebindAddressInfo> CREATOR = new Creator<RebindAddressInfo>() {
        @Override
        public RebindAddressInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), RebindAddressInfo.class);
        }

        @Override
        public RebindAddressInfo[] newArray(int size) {
            return new RebindAddressInfo[size];
        }
    };
}
