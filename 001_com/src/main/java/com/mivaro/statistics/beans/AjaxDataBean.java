package com.mivaro.statistics.beans;

import org.json.JSONObject;

/**
 * WebView 中一次 AJAX 请求的性能数据；timingData 为页面脚本给出的 JSON，其中 status 为 HTTP 状态码
 */
public final class AjaxDataBean {
    private String timestamp = "";
    private String url = "";
    private String pageKey = "";
    private String appId = "";
    private String timingData = "";

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTimingData(String timingData) {
        this.timingData = timingData;
    }

    /** timingData 中的状态码；没有时为 null */
    public String getStatusCode() {
        try {
            JSONObject json = new JSONObject(timingData);
            return json.has("status") ? json.optString("status") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return timestamp + "|" + appId + "|" + pageKey + "|" + url + "|" + timingData;
    }
}
