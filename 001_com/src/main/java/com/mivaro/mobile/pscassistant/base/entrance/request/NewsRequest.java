package com.mivaro.mobile.pscassistant.base.entrance.request;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.base.entrance.bean.NewsBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 学院是否有新消息（学习 tab 的红点）
 */
public class NewsRequest extends BaseNetRequest {

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "college/getNews.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            return new BasicNetResult(true, new Gson().fromJson(response.toString(), NewsBean.class));
        } catch (RuntimeException e) {
            return new BasicNetResult(response.optString("msg"));
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
