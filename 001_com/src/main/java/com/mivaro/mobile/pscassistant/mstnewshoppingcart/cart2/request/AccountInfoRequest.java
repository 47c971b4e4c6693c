package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewDistrictListResp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户所在城市的区县列表，按编码或送达方编码查询；结果为 MSTNewDistrictListResp
 */
public class AccountInfoRequest extends BaseNetRequest {
    private String code;
    private String shipToCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setShipToCode(String shipToCode) {
        this.shipToCode = shipToCode;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/cloudCartTwo/getDistrictList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        if (code != null) {
            pairs.add(new BasicNameValuePair("code", code));
        }
        if (shipToCode != null) {
            pairs.add(new BasicNameValuePair("shipToCode", shipToCode));
        }
        return pairs;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            MSTNewDistrictListResp resp = JsonParser.fromJson(response, MSTNewDistrictListResp.class);
            return new BasicNetResult(resp != null && "000000".equals(resp.getCode()), resp);
        } catch (RuntimeException e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
