/*
 * Builds and parses the daily settlement query for one POS. The constructor stores the given POS
 * code and the session's store code in an MSTSettleInfoReq. getRequestBody sends that object as
 * JSON in a single "content" form field by POST to settlement/getDailySettlement.tk. Unlike the
 * confirmation request, parseResponse maps the whole reply onto MSTShiftSettlementResp and returns
 * it as the result data, which SettlementPresenter casts back and passes to the view.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTSettleInfoReq;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 类描述：交班结算request
 */
public class DailySettlementRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled once in the constructor, and the store code is read from LoginSession at that moment.
     */
    private final MSTSettleInfoReq settleInfoReq = new MSTSettleInfoReq();

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The response must be a JSONObject, and any other type throws a ClassCastException before
        // parsing.
        return parseResponse((JSONObject) response);
    }

    public DailySettlementRequest(String posCode) {
        settleInfoReq.setPosCode(posCode);
        settleInfoReq.setStoreCode(LoginSession.getStoreCode());
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29799, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            return new StringBuilder(UrlConfig.BASE_URL).append("settlement/getDailySettlement.tk").toString();
        }
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29800, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("content", JsonParser.toJson(settleInfoReq)));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 29801, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported)
            return (SuningNetResult) proxyResult.result;
        // The base class sees the raw reply before it is mapped here.
        super.parseResponse(jsonObject);
        SuningNetResult suningNetResult;
        // Mapping errors are caught here and become a plain failure instead of propagating to the
        // caller.
        try {
            MSTShiftSettlementResp response = JsonParser.fromJson(jsonObject, MSTShiftSettlementResp.class);
            // A null mapping and a reply whose isSuccess returns false both yield a failure
            // without data, which the presenter shows as a load failure.
            if (null == response) {
                suningNetResult = new BasicNetResult(false);
            } else if (response.isSuccess()) {
                // Only this branch attaches data, and the presenter relies on it being an
                // MSTShiftSettlementResp for its cast.
                suningNetResult = new BasicNetResult(true, response);
            } else {
                suningNetResult = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            suningNetResult = new BasicNetResult(false);
        }

        return suningNetResult;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29802, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported)
            return (SuningNetResult) proxyResult.result;
        super.onNetErrorResponse(error);
        // A transport error gives a failure without data, which the presenter shows through
        // showLoadFailed.
        return new BasicNetResult(false);
    }
}
