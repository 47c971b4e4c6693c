/*
 * Uploads IMEI numbers for a stock in/out record. A POST to the save endpoint sends the record id,
 * the IMEI string and the current store code. The reply counts as success only when its "code"
 * field is "000000". No bean is parsed: the result carries just a success flag, or on network
 * failure the error message. Each overridden method first checks the Robust patch proxy and
 * returns a patched result when one is supported.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.request;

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
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaveImeiNoTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String outInId;
    /**
     * A single string sent unchanged under "imeiNos", so its format is whatever the caller built.
     */
    private String imeiNos;

    public SaveImeiNoTask(String outInId, String imeiNos) {
        this.outInId = outInId;
        this.imeiNos = imeiNos;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29923,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.BASE_URL + "pos-order/inventory/saveCmmdtyImeiNo.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29924,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("outInId", outInId));
        nvps.add(new BasicNameValuePair("imeiNos", imeiNos));
        // The store code is read from LoginSession when the body is built, so a change of store
        // between construction and sending is reflected.
        nvps.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));//门店编码

        // Logs the full parameter list at info level, under the tag string as written.
        SuningLog.i("ModifyGoodsNoTask", "getRequestBody: " + nvps);
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29925,
                new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(data);
        SuningLog.e("ModifyGoodsNoTask", "onNetResponse: " + data);
        // optString gives "" for a missing key, so an absent code fails the empty check. For
        // example, {"code":"000000"} gives success, while {"code":"0"} or {} gives failure.
        String code = data.optString("code");
        boolean result = false;
        if (!TextUtils.isEmpty(code) && code.equals("000000")) {
            result = true;
        }
        // The result has no payload; only the success flag is passed back.
        return new BasicNetResult(result);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError e) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29926,
                new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(e);
        // The failure result carries the error's message as its data, so callers can show why the
        // upload did not go through.
        return new BasicNetResult(false, e.getMessage());
    }
}
