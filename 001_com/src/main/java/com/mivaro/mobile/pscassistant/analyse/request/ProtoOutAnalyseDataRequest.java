package com.mivaro.mobile.pscassistant.analyse.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.analyse.model.ProtoAnalyseResp;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品出样分析：账号所在门店里该商品的销售、排名与同品类原型商品
 */
public class ProtoOutAnalyseDataRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String accountId;
    private final String cmmdtyCode;

    public ProtoOutAnalyseDataRequest(String accountId, String cmmdtyCode) {
        this.accountId = accountId;
        this.cmmdtyCode = cmmdtyCode;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "prototype/single/analysis.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId == null ? "" : accountId));
        params.add(new BasicNameValuePair("cmmdtyCode", cmmdtyCode == null ? "" : cmmdtyCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            ProtoAnalyseResp resp = JsonParser.parseObject(jsonObject, ProtoAnalyseResp.class);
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
