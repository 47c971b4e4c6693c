/*
 * Fetches a page of coupon distribution records for a store with a GET to the cart service. The
 * caller's CouponValuesBean is kept from construction and read only when getRequestBody builds the
 * parameters. Its five slots map by position to storeCode, pageNum, pageSize, queryType and
 * telephoneNum. parseResponse binds the reply to GetDistributeCouponRecordListResp and counts only
 * code "000000" as success.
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
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponValuesBean;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.GetDistributeCouponRecordListResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DistributeCouponRecordListRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Generic holder read slot by slot as the five query parameters, so whatever a caller puts in
     * a slot fills the parameter at that position.
     */
    private CouponValuesBean query;

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        // The cast sits outside parseResponse's try block, so a response that is not a JSONObject
        // throws ClassCastException to the caller instead of becoming a failed result.
        return parseResponse((JSONObject) obj);
    }

    public DistributeCouponRecordListRequest(CouponValuesBean couponValuesBean) {
        this.query = couponValuesBean;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26266, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The path is appended to UrlConfig.CART_SERVICE_URL as is and no separator is inserted,
        // so the base value must supply the slash.
        return new StringBuffer(UrlConfig.CART_SERVICE_URL).append("pos-cart/coupon/getDistributeCouponRecordList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26267, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("storeCode", this.query.getValueOne()));
        params.add(new BasicNameValuePair("pageNum", this.query.getValueTwo()));
        params.add(new BasicNameValuePair("pageSize", this.query.getValueThree()));
        params.add(new BasicNameValuePair("queryType", this.query.getValueFour()));
        params.add(new BasicNameValuePair("telephoneNum", this.query.getValueFive()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26268, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class's parseResponse runs first; its return value is discarded and replaced by
        // the result built below.
        super.parseResponse(jsonObject);
        try {
            GetDistributeCouponRecordListResp getDistributeCouponRecordListResp = JsonParser.fromJson(jsonObject, GetDistributeCouponRecordListResp.class);
            // Success needs a non-null bean whose code is exactly "000000", and the bean is then
            // carried in the result. Any other code gives BasicNetResult(false) without the bean.
            // If getCode() returns null, equals throws and the catch below turns that into the
            // same false result.
            return GeneralUtils.isNotNull(getDistributeCouponRecordListResp) && getDistributeCouponRecordListResp.getCode().equals("000000") ? new BasicNetResult(true, getDistributeCouponRecordListResp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26269, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // Unlike the other requests here, a transport error is returned with the error's message
        // rather than as a bare false.
        return new BasicNetResult(error.getMessage());
    }
}
