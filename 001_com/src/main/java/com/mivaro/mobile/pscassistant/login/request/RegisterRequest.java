package com.mivaro.mobile.pscassistant.login.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.bean.NetResult2;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册第一步：校验手机号（需要时带图形验证码）
 */
public class RegisterRequest extends BaseNetRequest {
    private final String[] values;
    private static final String[] NAMES = {"mobile", "scene", "isForce", "verifyCode", "uuid"};

    public RegisterRequest(String... values) {
        this.values = values;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.PSC_BASE_URL + "register/checkPhone.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        for (int i = 0; i < NAMES.length && i < values.length; i++) {
            params.add(new BasicNameValuePair(NAMES[i], values[i]));
        }
        return params;
    }

    /**
     * 结果为 NetResult2（返回码与提示）；返回码 "000000" 为成功，否则带上提示
     */
    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        NetResult2 result = new NetResult2();
        result.setCode(response.optString("code"));
        result.setMsg(response.optString("msg"));
        if ("000000".equals(result.getCode())) {
            return new BasicNetResult(true, result);
        }
        // 数字返回码（如 794 已注册、800 验证码错误）作为错误码交给页面
        int errorCode = result.getCode().matches("\\d{1,6}") ? Integer.parseInt(result.getCode()) : 0;
        BasicNetResult failed = new BasicNetResult(errorCode, result.getMsg());
        failed.setData(result);
        return failed;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(error == null ? "" : error.getMessage());
    }
}
