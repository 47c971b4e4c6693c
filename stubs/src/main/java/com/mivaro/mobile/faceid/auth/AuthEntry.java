/*
 * Stand-in for the face-id SDK's authentication screens: this stand-in shows none, so closing them
 * does nothing.
 */
package com.mivaro.mobile.faceid.auth;

import android.content.Context;

public class AuthEntry {
    public static void finishAll(Context context) {
    }
}
