/*
 * Stand-in for the POS terminal SDK: looks up the terminal's system services by name. There is no
 * terminal here; both names answer the stand-in device (PosDeviceStandIn).
 */
package com.landicorp.android.eptapi.service;

import android.os.IBinder;

public class ServiceLookup {

    public static IBinder getService(String name) {
        if ("masterCtlService".equals(name) || "masterCtlService_extend".equals(name)) {
            return PosDeviceStandIn.getInstance();
        }
        return null;
    }
}
