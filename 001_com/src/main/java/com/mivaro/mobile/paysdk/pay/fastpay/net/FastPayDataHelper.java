package com.mivaro.mobile.paysdk.pay.fastpay.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;

/**
 * The single-click payment: opening it, its SMS and the payment.
 */
public class FastPayDataHelper<T> extends SdkNetDataHelperBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909477, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 1039:
                return "singleClickPay/sendSms.do";
            case 1041:
                return "singleClickPay/pay.do";
            case 1040:
                return "singleClickPay/payByPwd.do";
            case 1047:
                return "singleClickPay/open.do";
            default:
                return null;
        }
    }
}
