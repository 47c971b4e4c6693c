package com.mivaro.mobile.paysdk.pay.qpayfirst.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;

/**
 * Adding a first card: the banks and validating the card.
 */
public class QPayBankCardNetHelper<T> extends SdkNetDataHelperBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909493, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 1045:
                return "qpay/queryAddCardBanks.do";
            case 1046:
                return "qpay/validateCard.do";
            default:
                return null;
        }
    }
}
