package com.mivaro.mobile.pscassistant.base.entrance.task;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTSwitchResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

/**
 * 启动时取各项开关（闪屏广告、首页广告、学院 ...）
 */
public class SwitchConfigRequest extends BaseNetRequest {

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "config/getSwitchConfig.tk";
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        if ("000000".equals(response.optString("code"))) {
            return new BasicNetResult(true, new Gson().fromJson(response.toString(), MSTSwitchResp.class));
        }
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
