/*
 * Sends an IP-based location request only when reporting and location are enabled and
 * locationReported is still false. LocationCallback sets that flag after a success reply, so once
 * it is set no further requests go out.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.http.HttpRequester;

/**
 * 根据IP请求定位,将结果写入数据库
 */
public final class LocationHelper {

    static boolean locationReported = false;

    /**
     * 请求定位,结果由回调解析后写入数据库.
     */
    public static void requestLocation() {
        // 判断上报按钮是否打开
        if (!StatisticsCore.getInstance().isReportEnabled()) {
            return;
        }
        if (false == StatisticsCore.getInstance().isLocationEnabled()) {
            return;
        }

        if (locationReported) {
            return;
        }
        //获取缓存ip，如果存在，则根据ip进行定位
        String ip = StatisticsCore.getInstance().getDatabase().getString("ip", "");
        String locationServer = "http://ipservice.example/app/ip.do";
        // With a cached ip, the query adds "?ip=" followed by that address; without one, the
        // service is called with no parameter.
        if (!TextUtils.isEmpty(ip)) {
            locationServer += ("?ip=" + ip);
        }
        HttpRequester.get("location", locationServer, new LocationCallback());
    }
}
