package com.mivaro.mobile.epa.NetworkKits.net.time;

import android.os.SystemClock;

import java.util.Date;

/**
 * A clock corrected by a reference time once one is known; the device clock until then.
 */
public class NtpClock {
    private static long referenceTime;
    private static long referenceElapsed;

    public static void setReferenceTime(long timeMillis) {
        referenceTime = timeMillis;
        referenceElapsed = SystemClock.elapsedRealtime();
    }

    public static Date getCurrentDate() {
        if (referenceTime == 0) {
            return new Date();
        }
        return new Date(referenceTime + SystemClock.elapsedRealtime() - referenceElapsed);
    }
}
