/*
 * POSTs a scene type and a scene string to getwxacode.do on the share base URL and parses the JSON
 * reply into a CouponDataValueResp. The scene type is reduced to one of two values. The scene is
 * prefixed with the logged-in user id from LoginSession, which is read when the body is built, not
 * when the request is constructed. Server code 000000 gives success with the parsed bean as data;
 * every other outcome, including a transport error, is a bare false.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataValueResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * description：getwxacode.do 获取二维码图片
 */
public class WxaCodeRequest extends BaseNetRequest {
    private String sceneType;
    private String scene;
    private int type;

    /**
     * Arguments come in the order type, scene, sceneType, the reverse of the field order; swapping
     * the two strings would send the scene as the type.
     */
    public WxaCodeRequest(int type, String scene, String sceneType) {
        this.type = type;
        this.scene = scene;
        this.sceneType = sceneType;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SHARE_BASE_URL).append("shareImgs/getwxacode.do").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // A null sceneType is handled because the literal is the receiver, and it maps to 5 like
        // any value other than C. A null scene is joined as the text null, so user id u1 with a
        // null scene sends u1-null.
        List<NameValuePair> pairList = new ArrayList<>();
        //        sceneType: 传进来的是 C 时转成 4, 其他转成 5
        pairList.add(new BasicNameValuePair("sceneType", "C".equals(sceneType) ? "4" : "5"));
        //        拼接方式: 登录用户标识 + "-" + scene
        pairList.add(new BasicNameValuePair("scene", LoginSession.getUserId() + "-" + scene));

        return pairList;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            CouponDataValueResp couponRecordResp = JsonParser.parse(response, CouponDataValueResp.class);
            // Same rule as the refund record request: the bean must exist and its code must equal
            // 000000, and any exception, such as a null code, becomes false in the catch.
            if (GeneralUtils.isNotNull(couponRecordResp) && couponRecordResp.getCode().equals("000000")) {
                return new BasicNetResult(true, couponRecordResp);
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // The error text is discarded, so callers see the same false as for a bad server code.
        return new BasicNetResult(false);
    }
}
