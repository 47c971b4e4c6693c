/*
 * Stand-in for the Meizu push SDK: the broadcast receiver through which the SDK hands the app its
 * messages and platform answers. A broadcast with action ACTION carries EXTRA_KIND and:
 *   "message"  EXTRA_CONTENT                                   -> onMessage
 *   "clicked" / "arrived"  EXTRA_TITLE, EXTRA_CONTENT, EXTRA_SELF_DEFINE
 *                                                              -> onNotificationClicked / onNotificationArrived
 *   "register_status" / "push_status"  EXTRA_STATUS (RegisterStatus / PushSwitchStatus)
 *                                                              -> onRegisterStatus / onPushStatus
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";
    public static final String EXTRA_KIND = "mz_kind";
    public static final String EXTRA_TITLE = "mz_title";
    public static final String EXTRA_CONTENT = "mz_content";
    public static final String EXTRA_SELF_DEFINE = "mz_self_define";
    public static final String EXTRA_STATUS = "mz_status";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String selfDefine = intent.getStringExtra(EXTRA_SELF_DEFINE);
        if ("message".equals(kind)) {
            onMessage(context, content);
        } else if ("clicked".equals(kind)) {
            onNotificationClicked(context, title, content, selfDefine);
        } else if ("arrived".equals(kind)) {
            onNotificationArrived(context, title, content, selfDefine);
        } else if ("register_status".equals(kind)) {
            RegisterStatus status = (RegisterStatus) intent.getSerializableExtra(EXTRA_STATUS);
            onRegisterStatus(context, status);
            if (status != null) {
                onRegister(context, status.getPushId());
            }
        } else if ("push_status".equals(kind)) {
            onPushStatus(context, (PushSwitchStatus) intent.getSerializableExtra(EXTRA_STATUS));
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    public void onNotificationClicked(Context context, String title, String content, String selfDefineContent) {
    }

    public void onNotificationArrived(Context context, String title, String content, String selfDefineContent) {
    }

    public abstract void onMessage(Context context, String message);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);
}
