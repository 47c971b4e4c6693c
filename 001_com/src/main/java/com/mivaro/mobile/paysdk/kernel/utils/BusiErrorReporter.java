package com.mivaro.mobile.paysdk.kernel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports a pay interface's business error, in the app's log.
 */
public class BusiErrorReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void report(String businessType, String className, String apiName, String errorCode, String errorMsg,
                              String extra, String level) {
        Log.w("PayBusiError", businessType + " " + className + " " + apiName + " " + errorCode + " " + errorMsg + " " + extra + " " + level);
    }
}
