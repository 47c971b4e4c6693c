package com.mivaro.mobile.ebuy.snsdk.net.task;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;

import org.json.JSONArray;

/**
 * 响应为 JSON 数组的网络任务。
 */
public abstract class SuningJsonArrayTask extends SuningNetTask<JSONArray> {

    @Override
    public JSONArray parseNetworkResponse(String response) throws Exception {
        return new JSONArray(response);
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return onNetResponse((JSONArray) response);
    }

    /** 子类在这里解析 JSONArray；未覆写时结果为失败。 */
    public SuningNetResult onNetResponse(JSONArray response) {
        return new BasicNetResult(false);
    }
}
