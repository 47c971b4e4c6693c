/*
 * Builds and parses a POST request that checks stock for one goods code at the logged-in store.
 * setRequestParams must run first, since the stored fields pick both the URL path and the body
 * keys, and the store and region codes are read from LoginSession each time the body is built. A
 * JSON response is parsed into CheckInventoryResp and wrapped in a BasicNetResult whose flag
 * follows isSuccess. Every method except getMethod and onNetResponse first offers PatchProxy a
 * replacement result.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
import com.mivaro.mobile.pscassistant.detail.bean.CheckInventoryResp;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 校验库存
 */
public class CheckInventoryRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String combinationFlag;
    private String storeType;
    private String goodsCode;
    private String quantity;
    /**
     * fromWhere is never sent; it is only copied onto a successful CheckInventoryResp.
     */
    private int fromWhere;
    private String distributorCode;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    public void setRequestParams(int quantity, int fromWhere, String storeType, String goodsCode, String distributorCode, String combinationFlag) {
        // When a patch handles the call, none of the fields are set.
        if (!PatchProxy.proxy(new Object[]{new Integer(quantity), new Integer(fromWhere), storeType, goodsCode, distributorCode, combinationFlag}, this, changeQuickRedirect, false, 20620, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            this.fromWhere = fromWhere;
            this.goodsCode = goodsCode;
            this.storeType = storeType;
            // Quantity is stored as its decimal text, so 3 becomes "3", matching the string values
            // of the name-value pairs.
            this.quantity = quantity + "";
            this.distributorCode = distributorCode;
            this.combinationFlag = combinationFlag;
        }
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20621, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.BASE_URL);
        // Only an empty storeType picks the spot4Page path; any other value, null included, picks
        // plat4Page.
        if ("".equals(storeType)) {
            stringBuffer.append("pos-dh/spot4Page/checkInventory.tk");
        } else {
            stringBuffer.append("pos-dh/plat4Page/checkInventory.tk");
        }
        return stringBuffer.toString();
    }



    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20622, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        // Uses the same test as getUrl, so a spot4Page URL always carries the code under goodsCode
        // and a plat4Page URL under the other key.
        if ("".equals(storeType)) {
            params.add(new BasicNameValuePair("goodsCode", goodsCode));
        } else {
            params.add(new BasicNameValuePair("", goodsCode));
        }
        // distributorCode is added only when GeneralUtils.isNullOrZeroLenght reports false for it.
        if (!GeneralUtils.isNullOrZeroLenght(distributorCode)) {
            params.add(new BasicNameValuePair("distributorCode", distributorCode));
        }
        params.add(new BasicNameValuePair("combinationlFlag", combinationFlag));
        params.add(new BasicNameValuePair("quantity", quantity));
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        //加入省市区等信息
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        // Without store info the four region keys are still sent with empty values, so the body
        // always has the same keys.
        if (storeInfo != null) {
            params.add(new BasicNameValuePair("provinceCode", storeInfo.getProvCode()));
            params.add(new BasicNameValuePair("cityCode", storeInfo.getCityCode()));
            params.add(new BasicNameValuePair("districtCode", storeInfo.getDistrictCode()));
            params.add(new BasicNameValuePair("townCode", storeInfo.getTownCode()));
        } else {
            params.add(new BasicNameValuePair("provinceCode", ""));
            params.add(new BasicNameValuePair("cityCode", ""));
            params.add(new BasicNameValuePair("districtCode", ""));
            params.add(new BasicNameValuePair("townCode", ""));
        }
        return params;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // The raw result is cast to JSONObject; any other type throws ClassCastException here,
        // outside the try in parseResponse.
        return parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20623, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class sees the JSON before this class parses it.
        super.parseResponse(json);
        CheckInventoryResp resp;
        try {
            resp = JsonParser.parseObject(json, CheckInventoryResp.class);
            // A null or unsuccessful resp yields a failed result that still carries resp, which
            // may be null.
            if (resp != null && resp.isSuccess()) {
                resp.setFromWhere(fromWhere);
                return new BasicNetResult(true, resp);
            } else {
                return new BasicNetResult(false, resp);
            }
        } catch (Exception e) {
            // A parse exception yields a failed result with no payload.
            e.printStackTrace();
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20624, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class handles the error first; the result returned here carries only the
        // failure flag.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
