package com.mivaro.mobile.epa.NetworkKits.net.util;

import com.mivaro.mobile.epa.NetworkKits.net.time.NtpClock;

import java.util.Date;

/**
 * The current date as the kit's clock gives it.
 */
public class NetDateUtils {

    public static Date getCurrentDate() {
        return NtpClock.getCurrentDate();
    }
}
