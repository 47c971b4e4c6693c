package com.mivaro.mobile.pscassistant.analyse.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoCountResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 原型商品的出样数：查询两个商品能否换样
 */
public class ProtoCountRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String itemCode1;
    private final String itemCode2;

    public ProtoCountRequest(String itemCode1, String itemCode2) {
        this.itemCode1 = itemCode1;
        this.itemCode2 = itemCode2;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "prototype/replace/queryCount.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("itemCode1", itemCode1 == null ? "" : itemCode1));
        params.add(new BasicNameValuePair("itemCode2", itemCode2 == null ? "" : itemCode2));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            ProtoCountResp resp = JsonParser.parseObject(jsonObject, ProtoCountResp.class);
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
