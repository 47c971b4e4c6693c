/*
 * Builds a GET request for the logistics info of one commodity at the current store and reduces
 * the reply to success-with-data or failure. One of the two setters must run before
 * getRequestBody: setRequestParams takes store info from the login session,
 * setRequestParamsWithStore takes it from the caller. The body always carries storeCode, quantity
 * 1, four region keys and the combination flag, and carries distributorCode only when one is
 * given. Only reply code "000000" counts as success; a null parse, a thrown exception and a
 * network error all give a plain failure.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.detail.bean.GetLogisticsResp;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LogisticsRequest extends BaseNetRequest {
    private String goodsCode;
    private String distributorCode;
    /**
     * Source of the region codes; when null, the four region keys go out with empty values.
     */
    private StoreInfo storeInfo;
    private String combinationFlag;

    @Override
    public SuningNetResult onNetResponse(Object responseObj) {
        return parseResponse((JSONObject) responseObj);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Reads the session's store info when this setter is called, not when the body is built.
     */
    public void setRequestParams(String goodsCode, String distributorCode_, String combinationFlag) {
        this.goodsCode = goodsCode;
        this.distributorCode = distributorCode_;
        this.storeInfo = LoginSession.getStoreInfo();
        this.combinationFlag = combinationFlag;
    }

    /**
     * Lets the caller pick the store whose region codes are sent; storeCode in the body still
     * comes from the login session.
     */
    public void setRequestParamsWithStore(String goodsCode, String distributorCode_, StoreInfo storeInfo, String combinationFlag) {
        this.goodsCode = goodsCode;
        this.distributorCode = distributorCode_;
        this.storeInfo = storeInfo;
        this.combinationFlag = combinationFlag;
    }

    @Override
    public String getUrl() {
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.POS_DOMAIN);
        stringBuffer.append("pos-dh/plat4Page/getLogistics.tk").toString();
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> requestData = new ArrayList<NameValuePair>();
        requestData.add(new BasicNameValuePair("snCmmdtyCode", goodsCode));
        // The distributorCode pair is omitted when the code is null or empty.
        if (!GeneralUtils.isNullOrZeroLenght(distributorCode)) {
            requestData.add(new BasicNameValuePair("distributorCode", distributorCode));
        }
        // Always the session's store code, whichever setter supplied storeInfo.
        requestData.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        //quantity
        requestData.add(new BasicNameValuePair("quantity", "1"));
        //省市信息
        if (storeInfo != null) {
            requestData.add(new BasicNameValuePair("provinceCode", storeInfo.getProvCode()));
            requestData.add(new BasicNameValuePair("cityCode", storeInfo.getCityCode()));
            requestData.add(new BasicNameValuePair("districtCode", storeInfo.getDistrictCode()));
            requestData.add(new BasicNameValuePair("townCode", storeInfo.getTownCode()));
        } else {
            // Same four keys as the branch above, so the body shape does not depend on store info.
            requestData.add(new BasicNameValuePair("provinceCode", ""));
            requestData.add(new BasicNameValuePair("cityCode", ""));
            requestData.add(new BasicNameValuePair("districtCode", ""));
            requestData.add(new BasicNameValuePair("townCode", ""));
        }
        // The flag is sent exactly as passed to the setter.
        requestData.add(new BasicNameValuePair("combinationlFlag", combinationFlag));
        return requestData;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jSONObject) {
        super.parseResponse(jSONObject);
        GetLogisticsResp getLogisticsResp;
        try {
            getLogisticsResp = JsonParser.parse(jSONObject, GetLogisticsResp.class);

            // The null check runs before getCode; if the code itself is null, equals throws and
            // the catch below returns failure.
            if (GeneralUtils.isNotNull(getLogisticsResp) && getLogisticsResp.getCode().equals("000000")) {
                return new BasicNetResult(true, getLogisticsResp);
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
        // The error's message is dropped; callers only see failure.
        return new BasicNetResult(false);
    }
}
