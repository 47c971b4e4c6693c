package com.mivaro.mobile.paysdk.pay.cashierpay.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The protocol of a loan payment.
 */
public class SdkProtocolQueNetHelper<T> extends SdkNetDataHelperBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909373, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 1035:
                return "protocol/queryLoanProtocol.do";
            default:
                return null;
        }
    }
}
