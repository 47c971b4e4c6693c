/*
 * Fetches the hot-city list from the network and turns each JSON entry into a HotCity that wraps a
 * City and its Province. It never uses a database or a Handler, and the parsed list is only
 * returned in the result. setVersion supplies the version segment that getUrl puts into the
 * request path. A missing or empty "data" array counts as failure.
 */
package com.mivaro.service.ebuy.service.location.task;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.model.City;
import com.mivaro.service.ebuy.service.location.model.HotCity;
import com.mivaro.service.ebuy.service.location.model.Province;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotCityTask extends SuningJsonTask {

    private String mVersion;

    public void setVersion(String version) {
        this.mVersion = version;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }


    @Override
    public String getUrl() {
        StringBuilder url = new StringBuilder(SuningUrl.IPSERVICE_SUNING_COM);
        url.append("app/hotCity/").append("getHotCityList_");
        // With version "5" this yields ".../app/hotCity/getHotCityList_5.html?sysName=SNCS". With
        // no version it is "getHotCityList_.html?sysName=SNCS".
        url.append(TextUtils.isEmpty(mVersion) ? "" : mVersion).append(".html").append("?sysName=SNCS");
        return url.toString();
    }


    @Override
    public List<NameValuePair> getRequestBody() {
        return null;
    }


    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        if (response != null) {
            JSONArray data = response.optJSONArray("data");
            // An empty array is treated like a missing one and returns failure, not an empty
            // success.
            if (data != null && data.length() > 0) {
                List<HotCity> cityList = new ArrayList<>();
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject cityObject = data.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array.
                    if (cityObject != null) {
                        String provCode = cityObject.optString("provCode");
                        String provName = cityObject.optString("allProvName");
                        // Only a province code is present, so it fills all three code slots of the
                        // Province.
                        Province province = new Province(provName, provCode, provCode, provCode, System.currentTimeMillis());
                        String allCityName = cityObject.optString("allCityName");
                        String shortCityName = cityObject.optString("cName");
                        // When the full city name is absent, the short name "cName" is used in its
                        // place. The short name is also kept separately on the HotCity.
                        if (TextUtils.isEmpty(allCityName)) {
                            allCityName = shortCityName;
                        }
                        String b2cCode = cityObject.optString("b2cCode");
                        String pdCode = cityObject.optString("pdCode");
                        String mdmCode = cityObject.optString("mdmCode");
                        // Each entry reads the clock again, so timestamps can differ slightly
                        // across the list.
                        City city = new City(province, allCityName, b2cCode, pdCode, mdmCode, System.currentTimeMillis());
                        HotCity hotCity = new HotCity(city, shortCityName);
                        cityList.add(hotCity);
                    }
                }
                return new BasicNetResult(true, cityList);
            }
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(false);
    }
}
