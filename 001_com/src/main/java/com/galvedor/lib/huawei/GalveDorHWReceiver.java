/*
 * Handles Huawei push callbacks for token delivery, pass-through data messages, notification
 * opening and connection state. The token is written to preferences through YXDeviceUtils before
 * it is passed on, and message payloads are turned into a YXMessage by YXMessageUtils before
 * reaching the receiver. The receivers are static fields on GalveDorManager, so they must be
 * assigned before HMS delivers events.
 */
package com.galvedor.lib.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.utils.YXDeviceUtils;
import com.galvedor.lib.utils.YXLogUtils;
import com.galvedor.lib.utils.YXMessageUtils;

/**
 * Forwards HMS push callbacks to the static receivers on GalveDorManager; when a receiver is null
 * the event is only logged.
 */
public class GalveDorHWReceiver extends PushReceiver {

    public static final String TAG = "GalveDorHWReceiver";

    /**
     * 获取服务端华为 Token
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {

        YXLogUtils.i(TAG, "[onToken] 获取服务端华为 Token = " + token);
        YXLogUtils.i(TAG, "[onToken] 获取服务端华为 extras = " + extras);

        // Saved before the receiver check, so the token is kept even when no registration receiver
        // is set.
        YXDeviceUtils.saveHuaWeiTokenToPref(context, token);

        if (GalveDorManager.mHWPushRegisterResultReceiver == null) {
            YXLogUtils.w(TAG, "[onToken] 传入 GalveDorManager.mHWPushRegisterResultReceiver 为空");
        } else{
            GalveDorManager.mHWPushRegisterResultReceiver.onPushRegisterSuccess(token);
        }
    }

    /**
     * 获取服务端自定义透传消息
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        YXLogUtils.i(TAG, "[onPushMsg] 获取服务端自定义透传消息处理");

        try {
            // Decoding failures, parse failures in YXMessageUtils and exceptions thrown by the
            // receiver all land in the catch below and are only logged.
            String content = new String(msg, "UTF-8");
            YXLogUtils.i(TAG, "[onPushMsg] 获取服务端自定义透传消息 content = " + content);

            YXMessage message = YXMessageUtils.initYXMessageFromHuaWei(content);
            if (GalveDorManager.mHWPushMessageReceiver == null) {
                YXLogUtils.w(TAG, "[onPushMsg] 传入 GalveDorManager.mHWPushMessageReceiver 为空");
            } else {
                GalveDorManager.mHWPushMessageReceiver.onMessageReceive(context, message);
            }

        } catch (Exception e) {
            YXLogUtils.w(TAG, "[onPushMsg] 获取服务端自定义透传消息失败：" + e);
        }
        // Returns false on every path, whether or not the message was delivered.
        return false;
    }

    /**
     * 获取服务端通知栏消息点击事件处理
     */
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        YXLogUtils.i(TAG, "[onEvent] 获取服务端通知栏消息点击事件处理");

        // Calling equals on the constant avoids a null check on event.
        if (Event.NOTIFICATION_OPENED.equals(event) ||
                Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing key yields 0, which the next check treats as no notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            String content = (String)extras.get("pushMsg");

            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }

            YXLogUtils.i(TAG, "[onEvent] 获取服务端通知栏消息 content = " + content);

            // 通知透传消息字段
            YXMessage message = YXMessageUtils.initYXMessageFromHuaWei(content);

            if (GalveDorManager.mHWPushMessageReceiver == null) {
                YXLogUtils.w(TAG, "[onEvent] 传入 GalveDorManager.mHWPushMessageReceiver 为空");
                // Returning here means super.onEvent is not called for this open or click event
                // when no receiver is set.
                return;
            } else {
                GalveDorManager.mHWPushMessageReceiver.onNotificationClicked(context, message);
            }
        }

        // Reached for every other event type, and for open or click events once the receiver has
        // been notified.
        super.onEvent(context, event, extras);
    }

    /**
     * 获取Push连接状态
     */
    @Override
    public void onPushState(Context context, boolean pushState) {
        YXLogUtils.i(TAG, "[onPushState] Push连接状态为:" + pushState);
    }
}
