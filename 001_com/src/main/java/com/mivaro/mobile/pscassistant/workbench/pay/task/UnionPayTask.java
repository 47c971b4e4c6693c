/*
 * Posts a union-pay scan payment to the order service, building form fields from ScanPayParams
 * through PayCashierUtil, and parses the reply into ScanPayResult through BasePayTask. Because
 * shouldShowErrorMessage returns false, a failed reply comes back as a plain failure holding the
 * result bean, not as error 23 with a message, and the caller is left to read the bean. The
 * toNetResult override adds only a patch hook before it defers to the base.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;

import java.util.List;

/**
 * Description: 银联支付
 */

public class UnionPayTask extends BasePayTask<ScanPayResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScanPayParams params;

    private static final String TAG = UnionPayTask.class.getSimpleName();

    public UnionPayTask(ScanPayParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29204, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.ORDER_BASE_URL + "pos-order/pay/unionPay.tk";
    }

    @Override
    public BasicNetResult toNetResult(ScanPayResult scanPayResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{scanPayResult}, this, changeQuickRedirect, false, 29205, new Class[]{ScanPayResult.class}, BasicNetResult.class);
        if (proxyResult.isSupported) {
            return (BasicNetResult) proxyResult.result;
        }
        // Delegates unchanged, so the outcome depends on shouldShowErrorMessage below.
        return super.toNetResult(scanPayResult);
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29206, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Uses the same conversion as the status query task, and the resulting pairs are logged at
        // error level before sending.
        List<NameValuePair> payParams = PayCashierUtil.objectToNameValuePairs(params, TAG);
        SuningLog.e(TAG, "getRequestBody: " + payParams.toString());
        return payParams;
    }

    @Override
    public Class<ScanPayResult> getResultClass() {
        return ScanPayResult.class;
    }

    @Override
    public boolean shouldShowErrorMessage() {
        // With false, BasePayTask.toNetResult returns BasicNetResult(false, bean) for failed
        // replies. Example: a reply whose isSuccess is false yields a failure holding that bean
        // rather than code 23 with its msg.
        return false;
    }

}
