/*
 * Adapts a plain Context to PermissionContext for callers that hold no Activity. Starting a screen
 * adds FLAG_ACTIVITY_NEW_TASK. Starting one for a result throws UnsupportedOperationException
 * unless a patch handles the call. The rationale query reaches the PackageManager by reflection.
 * As with the Activity adapter, each method defers to PatchProxy first.
 */
package com.mivaro.mobile.permission.context;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

@SuppressWarnings("all")
public class ContextPermissionContext extends PermissionContext {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public ContextPermissionContext(Context context) {
        this.context = context;
    }


    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void launchActivity(Intent launchIntent) {
        if (!PatchProxy.proxy(new Object[]{launchIntent}, this, changeQuickRedirect, false, 16264, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK in order to start an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The addFlags call changes the caller's own Intent, so the flag is still set on it
            // after this method returns.
            this.context.startActivity(launchIntent);
        }
    }

    @Override
    public void launchActivityForResult(Intent launchIntent, int requestCode) {
        if (!PatchProxy.proxy(new Object[]{launchIntent, new Integer(requestCode)}, this, changeQuickRedirect, false, 16265, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // A plain Context has no onActivityResult to receive a result, so callers that need
            // one must use an Activity-backed context.
            throw new UnsupportedOperationException("Unsupported operation.");
        }
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{permission}, this, changeQuickRedirect, false, 16266, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (Build.VERSION.SDK_INT >= 23) {
            PackageManager pm = this.context.getPackageManager();
            Class cls = pm.getClass();
            try {
                // The method is looked up by name at run time on the PackageManager's concrete
                // class. A failed lookup, a failed invocation or a null result, which fails on
                // unboxing, all land in the catch and yield false.
                Method m1 = cls.getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
                if (!m1.isAccessible()) {
                    m1.setAccessible(true);
                }
                return ((Boolean) m1.invoke(pm, new Object[]{permission})).booleanValue();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
