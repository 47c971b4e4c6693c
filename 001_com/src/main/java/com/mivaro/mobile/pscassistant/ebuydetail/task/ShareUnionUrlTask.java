package com.mivaro.mobile.pscassistant.ebuydetail.task;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 取商品的推广链接（带门店与店员），成功时结果为链接地址
 */
public class ShareUnionUrlTask extends BaseNetRequest {
    private String partNumber;
    private String vendorCode;

    public void setParams(String partNumber, String vendorCode) {
        this.partNumber = partNumber;
        this.vendorCode = vendorCode;
    }

    @Override
    public String getUrl() {
        return UrlConfig.SHARE_BASE_URL + "share/getUnionUrl.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("partNumber", partNumber == null ? "" : partNumber));
        params.add(new BasicNameValuePair("vendorCode", vendorCode == null ? "" : vendorCode));
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        if (response != null && "000000".equals(response.optString("code"))) {
            String url = response.optString("data");
            if (url.length() > 0) {
                return new BasicNetResult(true, url);
            }
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
