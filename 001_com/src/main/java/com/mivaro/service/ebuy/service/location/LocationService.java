package com.mivaro.service.ebuy.service.location;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;

/**
 * 定位服务：当前城市（B2C 编码，保存在 SuningSP 的 "location_city_b2c_code"）与经纬度。
 */
public class LocationService extends SuningService {
    private static final String KEY_CITY_B2C_CODE = "location_city_b2c_code";
    private static final String KEY_LONGITUDE = "location_longitude";
    private static final String KEY_LATITUDE = "location_latitude";

    private String cityB2CCode = "";
    private double longitude;
    private double latitude;

    @Override
    public void onApplicationCreate(SNApplication application) {
        cityB2CCode = SuningSP.getInstance().getPreferencesVal(KEY_CITY_B2C_CODE, "");
        longitude = Double.longBitsToDouble(SuningSP.getInstance().getPreferencesVal(KEY_LONGITUDE, 0L));
        latitude = Double.longBitsToDouble(SuningSP.getInstance().getPreferencesVal(KEY_LATITUDE, 0L));
    }

    public String getCityB2CCode() {
        return cityB2CCode;
    }

    public void setCityB2CCode(String cityB2CCode) {
        this.cityB2CCode = cityB2CCode == null ? "" : cityB2CCode;
        SuningSP.getInstance().putPreferencesVal(KEY_CITY_B2C_CODE, this.cityB2CCode);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /** 记下定位得到的经纬度。 */
    public void setLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        SuningSP.getInstance().putPreferencesVal(KEY_LONGITUDE, Double.doubleToLongBits(longitude));
        SuningSP.getInstance().putPreferencesVal(KEY_LATITUDE, Double.doubleToLongBits(latitude));
    }
}
