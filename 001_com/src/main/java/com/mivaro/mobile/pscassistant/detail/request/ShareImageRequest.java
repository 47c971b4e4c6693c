/*
 * Posts a commodity's store, price, image and code fields to the share-image service and returns
 * the parsed reply when its code is "000000". setParams must run before getRequestBody, which
 * reads eight fields from params in a fixed order. Any other code, a null parse result, a thrown
 * exception or a network error produces a plain failure result without a message.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.detail.bean.GetPosShareCmmdtyImageResp;
import com.mivaro.mobile.pscassistant.detail.bean.PosShareCmmdtyParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareImageRequest extends BaseNetRequest {

    private PosShareCmmdtyParams params;

    @Override
    public SuningNetResult onNetResponse(Object responseObj) {
        return parseResponse((JSONObject) responseObj);
    }

    @Override
    public int getMethod() {
        // POST, so the eight pairs travel in the request body rather than the query string.
        return Method.POST;
    }


    public void setParams(PosShareCmmdtyParams params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        // Served from SHARE_IMG_DOMAIN, not from POS_DOMAIN.
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SHARE_IMG_DOMAIN);
        stringBuffer.append("shareImgs/posShareCmmdty.do").toString();
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {

        List<NameValuePair> requestData = new ArrayList<NameValuePair>();
        // All eight keys are sent on every call, whatever their values; none are skipped when
        // empty.
        requestData.add(new BasicNameValuePair("storeName", params.getStoreName()));
        requestData.add(new BasicNameValuePair("storeCode", params.getStoreCode()));
        requestData.add(new BasicNameValuePair("imgUrl", params.getImgUrl()));
        requestData.add(new BasicNameValuePair("salePrice", params.getSalePrice()));
        requestData.add(new BasicNameValuePair("snCmmdtyCode", params.getSnCmmdtyCode()));
        requestData.add(new BasicNameValuePair("distributorCode", params.getDistributorCode()));
        requestData.add(new BasicNameValuePair("cmmdtyName", params.getCmmdtyName()));
        requestData.add(new BasicNameValuePair("goodsCode", params.getGoodsCode()));

        return requestData;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jSONObject) {
        super.parseResponse(jSONObject);
        GetPosShareCmmdtyImageResp getImageResp;
        try {
            getImageResp = JsonParser.parse(jSONObject, GetPosShareCmmdtyImageResp.class);
            // Checking for null first keeps getCode off a null response; a null code throws inside
            // the try and becomes failure.
            if (GeneralUtils.isNotNull(getImageResp) && getImageResp.getCode().equals("000000")) {
                return new BasicNetResult(true, getImageResp);
            } else {
                return new BasicNetResult(false);
            }

        } catch (Exception e) {
            // Parse exceptions are printed, then reported as a plain failure.
            e.printStackTrace();
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // The network error's message is not passed on.
        return new BasicNetResult(false);
    }

}
