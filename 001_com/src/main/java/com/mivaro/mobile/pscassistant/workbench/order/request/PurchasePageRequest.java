/*
 * Loads the initial data for a purchase page tied to one order line, with a GET request. The
 * request sends the session store code plus the order and order-line codes fixed at construction.
 * The reply is mapped whole to MSTDelayInsuranceInfoResp through JsonParser, and success is
 * decided here by comparing the bean's own code with 000000. A failure still returns the bean so
 * callers can inspect it. A parse exception returns a bare failure, and transport errors return
 * one holding the error's message.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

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
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.MSTDelayInsuranceInfoResp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchasePageRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both codes are set once by the constructor and sent unchanged; nulls are not rejected.
     */
    private String orderCode;
    private String orderItemCode;

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        // When a patch is installed for this method, its result replaces the parsing below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28254, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Base handling runs on the raw reply before mapping.
        super.parseResponse(jsonObject);
        try {
            // The code is read from the mapped bean, not from the raw JSON as in the order list
            // and order detail requests.
            MSTDelayInsuranceInfoResp vo = JsonParser.fromJson(jsonObject, MSTDelayInsuranceInfoResp.class);
            // vo is checked first, so a null mapping goes to the failure branch instead of
            // throwing on getCode.
            if (vo != null && "000000".equals(vo.getCode())) {
                return new BasicNetResult(true, vo);
            } else {
                // Any other code still returns the bean, so the caller can inspect what the server
                // sent.
                return new BasicNetResult(false, vo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A mapping exception yields a failure with no bean and no message.
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetResponse(Object paramObject) {
        // The cast assumes a JSONObject reply; any other type throws ClassCastException.
        return parseResponse((JSONObject) paramObject);
    }

    public PurchasePageRequest(String orderCode, String orderItemCode) {
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28252, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/sunpackage/initPurchasePage.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28253, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> list = new ArrayList<>();
        // storeCode is read from the session when the body is built.
        list.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        list.add(new BasicNameValuePair("orderCode", orderCode));
        list.add(new BasicNameValuePair("orderItemCode", orderItemCode));
        return list;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError paramSuningNetError) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramSuningNetError}, this, changeQuickRedirect, false, 28255, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(paramSuningNetError);
        // The failure result carries the transport error's message.
        return new BasicNetResult(paramSuningNetError.getMessage());
    }
}
