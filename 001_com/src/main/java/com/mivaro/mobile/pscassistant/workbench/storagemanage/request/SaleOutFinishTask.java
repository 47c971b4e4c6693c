/*
 * Reports a sale stock-out record as finished. A POST to the saleOutFinish endpoint sends the
 * store code, record id, creating user, IMEI and a remark, all fixed at construction, and the JSON
 * reply is mapped to a MyOutStockInfo. The framework reads the method, URL and body from this task
 * and hands the reply to onNetResponse, which defers to parseResponse. Each overridden method
 * first consults the Robust patch proxy and returns a patched result when one is supported.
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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MyOutStockInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 销售出库完成
 */

public class SaleOutFinishTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These five values are stored unchecked and sent as they are, so each request carries exactly
     * what the constructor received.
     */
    private String storeCode;
    private String outInId;
    private String createUser;
    private String imei;
    private String remark;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The cast assumes the framework delivers a JSONObject; any other type throws before
        // parseResponse's try block is reached.
        return parseResponse((JSONObject) response);
    }

    /**
     * The last argument is stored as the remark field and sent under the "remark" key.
     */
    public SaleOutFinishTask(String storeCode, String outInId, String createUser, String imei, String tag) {
        this.storeCode = storeCode;
        this.outInId = outInId;
        this.createUser = createUser;
        this.imei = imei;
        this.remark = tag;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29927,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The StringBuffer only joins the base URL and the relative path, giving BASE_URL followed
        // by "pos-order/saleOut/saleOutFinish.tk".
        return new StringBuffer(UrlConfig.BASE_URL)
                .append("pos-order/saleOut/saleOutFinish.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29928,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        // The list order sets the parameter order: storeCode, outInId, createUser, imei, remark.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("storeCode", storeCode));
        nvps.add(new BasicNameValuePair("outInId", outInId));
        nvps.add(new BasicNameValuePair("createUser", createUser));
        nvps.add(new BasicNameValuePair("imei", imei));
        nvps.add(new BasicNameValuePair("remark", remark));
        return nvps;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29929,
                new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(data);
        SuningNetResult result;
        try {
            // Success carries the parsed MyOutStockInfo. A null parse or any exception becomes a
            // failed result without data, and the exception is only printed.
            MyOutStockInfo resultInfo = JsonParser.parse(data, MyOutStockInfo.class);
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
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 29930,
                new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // Base error handling runs, then null is returned, so callers receive no result object on
        // network errors.
        super.onNetErrorResponse(e);
        return null;
    }
}
