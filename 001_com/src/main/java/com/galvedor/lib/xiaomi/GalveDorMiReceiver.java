/*
 * Bridges Xiaomi push SDK callbacks to the library's own listeners, which are held in static
 * fields on GalveDorManager. Pass-through messages and notification clicks are converted to
 * YXMessage and forwarded to mMiPushMessageReceiver. Registration results are reduced to either a
 * RegId or an error code and reason, then forwarded to mMiPushRegisterResultReceiver. Notification
 * arrivals are only logged, and command results are ignored. Both static listeners are
 * dereferenced without a null check.
 */
package com.galvedor.lib.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.utils.YXLogUtils;
import com.galvedor.lib.utils.YXMessageUtils;

import java.util.List;

/**
 * Description: 小米推送 MessageReceiver 子类
 */
public class GalveDorMiReceiver extends PushMessageReceiver {

    /**
     * Used as the log tag by every warning and debug line in this receiver.
     */
    public static final String TAG = "GalveDorMiReceiver";

    /**
     * 接收服务器透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // Null input is logged and dropped, so neither the converter nor the listener ever sees a
        // null context or message.
        if (context == null) {
            YXLogUtils.w(TAG, "[onReceivePassThroughMessage] 传入 Context 为空");
            return;
        }
        if (miPushMessage == null) {
            YXLogUtils.w(TAG, "[onReceivePassThroughMessage] 传入 MiPushMessage 为空");
            return;
        }

        YXLogUtils.d(TAG, "[onReceivePassThroughMessage] 服务端透传消息到达处理");
        // 将小米推送 MiPushMessage 转换为 YXMessage
        YXMessage yxMessage = YXMessageUtils.initYXMessageFromMi(miPushMessage);
        // 回调消息接收处理方法
        GalveDorManager.mMiPushMessageReceiver.onMessageReceive(context, yxMessage);
    }

    /**
     * 接收通知消息的点击事件
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Clicks follow the same convert-then-forward path as pass-through messages but call
        // onNotificationClicked instead of onMessageReceive.
        if (context == null) {
            YXLogUtils.w(TAG, "[onNotificationMessageClicked] 传入 Context 为空");
            return;
        }
        if (miPushMessage == null) {
            YXLogUtils.w(TAG, "[onNotificationMessageClicked] 传入 MiPushMessage 为空");
            return;
        }

        YXLogUtils.d(TAG, "[onNotificationMessageClicked] 通知栏消息点击事件处理");
        // 将小米推送 MiPushMessage 转换为 YXMessage
        YXMessage yxMessage = YXMessageUtils.initYXMessageFromMi(miPushMessage);
        // 回调消息被点击方法
        GalveDorManager.mMiPushMessageReceiver.onNotificationClicked(context, yxMessage);
    }

    /**
     * 接收通知消息到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        if (context == null) {
            YXLogUtils.w(TAG, "[onNotificationMessageArrived] 传入 Context 为空");
            return;
        }
        if (miPushMessage == null) {
            YXLogUtils.w(TAG, "[onNotificationMessageArrived] 传入 MiPushMessage 为空");
            return;
        }

        // Arrival is only logged and not forwarded, so listeners hear about a notification message
        // only when it is clicked.
        YXLogUtils.d(TAG, "[onNotificationMessageArrived] 通知栏消息 = " + miPushMessage.toString());
    }

    /**
     * 接收客户端向服务器发送命令消息后返回的响应
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {}

    /**
     * 接收客户端向服务器注册命令消息后返回的响应
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (context == null) {
            YXLogUtils.w(TAG, "[onReceiveRegisterResult] 传入 Context 为空");
            return;
        }
        // A null command message returns early without calling either listener, so the
        // registration listener receives no result at all in this case.
        if (miPushCommandMessage == null) {
            YXLogUtils.w(TAG, "[onReceiveRegisterResult] 传入 MiPushMessage 为空");
            return;
        }

        String command = miPushCommandMessage.getCommand();
        long resultCode = miPushCommandMessage.getResultCode();
        // Success requires both the "register" command and result code 0. Any other pair is
        // reported as a failure using the SDK's own code and reason; for example, code 5 becomes
        // the string "5".
        if ("register".equals(command) && resultCode == 0L) {
            // 获取小米返回的 RegId
            String regId = null;
            List<String> commandArguments = miPushCommandMessage.getCommandArguments();
            // The RegId is taken from the first command argument. A null or empty argument list
            // leaves regId null.
            if (commandArguments != null && commandArguments.size() > 0) {
                regId = commandArguments.get(0);
            }
            // A null or empty RegId is treated as a failure with the fixed code "-1", even though
            // the SDK reported success.
            if (!TextUtils.isEmpty(regId)) {
                YXLogUtils.d(TAG, "[onReceiveRegisterResult] 小米 RegId = " + regId);
                // 回调注册成功接口
                GalveDorManager.mMiPushRegisterResultReceiver.onPushRegisterSuccess(regId);
            } else {
                // 回调注册失败接口
                GalveDorManager.mMiPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "小米 RegId 为空");
            }
        } else {
            // 回调注册失败接口
            GalveDorManager.mMiPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(resultCode), miPushCommandMessage.getReason());
        }
    }
}
