package com.mivaro.mobile.pscassistant.common.net;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;

import org.json.JSONObject;

/**
 * 把整个返回解析成 getResultClass() 的 bean，交给 toNetResult 包装
 */
public abstract class BaseBeanRequest<T> extends BaseNetRequest {

    public abstract Class<T> getResultClass();

    /**
     * 解析得到的 bean 作为成功结果返回
     */
    public BasicNetResult toNetResult(T result) {
        return new BasicNetResult(true, result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            T result = new Gson().fromJson(response.toString(), getResultClass());
            if (result != null) {
                return toNetResult(result);
            }
        } catch (RuntimeException e) {
            return new BasicNetResult(response.optString("msg"));
        }
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error == null ? "" : error.getMessage());
    }
}
