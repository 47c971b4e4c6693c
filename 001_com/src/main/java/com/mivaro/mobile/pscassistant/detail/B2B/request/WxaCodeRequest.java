/*
 * Sends a POST request to the share service with a scene and a scene type, both fixed when the
 * object is built. The reply is parsed into CouponDataValueResp, and only its data payload is
 * returned, and only when the reply reports success and the data is non-null. Every other outcome,
 * including network errors, returns a plain failure with no message.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WxaCodeRequest extends BaseNetRequest {
    private String scene;
    private String sceneType;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * There are no setters, so the body always carries the values passed here.
     */
    public WxaCodeRequest(String scene, String sceneType) {
        this.scene = scene;
        this.sceneType = sceneType;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        StringBuffer sb = new StringBuffer();
        return sb.append(UrlConfig.SHARE_BASE_URL).append("shareImgs/getwxacode.do").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> requestBody = new ArrayList<>();
        // The scene type is added before the scene; the body is a list of pairs, so this order is
        // kept.
        requestBody.add(new BasicNameValuePair("sceneType", sceneType));
        requestBody.add(new BasicNameValuePair("scene", scene));
        return requestBody;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        CouponDataValueResp decorateResp;
        super.parseResponse(response);
        try {
            decorateResp = JsonParser.parseObject(response, CouponDataValueResp.class);
            if (decorateResp == null) {
                return new BasicNetResult(false);
            }
            // Both conditions are needed: a successful reply with null data is treated as a
            // failure.
            if (decorateResp.isSuccess() && decorateResp.getData() != null) {
                return new BasicNetResult(true, decorateResp.getData());
            }
        } catch (Exception e) {
            // The exception is only printed, and control falls through to the plain failure
            // result.
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Unlike the two product requests, the error's message is dropped here and the caller gets
        // only false.
        return new BasicNetResult(false);
    }
}
