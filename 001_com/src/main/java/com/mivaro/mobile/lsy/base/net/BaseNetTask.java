package com.mivaro.mobile.lsy.base.net;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import org.json.JSONObject;

/**
 * JSON 任务的基类：响应交给 parseResponse 解析（未覆写时原样作为结果），失败时结果带错误信息。
 */
public abstract class BaseNetTask extends SuningJsonTask {
    protected final String TAG = getClass().getSimpleName();

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        return parseResponse(response);
    }

    public SuningNetResult parseResponse(JSONObject response) {
        SuningLog.d(TAG, "response: " + response);
        return new BasicNetResult(response != null, response);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        SuningLog.e(TAG, "error: " + (error == null ? "" : error.getMessage()));
        return new BasicNetResult(error == null ? "" : error.getMessage());
    }
}
