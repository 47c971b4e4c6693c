/*
 * Gives the current time from one of three sources: the NTP clock when SessionManager enables it,
 * otherwise the last server time plus the time elapsed since that sync, otherwise the device
 * clock. setServerTime must run first for the server-based path, and its static state is shared by
 * all callers.
 */
package com.mivaro.mobile.paysdk.kernel.utils.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.mivaro.mobile.epa.NetworkKits.net.time.NtpClock;
import com.mivaro.mobile.epa.NetworkKits.net.util.DateParser;
import com.mivaro.mobile.paysdk.kernel.SessionManager;

import java.util.Date;

/**
 * Date 与服务器时间同步的问题.
 *
 */
public class ServerTime {

    private static Date serverDate;
    private static long syncElapsedRealtime;

    /**
     * Empty input is ignored, which keeps any earlier sync.
     */
    public static void setServerTime(String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return;
        }
        serverDate = DateParser.parse(serverTime);
        syncElapsedRealtime = SystemClock.elapsedRealtime();
    }

    public static boolean isSynced() {
        return (serverDate != null && syncElapsedRealtime != 0);
    }

    public static Date getCurrentTime() {
        if (SessionManager.isNtpTimeEnabled()) {
            return NtpClock.getCurrentDate();
        } else if (isSynced()) {
            Date d = new Date();
            // elapsedRealtime counts from boot and ignores wall-clock changes, so a sync 5000 ms
            // ago yields serverDate plus 5000 ms.
            d.setTime(serverDate.getTime() + (SystemClock.elapsedRealtime() - syncElapsedRealtime));
            return d;
        } else {
            return new Date();
        }
    }
}
