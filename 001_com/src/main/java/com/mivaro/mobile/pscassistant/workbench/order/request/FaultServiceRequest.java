package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.List;

/**
 * 维修（故障）服务单的请求：POST 表单。返回码为 "000000" 时把 "data" 解析成 dataClass（没有 dataClass 时
 * 结果为整个返回）；否则失败，带服务端的 msg，结果为整个返回解析成的 failClass。
 */
public class FaultServiceRequest extends BaseNetRequest {
    private static final String TAG = "FaultServiceRequest";
    private final String path;
    private final List<NameValuePair> params;
    private final Class<?> dataClass;
    private final Class<? extends BaseRespBean> failClass;

    public FaultServiceRequest(String path, List<NameValuePair> params, Class<?> dataClass,
                               Class<? extends BaseRespBean> failClass) {
        this.path = path;
        this.params = params;
        this.dataClass = dataClass;
        this.failClass = failClass;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + path;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        Gson gson = new Gson();
        try {
            if ("000000".equals(response.optString("code"))) {
                JSONObject data = response.optJSONObject("data");
                Object bean = dataClass == null ? gson.fromJson(response.toString(), failClass)
                        : data == null ? null : gson.fromJson(data.toString(), dataClass);
                return new BasicNetResult(true, bean);
            }
            BasicNetResult result = new BasicNetResult(response.optString("msg"));
            result.setData(gson.fromJson(response.toString(), failClass));
            return result;
        } catch (RuntimeException e) {
            SuningLog.e(TAG, "parseResponse: " + e);
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error == null ? null : error.getMessage());
    }
}
