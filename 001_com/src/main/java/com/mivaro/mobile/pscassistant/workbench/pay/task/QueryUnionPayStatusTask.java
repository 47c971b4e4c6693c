/*
 * Queries the order service for a union-pay payment's status with a GET. The query fields are
 * built from ScanPayLoopParams by PayCashierUtil, and the reply is parsed into ScanPayLoopResult
 * through BasePayTask. The base failure handling applies, so a failed status reply surfaces as
 * error 23 with the server message. Each public method except getMethod opens with the Robust
 * patch hook.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayLoopParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayLoopResult;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;

import java.util.List;

/**
 * Description: 查询银联支付状态
 */

public class QueryUnionPayStatusTask extends BasePayTask<ScanPayLoopResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScanPayLoopParams params;
    private static final String TAG = QueryUnionPayStatusTask.class.getSimpleName();

    public QueryUnionPayStatusTask(ScanPayLoopParams params) {
        this.params = params;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29193, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return UrlConfig.ORDER_BASE_URL + "pos-order/pay/queryUnionPayStatus.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29194, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // The fields come from PayCashierUtil.objectToNameValuePairs, which receives the params
        // object and TAG; the resulting list is logged before it is returned.
        List<NameValuePair> payParams = PayCashierUtil.objectToNameValuePairs(params, TAG);
        SuningLog.e(TAG, "getRequestBody: " + payParams.toString());
        return payParams;
    }

    @Override
    public Class<ScanPayLoopResult> getResultClass() {
        return ScanPayLoopResult.class;
    }

}
