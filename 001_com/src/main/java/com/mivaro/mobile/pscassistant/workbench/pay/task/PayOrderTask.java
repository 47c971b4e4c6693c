/*
 * Submits the payment parameters as a JSON string in a single content form field to the order
 * service's pay-order endpoint. The reply is mapped through BasePayTask into
 * PaymentValidateResult, and since the base failure rules apply, a failed reply becomes error 23
 * with the server message. Each public method except getMethod opens with the Robust patch hook.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提交支付订单
 */

public class PayOrderTask extends BasePayTask<PaymentValidateResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PaymentValidateParams params;
    private static final String TAG = PayOrderTask.class.getSimpleName();
    public PayOrderTask(PaymentValidateParams params) {
        // Held by reference and serialized only when getRequestBody runs.
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29195, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.ORDER_BASE_URL + "pos-order/pay/payOrder.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29196, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> payParams = new ArrayList<>();
        String jsonString;
        // Serialization errors are logged and swallowed. The list then comes back empty, so the
        // request still goes out, but without a content field.
        try {
            jsonString = JsonParser.toJson(params);
            payParams.add(new BasicNameValuePair("content", jsonString));
            SuningLog.e(TAG, "getRequestBody: "+payParams.toString());
        } catch (Exception e) {
            SuningLog.e(TAG, "getRequestBody: "+e);
        }
        return payParams;
    }

    @Override
    public Class<PaymentValidateResult> getResultClass() {
        // The Gson target that BasePayTask.parseResponse fills from the reply.
        return PaymentValidateResult.class;
    }
}
