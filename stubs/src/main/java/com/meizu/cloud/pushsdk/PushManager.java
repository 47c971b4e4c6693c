/*
 * Stand-in for the Meizu push SDK: registering makes this device's push id once (kept in
 * preferences) and delivers a RegisterStatus to the app's MzPushMessageReceiver as a broadcast, as the
 * SDK does. An empty app id or key is answered with a failed status.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import java.util.UUID;

public class PushManager {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mzpush_standin", Context.MODE_PRIVATE);
    }

    public static void register(Context context, String appId, String appKey) {
        RegisterStatus status;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            status = new RegisterStatus("110000", "invalid app id or key", null);
        } else {
            String pushId = prefs(context).getString("pushId", null);
            if (pushId == null) {
                pushId = UUID.randomUUID().toString().replace("-", "");
                prefs(context).edit().putString("pushId", pushId).apply();
            }
            status = new RegisterStatus(BasicPushStatus.SUCCESS_CODE, "", pushId);
        }
        Intent intent = new Intent(MzPushMessageReceiver.ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MzPushMessageReceiver.EXTRA_KIND, "register_status");
        intent.putExtra(MzPushMessageReceiver.EXTRA_STATUS, status);
        context.sendBroadcast(intent);
    }

    public static String getPushId(Context context) {
        return prefs(context).getString("pushId", null);
    }
}
