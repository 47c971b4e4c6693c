package com.mivaro.mobile.epa.paypwdmanager;

import android.content.Context;

import com.mivaro.mobile.epa.kits.AppContextHolder;

/**
 * Application context of the pay password module.
 */
public class AppContext {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
