/*
 * Stand-in for the WeChat SDK's API object, under the name the app's share code uses. There is no
 * WeChat client to hand a share to: a request is answered as the SDK does, true when the app is
 * registered and the WeChat client is installed on the device (it is then counted as sent and kept
 * in SENT, newest last), false otherwise.
 */
package com.tencent.mm.opensdk.f;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<com.tencent.mm.opensdk.d.d.a_2> SENT = new ArrayList<>();
    private static final String CLIENT = "com.tencent.mm";
    private final Context context;
    private boolean registered;

    a_2(Context context) {
        this.context = context;
    }

    /** Registers the app with its WeChat app id. */
    public boolean a(String appId) {
        registered = appId != null;
        return registered;
    }

    /** Whether the WeChat client is installed. */
    public boolean a() {
        try {
            context.getPackageManager().getPackageInfo(CLIENT, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends a request to the WeChat client. */
    public boolean a(com.tencent.mm.opensdk.d.d.a_2 request) {
        if (!registered || request == null || request.c == null || !a()) {
            return false;
        }
        SENT.add(request);
        return true;
    }
}
