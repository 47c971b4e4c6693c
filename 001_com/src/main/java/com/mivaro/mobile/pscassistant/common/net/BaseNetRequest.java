package com.mivaro.mobile.pscassistant.common.net;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import org.json.JSONObject;

/**
 * 本应用接口请求的基类：返回的 JSON 交给 parseResponse 解析，子类覆写它得到结果
 */
public abstract class BaseNetRequest extends SuningJsonTask {
    protected final String TAG = getClass().getSimpleName();

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        return parseResponse(response);
    }

    /**
     * 子类在这里解析返回；基类只记日志，结果为 null
     */
    public SuningNetResult parseResponse(JSONObject response) {
        SuningLog.d(TAG, getUrl() + " -> " + (response == null ? "" : response.optString("code")));
        return null;
    }

    /** 同 parseResponse（有的请求以这个名字覆写并调用基类） */
    public SuningNetResult parseJson(JSONObject response) {
        return parseResponse(response);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, getUrl() + " failed: " + (error == null ? "" : error.getMessage()));
        return null;
    }
}
