/*
 * Fetches a list of sunpackage entries for one order line with a GET request, scoped by city and
 * district. The order, order-line, city and district codes are fixed at construction and sent with
 * the session's store code. The whole JSON reply is mapped to SunpackageListBean through
 * JsonParser. Success is judged by the bean's isSuccess, so a server failure still returns the
 * bean with a false flag. A parse exception gives a bare failure, and transport errors give one
 * with the error's message.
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
import com.mivaro.mobile.pscassistant.workbench.order.bean.SunpackageListBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 单单列表查询接口
 */
public class SunpackageListRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 单号
     */
    private String orderCode;
    /**
     * orderItemCode, cityCode and districtCode are all set once by the constructor and sent as
     * given; none is validated.
     */
    private String orderItemCode;
    private String cityCode;
    private String districtCode;

    /**
     * All four arguments are strings, so swapped arguments still compile but send codes under the
     * wrong parameter names.
     */
    public SunpackageListRequest(String orderCode, String orderItemCode, String cityCode, String districtCode) {
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        // When a patch is installed for this method, its result replaces the parsing below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28267, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Base handling runs on the raw reply before mapping.
        super.parseResponse(jsonObject);
        try {
            // The whole reply is mapped, not a nested data object.
            SunpackageListBean vo = JsonParser.fromJson(jsonObject, SunpackageListBean.class);
            // A null bean counts as failure; otherwise the bean's isSuccess alone decides.
            if (vo != null && vo.isSuccess()) {
                return new BasicNetResult(true, vo);
            } else {
                // The bean is kept on failure so the caller can inspect what the server returned.
                return new BasicNetResult(false, vo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A mapping exception gives a failure without a bean.
            return new BasicNetResult(false);
        }

    }

    @Override
    public SuningNetResult onNetResponse(Object paramObject) {
        // The cast assumes a JSONObject reply; any other type throws ClassCastException.
        return parseResponse((JSONObject) paramObject);
    }


    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28265, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // When no patch is installed, the path is appended to UrlConfig.BASE_URL.
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/sunpackage/getSalableSunpackageList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28266, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> list = new ArrayList<>();
        // storeCode comes from the session at build time rather than from the constructor.
        list.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        list.add(new BasicNameValuePair("orderCode", orderCode));
        list.add(new BasicNameValuePair("orderItemCode", orderItemCode));
        list.add(new BasicNameValuePair("cityCode", cityCode));
        list.add(new BasicNameValuePair("districtCode", districtCode));
        return list;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError paramSuningNetError) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramSuningNetError}, this, changeQuickRedirect, false, 28268, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(paramSuningNetError);
        // The failure result carries the transport error's message.
        return new BasicNetResult(paramSuningNetError.getMessage());
    }
}
