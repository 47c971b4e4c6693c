/*
 * Keeps the Application in a static field and passes it to the NetworkKitsConfig singleton, so
 * other code can read it back through getApp.
 */
package com.mivaro.mobile.epa.fingerprintsdk;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.NetworkKits.net.NetworkKitsConfig;

public class AppHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Application app;

    /**
     * Returns null until init has run.
     */
    public static Application getApp() {
        return app;
    }

    public static void init(Application app) {
        if (!PatchProxy.proxy(new Object[]{app}, null, changeQuickRedirect, true, 6872, new Class[]{Application.class}, Void.TYPE).isSupported) {
            AppHolder.app = app;
            NetworkKitsConfig.getInstance().init(app);
        }
    }
}
