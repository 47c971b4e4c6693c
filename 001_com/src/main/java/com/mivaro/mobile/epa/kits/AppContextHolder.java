package com.mivaro.mobile.epa.kits;

import android.content.Context;

/**
 * Holds the application context for the kit views (toasts, progress dialogs) that are shown
 * outside an activity's own context.
 */
public class AppContextHolder {
    private static Context context;

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            context = com.mivaro.mobile.epa.NetworkKits.net.NetworkKitsConfig.getInstance().getContext();
        }
        return context;
    }
}
