package com.mivaro.mobile.paysdk.kernel;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import java.util.ArrayList;
import java.util.List;

/**
 * The kernel's own screens (the password change guide), closed together when a kernel flow ends.
 */
public class PayKernelManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PayKernelManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized PayKernelManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909104, new Class[]{}, PayKernelManager.class);
        if (proxyResult.isSupported) {
            return (PayKernelManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new PayKernelManager();
        }
        return instance;
    }

    public void add(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 909105, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activities.add(activity);
    }

    public void remove(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 909106, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        activities.remove(activity);
    }

    /** Closes every kernel screen still open. */
    public void finish() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909107, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
