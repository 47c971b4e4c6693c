/*
 * Fetches the towns (streets) of a district from the network and returns them as Town objects
 * without storing them. It can be built from a District object or from a bare district code. The
 * choice changes the URL path and whether each parsed Town gets its District.
 */
package com.mivaro.service.ebuy.service.location.task;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.service.ebuy.config.SuningUrl;
import com.mivaro.service.ebuy.service.location.model.District;
import com.mivaro.service.ebuy.service.location.model.Town;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取乡镇信息
 * 
 * 
 */
public class TownTask extends SuningJsonTask {

    /**
     * Set only by the District constructor. With the code constructor it stays null and is passed
     * as null to every Town.
     */
    private District district;
    private String mDistrictCode;
    private String mVersion;

    public TownTask(District district) {
        this.district = district;
    }

    public TownTask(String districtCode) {
        this.mDistrictCode = districtCode;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer url = new StringBuffer(SuningUrl.IPSERVICE_SUNING_COM);
        url.append("app/pinyin/");
        // An explicit district code wins. Otherwise the District's les code is used, and failing
        // that its b2c code with a different path. For example, code "12" and version "1" give
        // "app/pinyin/getStreetByDistLesId_12_1.htm".
        if (!TextUtils.isEmpty(mDistrictCode)) {
            url.append("getStreetByDistLesId_").append(mDistrictCode);
        } else {
            // With neither a code nor a District, no path name is added and the URL becomes
            // "app/pinyin/_<version>.htm".
            if (district != null) {
                if (!TextUtils.isEmpty(district.getLesCode())) {
                    url.append("getStreetByDistLesId_").append(district.getLesCode());
                } else {
                    url.append("getAllStreetDataByCode_").append(district.getB2cCode());
                }
            }
        }
        url.append("_").append(TextUtils.isEmpty(mVersion) ? "" : mVersion).append(".htm");
        return url.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return null;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        if (response != null) {
            JSONArray jsonArray = response.optJSONArray("data");
            if (jsonArray != null) {
                List<Town> towns = new ArrayList<>();
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Town town = new Town(district, jsonArray.optJSONObject(i), currentTime);
                    towns.add(town);
                }
                // Towns are returned only; nothing here writes them to a database.
                return new BasicNetResult(true, towns);
            }
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(false);
    }
}
