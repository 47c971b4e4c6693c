/*
 * Builds and parses the call that confirms a shift handover and settlement. The constructor fills
 * an MSTConfirmSettleReq from the logged-in employee and store plus the caller's POS code and
 * operator type. getRequestBody serialises that object to JSON and sends it as a single "content"
 * form field by POST to settlement/operator.tk under UrlConfig.BASE_URL. The reply is reduced to a
 * success flag: onNetResponse casts the response to JSONObject and parseResponse checks its code,
 * while a transport error yields a plain failure.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTConfirmSettleReq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：确认交班request
 */
public class ConfirmSettleRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once per request and filled in the constructor, so the body reflects the session
     * state at construction, not at send time.
     */
    private final MSTConfirmSettleReq confirmReq = new MSTConfirmSettleReq();

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // Assumes the network layer delivers a JSONObject, and any other type fails the cast with
        // a ClassCastException.
        return parseResponse((JSONObject) response);
    }

    public ConfirmSettleRequest(String posCode, String operatorType) {
        confirmReq.setEmployeeCode(LoginSession.getEmployeeCode());
        confirmReq.setPosCode(posCode);
        confirmReq.setStoreCode(LoginSession.getStoreCode());
        confirmReq.setOperatorType(operatorType);
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29803, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            // The path is appended directly with no separator, so BASE_URL must already end with
            // one.
            return new StringBuilder(UrlConfig.BASE_URL).append("settlement/operator.tk").toString();
        }
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29804, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("content", JsonParser.toJson(confirmReq)));
        SuningLog.e("content", JsonParser.toJson(confirmReq));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 29805,
                new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported)
            return (SuningNetResult) proxyResult.result;
        super.parseResponse(jsonObject);

        SuningNetResult suningNetResult;
        // "000000" 表示成功
        if (TextUtils.equals("000000", jsonObject.optString("code"))) {
            suningNetResult = new BasicNetResult(true);
        } else {
            suningNetResult = new BasicNetResult(false, jsonObject.optString("msg"));
        }
        return suningNetResult;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29806, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported)
            return (SuningNetResult) proxyResult.result;
        super.onNetErrorResponse(error);
        // Any transport error becomes a failure with no message, which the presenter passes to the
        // view as false.
        return new BasicNetResult(false);
    }
}
