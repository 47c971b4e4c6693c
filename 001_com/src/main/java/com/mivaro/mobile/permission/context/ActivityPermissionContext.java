/*
 * Adapts an Activity to the PermissionContext contract so that permission code can start screens,
 * start them for a result and ask about rationale through one interface. Each method first lets
 * PatchProxy handle the call, and forwards to the wrapped Activity only when no patch does.
 */
package com.mivaro.mobile.permission.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("all")
public class ActivityPermissionContext extends PermissionContext {
    /**
     * Every PatchProxy.proxy call below reads this field. When it supplies a handler, isSupported
     * is true and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;

    public ActivityPermissionContext(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

    @Override
    public void launchActivity(Intent launchIntent) {
        if (!PatchProxy.proxy(new Object[]{launchIntent}, this, changeQuickRedirect, false, 16261, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            this.activity.startActivity(launchIntent);
        }
    }

    @Override
    public void launchActivityForResult(Intent launchIntent, int requestCode) {
        if (!PatchProxy.proxy(new Object[]{launchIntent, new Integer(requestCode)}, this, changeQuickRedirect, false, 16262, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The result is delivered to the wrapped activity's onActivityResult under this
            // requestCode.
            this.activity.startActivityForResult(launchIntent, requestCode);
        }
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 16263, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // shouldShowRequestPermissionRationale exists only from API 23, so older releases always
        // get false.
        if (Build.VERSION.SDK_INT >= 23) {
            return this.activity.shouldShowRequestPermissionRationale(permission);
        }
        return false;
    }
}
