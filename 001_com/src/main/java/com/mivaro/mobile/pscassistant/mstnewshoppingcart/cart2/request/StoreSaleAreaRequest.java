package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店可销售区域（省、市、区县），按门店编码或区域编码查询；结果为 MSTAreaResp
 */
public class StoreSaleAreaRequest extends BaseNetRequest {
    private String storeCode;
    private String regionCode;

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/cloudCartTwo/getStoreSaleArea.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairs = new ArrayList<>();
        if (storeCode != null) {
            pairs.add(new BasicNameValuePair("storeCode", storeCode));
        }
        if (regionCode != null) {
            pairs.add(new BasicNameValuePair("regionCode", regionCode));
        }
        return pairs;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            MSTAreaResp resp = JsonParser.fromJson(response, MSTAreaResp.class);
            return new BasicNetResult(resp != null && resp.isSuccess(), resp);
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
