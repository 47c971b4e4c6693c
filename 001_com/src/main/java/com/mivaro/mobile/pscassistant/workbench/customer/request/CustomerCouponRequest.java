/*
 * Fetches a customer's coupon list with a GET and parses the reply into a coupon bean. The base
 * networking class reads the method, URL and parameter list from this object. It then sends the
 * reply JSON to parseResponse, or a transport failure to onNetErrorResponse. Each override runs
 * the base behaviour before returning its own result.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerCouponResp;

import java.util.List;

import org.json.JSONObject;

/**
 * Describe: 优惠券列表
 * <p>
 */

public class CustomerCouponRequest extends BaseNetRequest {
    private List<NameValuePair> requestParams;

    /**
     * The parameter list is kept as given, not copied, and getRequestBody returns that same list.
     */
    public CustomerCouponRequest(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        // The path is appended straight onto UrlConfig.BASE_URL with no separator added here.
        return new StringBuilder(UrlConfig.BASE_URL)
                .append("pos-cart/customer/getCouponList.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject source) {
        super.parseResponse(source);
        try {
            // Only a null parse counts as failure. A reply that parses but reports an error on the
            // server side still comes back as a successful result holding the bean.
            CustomerCouponResp result = JsonParser.fromJson(source, CustomerCouponResp.class);
            if (result != null) {
                return new BasicNetResult(true, result);
            }
            else {
                return new BasicNetResult(false, result);
            }
        }
        catch (Exception e) {
            // Any exception while mapping the JSON is printed and reported as a failed result
            // without data.
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
