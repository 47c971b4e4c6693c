package com.mivaro.mobile.pscassistant.base.entrance.request;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.base.entrance.bean.MSTAdvertiseContentResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店的首页弹窗广告与闪屏广告
 */
public class AdvertiseContentRequest extends BaseNetRequest {
    private final String shopCode;

    public AdvertiseContentRequest(String shopCode) {
        this.shopCode = shopCode;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "advertising/getAdvertiseContent.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("shopCode", shopCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            return new BasicNetResult(true, new Gson().fromJson(response.toString(), MSTAdvertiseContentResp.class));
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
