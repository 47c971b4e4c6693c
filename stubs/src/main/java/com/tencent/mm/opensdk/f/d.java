/*
 * Stand-in for the WeChat SDK's API factory, under the name the app's share code uses.
 */
package com.tencent.mm.opensdk.f;

import android.content.Context;

public final class d {
    private d() {
    }

    public static a_2 a(Context context, String appId) {
        return new a_2(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }
}
