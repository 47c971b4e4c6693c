/*
 * Fetches the record of one returned order item with a GET and parses the reply into a
 * ReturnRecorderBean. setOrderInfo must be called first. getRequestBody then builds a
 * ReturnRecorderReq from the stored order code and item code plus the store code from
 * LoginSession, serializes it to JSON, and sends it as one "content" parameter. The base class
 * reads the method, URL and body, then routes the reply through onNetResponse to parseResponse, or
 * an error to onNetErrorResponse.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.request;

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
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderReq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReturnRecordDetailRequest extends BaseNetRequest {

    /** 热修复补丁跳转入口 */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set together with orderCode by setOrderInfo; until then it is null, and getRequestBody
     * passes null to the request bean.
     */
    private String orderItemCode;

    /**
     * The item code comes first and the order code second; swapping the arguments sends each value
     * under the other key.
     */
    public void setOrderInfo(String orderItemCode, String orderCode){
        this.orderItemCode = orderItemCode;
        this.orderCode = orderCode;
    }
    private String orderCode;//订单号

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // A reply that is not a JSONObject throws ClassCastException at this cast.
        return parseResponse((JSONObject)o);
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29532, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/refund/getReturnRecordDetail.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29533, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A new list and request bean are built on every call, so a later setOrderInfo call shows
        // up in the next body.
        List<NameValuePair> ls = new ArrayList<>();
        ReturnRecorderReq returnRecorderReq = new ReturnRecorderReq();
        returnRecorderReq.setOrderCode(orderCode);
        returnRecorderReq.setOrderItemCode(orderItemCode);
        // The store code is read from LoginSession at the moment the body is built, not when the
        // order info is set.
        returnRecorderReq.setStoreCode(LoginSession.getStoreCode());
        String json = JsonParser.toJson(returnRecorderReq);
        // The whole request travels as one name/value pair named content, whose value is the JSON
        // text of the request bean.
        ls.add(new BasicNameValuePair("content",json));
        return ls;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 29534, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The base class sees the reply first, but its return value is ignored here.
        super.parseResponse(response);
        try {
            ReturnRecorderBean resp = JsonParser.fromJson(response, ReturnRecorderBean.class);
            // Any non-null bean counts as success, with no check of a status code in the reply; a
            // null parse or an exception from JsonParser gives a failed result.
            return resp != null ? new BasicNetResult(true, resp) : new BasicNetResult(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29535, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // Errors go through the base class first and always end as a failed result with no
        // payload.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
