package com.mivaro.mobile.login.rebind.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;

/**
 * The old account of a phone, masked, shown to the phone's new holder; token carries the rebind on.
 */
public class RebindCustInfo implements Parcelable {
    private String headImageUrl;
    private String nickName;
    private String userName;
    private String registerDate;
    private String realName;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String token;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public RebindCustInfo() {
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

    public static final Creator<RebindCustInfo> CREATOR = new Creator<RebindCustInfo>() {
        @Override
        public RebindCustInfo createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), RebindCustInfo.class);
        }

        @Override
        public RebindCustInfo[] newArray(int size) {
            return new RebindCustInfo[size];
        }
    };
}
