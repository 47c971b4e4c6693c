/*
 * Fetches the basic info of a spot commodity with a GET carrying the goods code from params and
 * the session's store code. setParams must run before getRequestBody. parseResponse maps the reply
 * into MSTProductBaseInfoResp and returns success with data when isSuccess holds, a result
 * carrying the server's msg for two error codes, or a plain failure; network errors carry their
 * message.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.detail.bean.MSTProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SpotBasicInfoRequest extends BaseNetRequest {

    private ReqCmmdtyDetailParams params;

    @Override
    public SuningNetResult onNetResponse(Object responseObj) {
        return parseResponse((JSONObject) responseObj);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    public void setParams(ReqCmmdtyDetailParams params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuilder = new StringBuffer(UrlConfig.POS_DOMAIN);
        // The spot endpoint is fixed; nothing in params changes the path.
        return urlBuilder.append("pos-dh/spot4Page/getSpot4PageBasicInfo.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> requestData = new ArrayList<>();

        // Only the commodity code is read from params; the body has exactly these two pairs.
        requestData.add(new BasicNameValuePair("goodsCode", params.getCmmdtyCode()));
        // Store code comes from the login session, not from params.
        requestData.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));

        return requestData;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jSONObjectData) {
        // The whole raw reply is logged at error level before any parsing.
        SuningLog.e("商品信息" + jSONObjectData);
        // The superclass handles the raw reply before it is parsed here.
        super.parseResponse(jSONObjectData);
        try {
            MSTProductBaseInfoResp goodsInfoResp = JsonParser.parse(jSONObjectData, MSTProductBaseInfoResp.class);
            if (goodsInfoResp == null) {
                return new BasicNetResult(false);
            } else {
                String code = goodsInfoResp.getCode();
                if (goodsInfoResp.isSuccess()) {
                    return new BasicNetResult(true, goodsInfoResp);
                } else {
                    // Only these two codes hand the server's msg to the caller; other failure
                    // codes give false without a message.
                    if ("DAS_FOURTH_PAGE_0012".equals(code) || "DAS_POSF_FOURTH_PAGE_0014".equals(code)) {
                        return new BasicNetResult(goodsInfoResp.getMsg());
                    } else {
                        return new BasicNetResult(false);
                    }
                }
            }

        } catch (Exception e) {
            // Parse exceptions return failure here without being logged.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Network errors become a result built from the error's message text.
        return new BasicNetResult(error.getMessage());
    }

}
