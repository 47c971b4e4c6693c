package com.mivaro.service.ebuy.service.location;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.service.ebuy.SNApplication;
import com.mivaro.service.ebuy.service.base.SuningService;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningNetTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.model.District;
import com.mivaro.service.ebuy.service.location.model.SNAddress;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位服务：当前城市（B2C 编码，保存在 SuningSP 的 "location_city_b2c_code"）与经纬度，按城市名查城市编码。
 */
public class LocationService extends SuningService {
    /** 按城市名查地址的结果（查不到时为 null）。 */
    public interface QueryAddressCallback {
        void onQueryResult(SNAddress snAddress);
    }

    /** 一个城市的区县列表。 */
    public interface QueryDistrictCallback {
        void onQueryResult(List<District> districts);
    }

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

    /**
     * 按城市名（如定位得到的 "南京市"）向地址服务查城市的编码，在主线程回调。
     */
    public void queryAddressByCityName(final String cityName, final QueryAddressCallback callback) {
        SuningJsonTask task = new SuningJsonTask() {
            @Override
            public String getUrl() {
                return SuningUrl.IPSERVICE_SUNING_COM + "app/address/getCityByName.htm";
            }

            @Override
            public List<NameValuePair> getRequestBody() {
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("cityName", cityName));
                return params;
            }

            @Override
            public SuningNetResult onNetResponse(JSONObject response) {
                JSONObject data = response == null ? null : response.optJSONObject("data");
                if (data == null) {
                    return new BasicNetResult(false);
                }
                return new BasicNetResult(true, new SNAddress(data.optString("provName"), data.optString("cityName"),
                        data.optString("b2cCode"), data.optString("pdCode")));
            }

            @Override
            public SuningNetResult onNetErrorResponse(SuningNetError error) {
                return new BasicNetResult(false);
            }
        };
        task.setOnResultListener(new SuningNetTask.OnResultListener() {
            @Override
            public <T> void onResult(SuningNetTask<T> t, SuningNetResult result) {
                callback.onQueryResult(result != null && result.isSuccess() ? (SNAddress) result.getData() : null);
            }
        });
        task.execute();
    }

    /** 记下定位得到的经纬度。 */
    public void setLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        SuningSP.getInstance().putPreferencesVal(KEY_LONGITUDE, Double.doubleToLongBits(longitude));
        SuningSP.getInstance().putPreferencesVal(KEY_LATITUDE, Double.doubleToLongBits(latitude));
    }
}
