package com.mivaro.dnscache;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * DNS 预解析的开关：应用有页面在前台时（onResume）工作，页面都暂停时（onPause）停下。
 */
public class SNDnsProcessor {
    private static final String TAG = "SNDnsProcessor";
    private static int resumed;

    public static synchronized void onResume() {
        resumed++;
        SuningLog.d(TAG, "resume " + resumed);
    }

    public static synchronized void onPause() {
        if (resumed > 0) {
            resumed--;
        }
        SuningLog.d(TAG, "pause " + resumed);
    }
}
