/*
 * Queries the cart service's getCouponTodayIncome.tk endpoint by GET for one store code.
 * onNetResponse routes the raw reply into parseResponse, which binds it to CouponDataTextResp.
 * Only a non-null bean with code "000000" is a success, and it carries that bean. Parse failures,
 * other codes and transport errors all become BasicNetResult(false).
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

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
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponDataTextResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TodayIncomeRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only request value, fixed at construction and passed through without checks.
     */
    private String storeCode;

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }

    public TodayIncomeRequest(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26262, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The URL is CART_SERVICE_URL with the path appended directly; no separator is inserted
        // between them.
        return new StringBuffer(UrlConfig.CART_SERVICE_URL).append("pos-cart/coupon/getCouponTodayIncome.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26263, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        ArrayList params = new ArrayList();
        // The store code is sent exactly as given; nothing trims or validates it.
        params.add(new BasicNameValuePair("storeCode", this.storeCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26264, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base handler's return value is ignored; only the result built below is returned.
        super.parseResponse(jsonObject);
        try {
            CouponDataTextResp couponDataTextResp = JsonParser.fromJson(jsonObject, CouponDataTextResp.class);
            // Code "000000" gives BasicNetResult(true, bean). Any other code gives false and the
            // bean is dropped. A null code throws in equals and is caught as false.
            return GeneralUtils.isNotNull(couponDataTextResp) && couponDataTextResp.getCode().equals("000000") ? new BasicNetResult(true, couponDataTextResp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed and the failure is reduced to a bare false.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26265, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // A transport error is passed to the base handler and then reported as false, with no
        // message.
        return new BasicNetResult(false);
    }
}
