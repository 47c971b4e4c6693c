/*
 * Parses the location service reply, normalizes the province and city names, and stores them with
 * a result code in the KeyValueStore. onSuccess writes "locationProvince", "locationCity" and
 * "locationCode", then sets LocationHelper.locationReported so no further request is sent.
 * onFailure only writes a code chosen from the HTTP status or the exception type. It leaves the
 * flag clear, so the next requestLocation tries again.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.http.callback.HttpCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

/**
 * 网络请求结果处理
 */
public final class LocationCallback implements HttpCallback {

    LocationCallback() {
    }

    @Override
    public void onSuccess(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            int result = jsonObject.getInt("status");
            // Starts as "1" and becomes "107" when status is not 1. If parsing throws, the catch
            // block skips writing any code at all.
            String errorCode = "1";
            final KeyValueStore database = StatisticsCore.getInstance().getDatabase();
            if (result == 1) {
                String city;
                String province = jsonObject.getString("provinceName");
                if (TextUtils.isEmpty(province) || "null".equals(province)) {
                    province = "";
                } else {
                    // A trailing 省 is dropped, so "广东省" is stored as "广东".
                    if (province.endsWith("省")) {
                        province = province.substring(0, province.length() - 1);
                    }
                }
                city = jsonObject.getString("cityName");
                if (TextUtils.isEmpty(city) || "null".equals(city)) {
                    city = "";
                } else {
                    final Map<String, String> citymap = new HashMap<String, String>();
                    citymap.put("昌吉", "昌吉回族自治州");
                    citymap.put("博尔塔拉", "博尔塔拉蒙古自治州");
                    citymap.put("巴音郭楞", "巴音郭楞蒙古自治州");
                    citymap.put("克孜勒苏", "克孜勒苏柯尔克孜自治州");
                    citymap.put("伊犁", "伊犁哈萨克自治州");
                    citymap.put("德宏", "德宏傣族景颇族自治州");
                    citymap.put("怒江傈", "怒江傈僳族自治州");
                    citymap.put("迪庆", "迪庆藏族自治州");
                    citymap.put("大理", "大理白族自治州");
                    citymap.put("楚雄", "楚雄彝族自治州");
                    citymap.put("红河", "红河哈尼族彝族自治州");
                    citymap.put("文山", "文山壮族苗族自治州");
                    citymap.put("西双版纳", "西双版纳傣族自治州");
                    citymap.put("延边", "延边朝鲜族自治州");
                    final List<String> districts = new ArrayList<String>();
                    districts.add("那曲");
                    districts.add("阿里");
                    districts.add("阿克苏");
                    districts.add("喀什");
                    districts.add("和田");
                    final List<String> free = new ArrayList<String>();
                    free.add("兴安");
                    free.add("锡林郭勒");
                    free.add("阿拉善");
                    // The checks run in order and the first match wins. Names in the free list get
                    // 盟 and names in districts get 地区. Map keys are replaced by their full name,
                    // and any other name gets 市 unless it already ends with it. For example, "伊犁"
                    // becomes its map value and "杭州" becomes "杭州市".
                    if (free.contains(city)) {
                        city += "盟";
                    } else if (districts.contains(city)) {
                        city += "地区";
                    } else if (citymap.keySet().contains(city)) {
                        city = citymap.get(city);
                    } else if (!city.endsWith("市")) {
                        city += "市";
                    }
                }

                String localProvince = database.getString("locationProvince", "");
                String localCity = database.getString("locationCity", "");
                // A value is written only when it is non-empty, free of "null" and different from
                // the stored one, so an empty reply never clears a city or province stored
                // earlier.
                if (!TextUtils.isEmpty(city) && !city.contains("null")) {
                    // 从服务器获取到的新的城市名
                    if (!localCity.equals(city)) {
                        database.putString("locationCity", city);
                    }
                }
                if (!TextUtils.isEmpty(province) && !province.contains("null")) {
                    // 从服务器获取到的新的省份名
                    if (!localProvince.equals(province)) {
                        database.putString("locationProvince", province);
                    }
                }

                TraceLogger.debug("定位成功：" + province + "，city:" + city);
            } else {
                errorCode = "107";
            }
            database.putString("locationCode", errorCode);
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
        // Set even when parsing threw, so a malformed success reply still stops later requests.
        LocationHelper.locationReported = true;
    }

    @Override
    public void onFailure(int status, Throwable error) {

        String errorCode = "198";
        // A positive status takes priority over the exception type and gives "197"; errors that
        // are not IOExceptions keep "198".
        if (status > 0) {
            errorCode = "197";
        } else if (error instanceof UnknownHostException) {
            errorCode = "101";
        } else if (error instanceof SocketTimeoutException) {
            errorCode = "103";
        } else if (error instanceof ConnectTimeoutException) {
            errorCode = "102";
        } else if (error instanceof IOException) {
            errorCode = "199";
        }
        StatisticsCore.getInstance().getDatabase().putString("locationCode",
                errorCode);
        TraceLogger.warn("GET_LOCATION_FAIL");
    }

}
