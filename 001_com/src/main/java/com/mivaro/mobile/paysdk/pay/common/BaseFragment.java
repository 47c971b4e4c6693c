package com.mivaro.mobile.paysdk.pay.common;

import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Base of the pay fragments: a fragment's view takes all touches, so nothing under it reacts.
 */
public class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected void interceptViewClickListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 909401, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.setClickable(true);
        }
    }

    protected void setHeadTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 909402, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setHeadTitle(title);
        }
    }

    /** The view of an id under root, typed as the caller needs. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(View root, int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{root, id}, this, changeQuickRedirect, false, 909403, new Class[]{View.class, Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (V) proxyResult.result;
        }
        return (V) root.findViewById(id);
    }
}
