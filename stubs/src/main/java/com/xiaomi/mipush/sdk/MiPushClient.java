/*
 * Stand-in for the Xiaomi push SDK: registering makes this device's RegId once (kept in preferences)
 * and delivers the "register" command result to the app's PushMessageReceiver as a broadcast, as the
 * SDK does. An empty app id or key is answered with a failed result.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, 70000001L, "invalid app id or key", null);
        } else {
            String regId = prefs(context).getString("regId", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs(context).edit().putString("regId", regId).apply();
            }
            result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, null, Collections.singletonList(regId));
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }

    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }
}
