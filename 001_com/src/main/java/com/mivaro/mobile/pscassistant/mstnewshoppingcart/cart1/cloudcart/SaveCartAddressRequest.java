/*
 * Sends the cart address parameters by POST to the saveCartOneAddress.tk endpoint under
 * UrlConfig.BASE_URL and reports whether the save succeeded. The reply is parsed only into the
 * generic BaseRespBean, so the outcome rests on its code alone. "000000" means success, and
 * anything else is a failure that carries the bean.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * 保存购物车地址
 */
public class SaveCartAddressRequest extends BaseNetRequest {

    private List<NameValuePair> requestBody;

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    /**
     * Must be called before the request is sent, otherwise getRequestBody returns null for the
     * POST.
     */
    public void setRequestBody(List<NameValuePair> params) {
        this.requestBody = params;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-cart/cloudCartOne/saveCartOneAddress.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return this.requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        try {
            BaseRespBean saveResp = JsonParser.fromJson(response, BaseRespBean.class);
            if (saveResp != null && "000000".equals(saveResp.getCode())) {
                result = new BasicNetResult(true, saveResp);
            } else {
                result = new BasicNetResult(false, saveResp);
            }
        } catch (Exception e) {
            // A parse exception is logged and turned into a failed result without a bean.
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        // The reply object is cast to JSONObject unchecked before parsing.
        return parseResponse((JSONObject) obj);
    }
}
