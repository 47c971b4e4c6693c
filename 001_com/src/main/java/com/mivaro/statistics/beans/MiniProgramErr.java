package com.mivaro.statistics.beans;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 小程序异常信息
 */
public final class MiniProgramErr {
    /** 业务异常 */
    public static final String BIZ_ERR = "1";
    /** 系统异常 */
    public static final String SYS_ERR = "0";
    private static final int MAX_LENGTH = 2000;

    private final String appId;
    private final String pagePath;
    private final String errorType;
    private String errorMessage;

    public MiniProgramErr(String appId, String pagePath, String errorType, String errorMessage) {
        this.appId = appId;
        this.pagePath = pagePath;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    /** 必填属性为空或空字符串 */
    public boolean isEmpty() {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath) || TextUtils.isEmpty(errorType)
                || TextUtils.isEmpty(errorMessage);
    }

    /** 异常信息过长时截断 */
    public void checkLength() {
        if (errorMessage != null && errorMessage.length() > MAX_LENGTH) {
            errorMessage = errorMessage.substring(0, MAX_LENGTH);
        }
    }

    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            json.put("pagePath", pagePath);
            json.put("errType", errorType);
            json.put("errMsg", errorMessage);
        } catch (Exception ignore) {
            // 键为字符串，不会失败
        }
        return json.toString();
    }

    public String toString2() {
        return "appId:" + appId + ", pagePath:" + pagePath + ", errType:" + errorType + ", errMsg:" + errorMessage;
    }
}
