package com.mivaro.mobile.pscassistant.common.task;

import com.google.gson.Gson;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;

import org.json.JSONObject;

/**
 * 把返回解析成 getResponseClass() 的 bean 作为结果；BaseRespBean 的 code 不是 000000 时以其 msg 失败
 */
public abstract class BaseJsonTask<T> extends SuningJsonTask {
    protected final String TAG = getClass().getSimpleName();

    public abstract Class<T> getResponseClass();

    @Override
    public SuningNetResult onNetResponse(JSONObject response) {
        try {
            T bean = new Gson().fromJson(response.toString(), getResponseClass());
            if (bean instanceof BaseRespBean && !((BaseRespBean) bean).isSuccess()) {
                return new BasicNetResult(((BaseRespBean) bean).getMsg());
            }
            return bean == null ? new BasicNetResult(false) : new BasicNetResult(true, bean);
        } catch (RuntimeException e) {
            return new BasicNetResult(response.optString("msg"));
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        return new BasicNetResult(error == null ? "" : error.getMessage());
    }
}
