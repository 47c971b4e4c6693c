/*
 * Builds the GET request that fetches a commodity's basic info and turns the JSON reply into a
 * result. The funcKey in params decides both the endpoint path in getUrl and the name of the code
 * parameter in getRequestBody, so the two stay in step; params must be non-null before either
 * runs. Region codes come from the params' store info, falling back to the logged-in store's.
 * parseResponse maps the reply to a ProductInfoResp and sorts it into success with data, a
 * message-bearing result for two specific codes, or a plain failure.
 */
package com.mivaro.mobile.pscassistant.detail.request;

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
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.detail.bean.ProductInfoResp;
import com.mivaro.mobile.pscassistant.detail.bean.ReqCmmdtyDetailParams;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodsBasicInfoRequest extends BaseNetRequest {

    private ReqCmmdtyDetailParams params;
    /**
     * Tag for the exception log written in parseResponse.
     */
    private static final String logTag = GoodsBasicInfoRequest.class.getSimpleName();

    @Override
    public SuningNetResult onNetResponse(Object responseObj) {
        // The cast runs before parseResponse's try block, so a reply that is not a JSONObject
        // throws from here rather than becoming a failure result.
        return parseResponse((JSONObject) responseObj);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        StringBuffer urlBuilder = new StringBuffer(UrlConfig.POS_DOMAIN);
        // Exact, case-sensitive match on "B2c"; any other funcKey, including null, takes the
        // plat4Page path.
        if("B2c".equals(params.getFuncKey())){
            urlBuilder.append("pos-dh/spot4Page/getGoodsBasicInfo.tk");
        }else{
            urlBuilder.append("pos-dh/plat4Page/getGoodsBasicInfo.tk");
        }
        return urlBuilder.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> requestData = new ArrayList<>();
        // Same test as getUrl: "B2c" sends the commodity code as goodsCode, every other key sends
        // it as snCmmdtyCode.
        if("B2c".equals(params.getFuncKey())){
            requestData.add(new BasicNameValuePair("goodsCode", params.getCmmdtyCode()));
        }else{
            requestData.add(new BasicNameValuePair("snCmmdtyCode", params.getCmmdtyCode()));
        }
        // The distributorCode pair is left out entirely when the supplier code is null or empty.
        if (!GeneralUtils.isNullOrZeroLenght(params.getSupplierCode())) {
            requestData.add(new BasicNameValuePair("distributorCode", params.getSupplierCode()));
        }
        requestData.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // Store info set on params wins; the logged-in store's info is only the fallback.
        StoreInfo storeInfo = params.getStoreInfo();
        if (storeInfo == null) {
            storeInfo = LoginSession.getStoreInfo();
        }
        if (storeInfo != null) {
            requestData.add(new BasicNameValuePair("provinceCode", storeInfo.getProvCode()));
            requestData.add(new BasicNameValuePair("cityCode", storeInfo.getCityCode()));
            requestData.add(new BasicNameValuePair("districtCode", storeInfo.getDistrictCode()));
            requestData.add(new BasicNameValuePair("townCode", storeInfo.getTownCode()));
        } else {
            // With no store info at all, the region keys are still sent, each with an empty value.
            requestData.add(new BasicNameValuePair("provCode", ""));
            requestData.add(new BasicNameValuePair("cityCode", ""));
            requestData.add(new BasicNameValuePair("districtCode", ""));
            requestData.add(new BasicNameValuePair("townCode", ""));
        }
        return requestData;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jSONObjectData) {
        SuningLog.e("商品信息" + jSONObjectData);
        // The superclass handles the raw reply before it is parsed here.
        super.parseResponse(jSONObjectData);
        try {
            // A null from the parser and an exception thrown while parsing both end as a plain
            // failure.
            ProductInfoResp goodsInfoResp = JsonParser.parse(jSONObjectData, ProductInfoResp.class);
            if (goodsInfoResp == null) {
                return new BasicNetResult(false);
            } else {
                String code = goodsInfoResp.getCode();
                if (goodsInfoResp.isSuccess()) {
                    return new BasicNetResult(true, goodsInfoResp);
                } else {
                    // Only these two error codes pass the server's msg through to the caller; any
                    // other failure code yields false with no message.
                    if ("DAS_FOURTH_PAGE_0012".equals(code) || "DAS_POSF_FOURTH_PAGE_0014".equals(code)) {
                        return new BasicNetResult(goodsInfoResp.getMsg());
                    } else {
                        return new BasicNetResult(false);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception from parsing or from the response getters lands here and is logged
            // under logTag.
            SuningLog.e(logTag, "onNetResponse: " + e);
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Network errors become a result built from the error's message text.
        return new BasicNetResult(error.getMessage());
    }

}
