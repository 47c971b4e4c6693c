package com.mivaro.mobile.paysdk;

import android.content.Context;

import com.mivaro.mobile.epa.kits.AppContextHolder;

/**
 * The first cashier's tie to its host: the application context.
 */
public class CashierApplication {

    public static Context getInstance() {
        return AppContextHolder.getContext();
    }
}
