package com.mivaro.service.ebuy.service.location.localization;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

import java.util.ArrayList;

/**
 * 定位数据的保管：最近一次定位的时间、位置与城市编码（保存在 SuningSP），附近门店，以及定位策略的阈值
 * （下发的配置 "location_time_threshold"（毫秒）、"location_distance_threshold"（米）、
 * "location_interrupt_threshold"（毫秒），没有时用默认值）。
 */
public class LocationDataDelivery {
    private static final String KEY_TIME = "location_last_time";
    private static final String KEY_LATITUDE = "location_last_latitude";
    private static final String KEY_LONGITUDE = "location_last_longitude";

    private int timeThreshold = 10 * 60 * 1000;
    private int distanceThreshold = 1000;
    private int timeInterruptThreshold = 5000;
    private final EBuyLocation lastLocation = new EBuyLocation();
    private ArrayList<StoreAndDistance> storeDistanceList = new ArrayList<>();

    public LocationDataDelivery(Context context) {
        updateThreshold();
        lastLocation.latitude = getLastLatitude();
        lastLocation.longitude = getLastLongitude();
    }

    /** 重新读入下发的阈值。 */
    public void updateThreshold() {
        timeThreshold = readInt("location_time_threshold", timeThreshold);
        distanceThreshold = readInt("location_distance_threshold", distanceThreshold);
        timeInterruptThreshold = readInt("location_interrupt_threshold", timeInterruptThreshold);
    }

    private static int readInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(SuningSP.getInstance().getPreferencesVal(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getTimeThreshold() {
        return timeThreshold;
    }

    public int getDistanceThreshold() {
        return distanceThreshold;
    }

    public int getTimeInterruptThreshold() {
        return timeInterruptThreshold;
    }

    public long getLastLocateTimeMillis() {
        return SuningSP.getInstance().getPreferencesVal(KEY_TIME, 0L);
    }

    public void putLocateTimeMillis(long time) {
        SuningSP.getInstance().putPreferencesVal(KEY_TIME, time);
    }

    public double getLastLatitude() {
        return Double.longBitsToDouble(SuningSP.getInstance().getPreferencesVal(KEY_LATITUDE, 0L));
    }

    public double getLastLongitude() {
        return Double.longBitsToDouble(SuningSP.getInstance().getPreferencesVal(KEY_LONGITUDE, 0L));
    }

    public EBuyLocation getLastLocationData() {
        return lastLocation;
    }

    /** 记下新的定位点与地名。 */
    public void putLocationData(AMapLocation location) {
        lastLocation.latitude = location.getLatitude();
        lastLocation.longitude = location.getLongitude();
        lastLocation.province = location.u();
        lastLocation.cityName = location.v();
        lastLocation.district = location.w();
        lastLocation.street = location.A();
        SuningSP.getInstance().putPreferencesVal(KEY_LATITUDE, Double.doubleToLongBits(location.getLatitude()));
        SuningSP.getInstance().putPreferencesVal(KEY_LONGITUDE, Double.doubleToLongBits(location.getLongitude()));
    }

    public void putLocateCityId(String cityId) {
        lastLocation.cityId = cityId;
    }

    public void putLocateSnCityName(String snCityName) {
        lastLocation.snCityName = snCityName;
    }

    public void putLocateCityCodePd(String cityCodePd) {
        lastLocation.cityCodePd = cityCodePd;
    }

    public String getLocateCityCodePd() {
        return lastLocation.cityCodePd;
    }

    public ArrayList<StoreAndDistance> getStoreDistanceList() {
        return storeDistanceList;
    }

    public void setStoreDistanceList(ArrayList<StoreAndDistance> list) {
        storeDistanceList = list == null ? new ArrayList<StoreAndDistance>() : list;
    }
}
