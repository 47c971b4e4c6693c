package com.mivaro.mobile.pscassistant.analyse.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 换样：用一个商品替下另一个商品的样机
 */
public class ProtoMoveRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String inItemCode;
    private final String outItemCode;
    private final String accountId;

    public ProtoMoveRequest(String inItemCode, String outItemCode, String accountId) {
        this.inItemCode = inItemCode;
        this.outItemCode = outItemCode;
        this.accountId = accountId;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "prototype/replace/move.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("inItemCode", inItemCode == null ? "" : inItemCode));
        params.add(new BasicNameValuePair("outItemCode", outItemCode == null ? "" : outItemCode));
        params.add(new BasicNameValuePair("accountId", accountId == null ? "" : accountId));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            BaseRespBean resp = JsonParser.parseObject(jsonObject, BaseRespBean.class);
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
