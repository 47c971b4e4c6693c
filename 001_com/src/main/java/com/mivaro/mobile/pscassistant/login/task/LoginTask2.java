package com.mivaro.mobile.pscassistant.login.task;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.bean.MSTLoginRespBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位账号登录（如店长授权退货）：核对账号与密码，结果为该账号的 MSTLoginRespBean（含角色）
 */
public class LoginTask2 extends BaseNetRequest {
    private final String account;
    private final String password;
    private final String deviceId;

    public LoginTask2(String account, String password, String deviceId) {
        this.account = account;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.PSC_BASE_URL + "login/posLogin.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("account", account));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("deviceId", deviceId));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        JSONObject data = response.optJSONObject("data");
        if ("000000".equals(response.optString("code")) && data != null) {
            return new BasicNetResult(true, new Gson().fromJson(data.toString(), MSTLoginRespBean.class));
        }
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
