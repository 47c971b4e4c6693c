package com.mivaro.mobile.paysdk.pay.fastpay.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;

/**
 * The render of the cashier without single-click pay, after the user left its guide.
 */
public class NoFastPayNetHelper<T> extends SdkNetDataHelperBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909478, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 0:
                return "showNewCashier/showCashierWithoutFastPay.do";
            default:
                return null;
        }
    }
}
