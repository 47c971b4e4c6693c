/*
 * Stand-in for the IFAA fingerprint SDK's entry: the real SDK talks to the phone's secure
 * fingerprint hardware. This one uses Android's FingerprintManager for the finger and a key pair of
 * its own, kept for the app's lifetime, for the signatures the pay server checks.
 */
package com.zenletra.sdk.b;

import android.content.Context;

import com.zenletra.sdk.c.g;

public class a {
    private static g manager;

    /** The fingerprint manager of the app; null when the device has no fingerprint hardware. */
    public static synchronized g a(Context context, int authType, String extra) {
        if (manager == null && g.hasHardware(context)) {
            manager = new g(context.getApplicationContext());
        }
        return manager;
    }

    /** Signs a server challenge with the device key; "" for no challenge. */
    public static String a(Context context, String challenge) {
        g m = a(context, 1, "");
        return m == null || challenge == null ? "" : m.sign(challenge);
    }
}
