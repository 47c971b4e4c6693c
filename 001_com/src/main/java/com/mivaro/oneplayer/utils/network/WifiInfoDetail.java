package com.mivaro.oneplayer.utils.network;

import org.json.JSONObject;

/**
 * 周围一个wifi热点
 */
public class WifiInfoDetail {
    private final String ssid;
    private final String bssid;
    private final int level;

    public WifiInfoDetail(String ssid, String bssid, int level) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("ssid", ssid);
            o.put("bssid", bssid);
            o.put("level", level);
        } catch (Exception e) {
            // JSONObject只对非有限数字抛异常
        }
        return o.toString();
    }
}
