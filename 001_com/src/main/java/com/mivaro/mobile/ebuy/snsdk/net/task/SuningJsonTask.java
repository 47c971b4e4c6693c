package com.mivaro.mobile.ebuy.snsdk.net.task;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;

import org.json.JSONObject;

/**
 * 响应为 JSON 对象的网络任务。
 */
public abstract class SuningJsonTask extends SuningNetTask<JSONObject> {

    @Override
    public JSONObject parseNetworkResponse(String response) throws Exception {
        return new JSONObject(response);
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return onNetResponse((JSONObject) response);
    }

    /** 子类在这里解析 JSONObject；未覆写时结果为失败。 */
    public SuningNetResult onNetResponse(JSONObject response) {
        return new BasicNetResult(false);
    }
}
