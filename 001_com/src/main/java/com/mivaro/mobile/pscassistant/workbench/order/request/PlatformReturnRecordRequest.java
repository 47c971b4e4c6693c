/*
 * Queries platform return records for one order item with a GET and leaves reply mapping to the
 * generic BaseBeanRequest base. The order code, item code and store code are packed into one JSON
 * string and sent as a single content parameter. getResultClass gives the base the bean type to
 * map into. After its patch check, toNetResult simply defers to the base conversion. The patchable
 * overrides first let PatchProxy supply a patched result.
 */
package com.mivaro.mobile.pscassistant.workbench.order.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseBeanRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.bean.request.PlatformReturnsQureyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformReturnRecordRequest extends BaseBeanRequest<PlatformReturnsQureyBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderCode;
    private String orderItemCode;

    @Override
    public int getMethod() {
        return Method.GET;
    }

    /**
     * Both codes are stored as given, with no null check.
     */
    public PlatformReturnRecordRequest(String orderCode, String orderItemCode) {
        this.orderCode = orderCode;
        this.orderItemCode = orderItemCode;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28305, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return new StringBuffer(UrlConfig.BASE_URL).append("pos-order/refund/getPlatformReturnRecordNew.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28306, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<NameValuePair>) proxyResult.result;
        }
        List<NameValuePair> requestParams = new ArrayList<>();
        // With org.json, put with a null value removes the key, so a null code leaves its key out
        // of content instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderCode", orderCode);
            jsonObject.put("orderItemCode", orderItemCode);
            // The store code is read from LoginSession when the body is built, so it reflects the
            // session at send time.
            jsonObject.put("storeCode", LoginSession.getStoreCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, codes A1 and B2 in store S3 give one content parameter holding a JSON
        // object with orderCode A1, orderItemCode B2 and storeCode S3.
        requestParams.add(new BasicNameValuePair("content", jsonObject.toString()));
        return requestParams;
    }

    @Override
    public Class<PlatformReturnsQureyBean> getResultClass() {
        // Matches the generic argument of BaseBeanRequest, which is also the type toNetResult
        // receives.
        return PlatformReturnsQureyBean.class;
    }

    @Override
    public BasicNetResult toNetResult(PlatformReturnsQureyBean result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 28307, new Class[]{PlatformReturnsQureyBean.class}, BasicNetResult.class);
        if (proxyResult.isSupported) {
            return (BasicNetResult) proxyResult.result;
        }
        // When no patch is active, this adds nothing over the base conversion.
        return super.toNetResult(result);
    }
}
