package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.List;

/**
 * 购物车接口的请求：POST 表单，返回解析成 resultClass。返回码为 "000000" 时成功；
 * setAnyReplySuccess(true) 时只要解析出结果就算成功，由调用方再看返回码。
 */
public class CartTask<T> extends BaseNetRequest {
    private final String path;
    private final List<NameValuePair> params;
    private final Class<T> resultClass;
    private boolean anyReplySuccess;

    public CartTask(String path, List<NameValuePair> params, Class<T> resultClass) {
        this.path = path;
        this.params = params;
        this.resultClass = resultClass;
    }

    public void setAnyReplySuccess(boolean anyReplySuccess) {
        this.anyReplySuccess = anyReplySuccess;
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
        try {
            T bean = new Gson().fromJson(response.toString(), resultClass);
            boolean success = bean != null && (anyReplySuccess || "000000".equals(response.optString("code")));
            return new BasicNetResult(success, bean);
        } catch (RuntimeException e) {
            SuningLog.e(TAG, "parseResponse: " + e);
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
