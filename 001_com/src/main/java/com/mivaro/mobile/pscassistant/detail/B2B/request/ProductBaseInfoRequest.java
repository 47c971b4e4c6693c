/*
 * Sends a GET request for a product's basic information and turns the JSON reply into a result
 * object. The request body comes from the parameters given to setParams, plus the store code and,
 * when needed, the store info held by LoginSession. parseResponse maps the reply onto
 * LsyProductBaseInfoResp and returns one of three outcomes: success carrying the bean, a result
 * carrying the server message for two specific error codes, or a plain failure. Network errors
 * return a result built from the error's message.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.detail.B2B.bean.LsyProductBaseInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductBaseInfoRequest extends BaseNetRequest {
    private static final String TAG = ProductBaseInfoRequest.class.getSimpleName();
    /**
     * Must be set through setParams before getRequestBody runs; if it is null, the first
     * getCmmdtyCode call throws a NullPointerException.
     */
    private ReqCmmdtyDetailParams cmmdtyParams;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The cast assumes the reply is a JSONObject; any other type throws a ClassCastException
        // here.
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    public void setParams(ReqCmmdtyDetailParams cpamCmmdtyDetailParams) {
        this.cmmdtyParams = cpamCmmdtyDetailParams;
    }

    @Override
    public String getUrl() {
        StringBuffer sb = new StringBuffer();
        return sb.append(UrlConfig.DH_BASE_URL).append("pos-dh/plat4Page/getPlat4PageBasicInfo.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("snCmmdtyCode", cmmdtyParams.getCmmdtyCode()));
        params.add(new BasicNameValuePair("distributorCode", cmmdtyParams.getSupplierCode()));
        // The store code always comes from the login session, never from cmmdtyParams, even when
        // cmmdtyParams carries its own StoreInfo.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        StoreInfo storeInfo = cmmdtyParams.getStoreInfo();
        // StoreInfo on the parameters takes priority; the session's store info is used only when
        // the parameters carry none.
        if (storeInfo == null) {
            storeInfo = LoginSession.getStoreInfo();
        }
        if (storeInfo != null) {
            params.add(new BasicNameValuePair("provinceCode", storeInfo.getProvCode()));
            params.add(new BasicNameValuePair("cityCode", storeInfo.getCityCode()));
            params.add(new BasicNameValuePair("districtCode", storeInfo.getDistrictCode()));
            params.add(new BasicNameValuePair("townCode", storeInfo.getTownCode()));
        } else {
            params.add(new BasicNameValuePair("provCode", ""));
            params.add(new BasicNameValuePair("cityCode", ""));
            params.add(new BasicNameValuePair("districtCode", ""));
            params.add(new BasicNameValuePair("townCode", ""));
        }
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        // Logs the whole reply at error level on every call.
        SuningLog.e("商品信息" + response);
        // The return value of the base class parse is not used; only this class's result is
        // returned.
        super.parseResponse(response);
        try {
            LsyProductBaseInfoResp productBaseInfo = JsonParser.parseObject(response, LsyProductBaseInfoResp.class);
            if (productBaseInfo == null) {
                return new BasicNetResult(false);
            }
            String errorCode = productBaseInfo.getCode();
            if (productBaseInfo.isSuccess()) {
                return new BasicNetResult(true, productBaseInfo);
            } else if ("DAS_FOURTH_PAGE_0012".equals(errorCode)
                    || "DAS_POSF_FOURTH_PAGE_0014".equals(errorCode)) {
                return new BasicNetResult(productBaseInfo.getMsg());
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            // A parsing exception is logged and control falls through to the plain failure result
            // below.
            SuningLog.e(TAG, "onNetResponse: " + e);
        }

        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Carries the network error's message to the caller, in the same form as the two known
        // error codes above.
        return new BasicNetResult(error.getMessage());
    }
}
