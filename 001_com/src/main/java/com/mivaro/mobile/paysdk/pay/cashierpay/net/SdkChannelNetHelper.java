package com.mivaro.mobile.paysdk.pay.cashierpay.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The cashier channel requests: the render, installments, the payment and its SMS check.
 */
public class SdkChannelNetHelper<T> extends SdkNetDataHelperBuilder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected String path(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 909364, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        switch (type) {
            case 0:
                return "showNewCashier/showCashier.do";
            case 1034:
                return "installment/queryInstallment.do";
            case 1004:
                return "installment/queryRxfInstallment.do";
            case 1042:
                return "newPayment/pay.do";
            case 1043:
                return "newPayment/sendSms.do";
            case 1044:
                return "newPayment/confirmSms.do";
            default:
                return null;
        }
    }
}
