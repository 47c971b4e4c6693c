/*
 * Fetches the detail of one stock in/out record. A GET to the inventory detail endpoint carries
 * the logged-in store code and the record id, and the JSON reply is mapped to a
 * StorageOrderDetailsBean. The request framework asks this task for its method, URL and
 * parameters, then hands the reply to onNetResponse or onNetErrorResponse. Each overridden method
 * first offers the call to the Robust patch proxy, and a supported patch result replaces the
 * method body.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.request;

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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StorageOrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *  出入库明细
 */

public class InventoryOutInDetailTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Record id sent as the outInId parameter, exactly as passed to the constructor and without
     * checks.
     */
    private String outInId;

    public InventoryOutInDetailTask( String outInId) {
        this.outInId = outInId;
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29931,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/inventory/getInventoryOutInDetail.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29932,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The store code is read from LoginSession when the body is built, not when the task is
        // created, so it reflects the session at send time.
        nvps.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        nvps.add(new BasicNameValuePair("outInId", outInId));
        return nvps;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // Expects the framework to hand over a JSONObject; the cast runs outside parseResponse's
        // try block, so any other type throws here.
        return parseResponse((JSONObject) response);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29933,
                new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class sees the raw reply before the bean mapping, and its return value is not
        // used.
        super.parseResponse(data);
        SuningNetResult result;
        try {
            // Only a non-null bean gives a successful result, with the bean as its payload; a null
            // bean or any exception during mapping gives a failed result with no data.
            StorageOrderDetailsBean resultInfo = JsonParser.parse(data, StorageOrderDetailsBean.class);
            if (resultInfo != null) {
                result = new BasicNetResult(true, resultInfo);
            } else {
                result = new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new BasicNetResult(false);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError e) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29934,
                new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // After the base class handles the error, callers get a plain failure with no payload.
        super.onNetErrorResponse(e);
        return new BasicNetResult(false);
    }

}
