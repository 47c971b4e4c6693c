package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 已选地区（省、市、区县、街道）
 */
public class MSTSeletedAreaBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String distCode;
    private String distName;
    private String townCode;
    private String townName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public MSTSeletedAreaBean() {
    }

    protected MSTSeletedAreaBean(Parcel in) {
        provinceCode = in.readString();
        provinceName = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        distCode = in.readString();
        distName = in.readString();
        townCode = in.readString();
        townName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(distCode);
        dest.writeString(distName);
        dest.writeString(townCode);
        dest.writeString(townName);
    }

    public static final Creator<MSTSeletedAreaBean> CREATOR = new Creator<MSTSeletedAreaBean>() {
        @Override
        public MSTSeletedAreaBean createFromParcel(Parcel in) {
            return new MSTSeletedAreaBean(in);
        }

        @Override
        public MSTSeletedAreaBean[] newArray(int size) {
            return new MSTSeletedAreaBean[size];
        }
    };
}
