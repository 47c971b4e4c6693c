package com.mivaro.mobile.paysdk.ui.net.prepare;

/**
 * The first cashier's render request (type 1).
 */
public class CashierPrepareRequest<T> extends NetRequestBase<T> {

    @Override
    protected String path(int type) {
        return "prepare.do";
    }
}
