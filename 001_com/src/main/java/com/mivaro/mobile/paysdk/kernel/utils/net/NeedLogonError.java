package com.mivaro.mobile.paysdk.kernel.utils.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.VolleyError;

/**
 * The pay session ended: the user must log in again.
 */
public class NeedLogonError extends VolleyError {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NeedLogonError() {
        super("need logon");
    }
}
