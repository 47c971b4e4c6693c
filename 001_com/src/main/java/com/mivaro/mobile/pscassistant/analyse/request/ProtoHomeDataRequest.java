package com.mivaro.mobile.pscassistant.analyse.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoHomeBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 原型分析首页：区域内的爆款与原型商品
 */
public class ProtoHomeDataRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String districtCode;

    public ProtoHomeDataRequest(String districtCode) {
        this.districtCode = districtCode;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "prototype/home/queryHomeData.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("districtCode", districtCode == null ? "" : districtCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            ProtoHomeBean resp = JsonParser.parseObject(jsonObject, ProtoHomeBean.class);
            if (resp == null) {
                return new BasicNetResult(false);
            }
            return new BasicNetResult(resp.isSuccess(), resp);
        } catch (Exception e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
