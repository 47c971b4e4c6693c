/*
 * Submits a product replacement for a return by POSTing the whole ReturnsBean, serialized to JSON,
 * as a single content form field. The reply is read into the shared BaseRespBean. Code "000000"
 * gives a success result with no payload. Any other code, or a null bean, passes the parsed bean
 * back with a false flag so the caller can read it. Network errors give a plain false result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReplaceProductsRequest extends BaseNetRequest {
    private ReturnsBean returnsBean;

    public ReplaceProductsRequest(ReturnsBean returnsBean) {
        this.returnsBean = returnsBean;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SERVICE_URL).append("pos-order/refund/replaceProducts.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> parms = new ArrayList<>();
        // The bean is serialized when getRequestBody runs, not in the constructor. Changes made to
        // the same ReturnsBean object before that call are therefore sent.
        parms.add(new BasicNameValuePair("content", JsonParser.toJson(returnsBean)));
        return parms;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        BaseRespBean result = JsonParser.fromJson(response, BaseRespBean.class);
        // If JsonParser returns null, the false result carries null as its data.
        if (result == null || !"000000".equals(result.getCode())) {
            return new BasicNetResult(false, result);

        } else {
            return new BasicNetResult(true);
        }
    }


    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
