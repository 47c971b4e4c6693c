package com.mivaro.mobile.pscassistant.evaluate.model;

import org.json.JSONObject;

/**
 * 一条安装评价：评价人、时间与内容
 */
public class EvaInstallListItemInfo {
    private final String nickName;
    private final String publishTime;
    private final String content;

    public EvaInstallListItemInfo(JSONObject json) {
        nickName = json.optString("nickName");
        publishTime = json.optString("publishTime");
        content = json.optString("content");
    }

    public String getNickName() {
        return nickName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }
}
