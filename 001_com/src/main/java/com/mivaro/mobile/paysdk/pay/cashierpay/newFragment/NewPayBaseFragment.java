package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.common.BaseFragment;

/**
 * Base of the cashier sheet's pages.
 */
public class NewPayBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The sheet this page shows in; null outside a sheet. */
    protected PayBaseSheetActivity baseSheetActivity;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 909380, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        if (context instanceof PayBaseSheetActivity) {
            baseSheetActivity = (PayBaseSheetActivity) context;
        }
    }

    /** Whether the page keeps the back key, e.g. while it pays. */
    public boolean interceptBackPressed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909381, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return false;
    }
}
