/*
 * Posts the pre-pay validation parameters as JSON to the order service's check-pay-order endpoint
 * and parses the reply into PrePayValidateResult through BasePayTask. Its own rule is in
 * toNetResult: a failed reply whose code contains DAS_SYS becomes error -1 with the server
 * message. Every other failure follows the base rules, which for this task means error 23 with the
 * message. Each public method except getMethod opens with the Robust patch hook.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 校验支付订单
 */

public class CheckPayOrderTask extends BasePayTask<PrePayValidateResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference and serialized only when getRequestBody runs, so changes made to the
     * object before then are sent.
     */
    private PrePayValidateParams params;
    private static final String TAG = CheckPayOrderTask.class.getSimpleName();
    public CheckPayOrderTask(PrePayValidateParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29197, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.ORDER_BASE_URL + "pos-order/pay/checkPayOrder.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29198, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> payParams = new ArrayList<>();
        // The whole parameter object travels as one JSON string in a single form field named
        // content, not as one field per property.
        String jsonString = JsonParser.toJson(params);
        payParams.add(new BasicNameValuePair("content", jsonString));
        SuningLog.i(TAG, "getRequestBody: "+payParams.toString());
        return payParams;
    }

    @Override
    public Class<PrePayValidateResult> getResultClass() {
        return PrePayValidateResult.class;
    }

    @Override
    public BasicNetResult toNetResult(PrePayValidateResult prePayValidateResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prePayValidateResult}, this, changeQuickRedirect, false, 29199, new Class[]{PrePayValidateResult.class}, BasicNetResult.class);
        if (proxyResult.isSupported) {
            return (BasicNetResult) proxyResult.result;
        }
        // A null code skips this check. The match is a substring test, so DAS_SYS anywhere in the
        // code triggers it. Only failed beans reach this method, because parseResponse handles
        // successes before it calls toNetResult.
        if (prePayValidateResult.getCode() != null && prePayValidateResult.getCode().contains("DAS_SYS")) {
            return new BasicNetResult(-1, prePayValidateResult.getMsg());
        }
        return super.toNetResult(prePayValidateResult);
    }

}
