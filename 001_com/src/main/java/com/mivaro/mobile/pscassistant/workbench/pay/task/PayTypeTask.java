/*
 * Fetches the pay types available to a POS terminal with a GET to the pos-pay service, sending the
 * pos code and a fixed canal value. The reply is parsed into PayTypeResult through BasePayTask,
 * whose default failure path reports error 23 with the server message. Each public method except
 * getMethod opens with the Robust patch hook.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PayTypeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 获取支付方式
 */

public class PayTypeTask extends BasePayTask<PayTypeResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = PayTypeTask.class.getSimpleName();

    /**
     * Sent as given; a null or empty code is not checked before the request.
     */
    private String posCode;

    public PayTypeTask(String posCode) {
        this.posCode = posCode;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29202, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.POS_PAY_BASE_URL + "posPay/getPayTypeByPosCode.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29203, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> payParams = new ArrayList<>();
        payParams.add(new BasicNameValuePair("posCode", posCode));
        // canal is always the constant 1, so only posCode differs between requests.
        payParams.add(new BasicNameValuePair("canal", "1"));
        SuningLog.i(TAG, "getRequestBody: " + payParams.toString());
        return payParams;
    }

    @Override
    public Class<PayTypeResult> getResultClass() {
        return PayTypeResult.class;
    }

}
