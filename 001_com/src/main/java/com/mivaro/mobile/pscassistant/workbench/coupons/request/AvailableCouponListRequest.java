/*
 * Builds a GET request for one page of a store's coupons. It sends the store code, page number and
 * page size as query pairs and leaves it to its generic base to turn the reply into a
 * QueryStoreCouponsResult. The three values are fixed at construction and never changed in this
 * class, so one instance always asks for the same page and the next page needs a new instance.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.QueryStoreCouponsResult;

import java.util.ArrayList;
import java.util.List;

public class AvailableCouponListRequest extends CouponBaseRequest<QueryStoreCouponsResult> {
    private static final String TAG = QueryStoreCouponsResult.class.getSimpleName();
    private String storeCode;
    private String pageNum;
    private String pageSize;

    /**
     * All three arguments are stored as given, with no check for null or for page values that are
     * not numbers.
     */
    public AvailableCouponListRequest(String storeCode, String pageNum, String pageSize) {
        this.storeCode = storeCode;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        return UrlConfig.POS_BASE_URL + "pos-cart/coupon/getAvailableCouponList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> pairList = new ArrayList<>();
        pairList.add(new BasicNameValuePair("storeCode", storeCode));
        pairList.add(new BasicNameValuePair("pageNum", pageNum));
        pairList.add(new BasicNameValuePair("pageSize", pageSize));
        SuningLog.e(TAG, "getRequestBody: " + pairList);
        return pairList;
    }

    @Override
    public Class<QueryStoreCouponsResult> resultClass() {
        return QueryStoreCouponsResult.class;
    }

    @Override
    public BasicNetResult toNetResult(QueryStoreCouponsResult queryStoreCouponsResult) {
        // Wraps the bean's own msg with result code 23, the number the other coupon requests here
        // use for a non-success server code.
        return new BasicNetResult(23, queryStoreCouponsResult.getMsg());
    }
}
