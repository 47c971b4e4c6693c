/*
 * Receives callbacks from the Meizu push SDK and hands the useful ones to listeners kept in static
 * fields of GalveDorManager. Notification clicks and pass-through messages are turned into a
 * YXMessage from their custom payload string and forwarded to the message listener. Registration
 * results go to a separate registration listener as success (with the push id) or failure (with a
 * code and text). Notification arrival and switch status are only logged. The unregister, tag and
 * alias callbacks do nothing.
 */
package com.galvedor.lib.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.galvedor.lib.GalveDorManager;
import com.galvedor.lib.bean.YXMessage;
import com.galvedor.lib.utils.YXLogUtils;
import com.galvedor.lib.utils.YXMessageUtils;

/**
 * 魅族推送接收器
 *
 * 对应魅族推送SDK
 */
public class GalveDorMZReceiver extends MzPushMessageReceiver {

    /**
     * Used as the log tag for every log call in this receiver.
     */
    public static final String TAG = "GalveDorMZReceiver";

    /**
     * 调用PushManager.register(context）方法后，会在此回调
     */
    @Override
    public void onRegister(Context context, String pushId) {

    }

    /**
     * 调用PushManager.unRegister(context）方法后，会在此回调
     */
    @Override
    public void onUnRegister(Context context, boolean code) {

    }

    /**
     * 通知栏消息点击触发该方法
     */
    @Override
    public void onNotificationClicked(Context context, String title, String content, String selfDefineContent) {
         // Each handler checks its inputs first and returns after a warning, so nothing is
         // forwarded when the SDK passes null.
         if (context == null) {
            YXLogUtils.w(TAG, "[onNotificationClicked] 传入 Context 为空");
            return;
        }

        // Only the custom payload is used; title and content are ignored, so a null payload ends
        // the click with no listener call.
        if (selfDefineContent == null) {
            YXLogUtils.w(TAG, "[onNotificationClicked] 传入 message 为空");
            return;
        }

        YXLogUtils.i(TAG, "[onNotificationClicked] 通知栏消息点击事件处理");
        YXMessage yxMessage = YXMessageUtils.initYXMessageFromMeiZu(selfDefineContent);

        // Clicks go to the Meizu message listener held by GalveDorManager, so that listener must be
        // set before notifications can be clicked.
        GalveDorManager.mMZPushMessageReceiver.onNotificationClicked(context, yxMessage);

    }

    /**
     * 收到通知栏消息通知，点击触发onNotificationClicked回调
     */
    @Override
    public void onNotificationArrived(Context context, String title, String content, String selfDefineContent) {

        if (context == null) {
            YXLogUtils.w(TAG, "[onNotificationArrived] 传入 Context 为空");
            return;
        }

        // Arrival is only logged and no listener is called, so the app's listener hears about a
        // notification only once it is clicked.
        if (selfDefineContent == null) {
            YXLogUtils.w(TAG, "[onNotificationArrived] 传入 MiPushMessage 为空");
            return;
        }

        YXLogUtils.i(TAG, "[onNotificationArrived] 通知栏消息 = " + selfDefineContent);

    }

    /**
     * 接收透传消息
     */
    @Override
    public void onMessage(Context context, String message) {

        if (context == null) {
            YXLogUtils.w(TAG, "[onMessage] 传入 Context 为空");
            return;
        }

        if (message == null) {
            YXLogUtils.w(TAG, "[onMessage] 传入 message 为空");
            return;
        }

        YXLogUtils.i(TAG, "[onMessage] 服务端透传消息到达处理");

        // Uses the same conversion as clicks, so the listener gets a YXMessage of the same shape
        // from both paths.
        YXMessage yxMessage = YXMessageUtils.initYXMessageFromMeiZu(message);

        // Pass-through messages go to onMessageReceive on the same listener that receives clicks.
        GalveDorManager.mMZPushMessageReceiver.onMessageReceive(context, yxMessage);

    }

    /**
     * 调用PushManager.unRegister(context）方法后，会在此回调
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus code) {

    }

    /**
     * 调用PushManager.register(context）方法后，会在此回调
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus code) {
        if(context == null){
            YXLogUtils.w(TAG, "[onRegisterStatus] 传入 Context 为空");
            return;
        }

        if (code == null) {
            YXLogUtils.w(TAG, "[onRegisterStatus] 传入 RegisterStatus 为空");
            return;
        }

        // The status code is compared as the string "200", so a code of "200" means success and
        // any other value, including null, takes the failure branch.
        if ("200".equals(code.getCode())) {
            /* 注册成功，获取魅族 PushId */
            if (!TextUtils.isEmpty(code.getPushId())) {
                GalveDorManager.mMZPushRegisterResultReceiver.onPushRegisterSuccess(code.getPushId());
            } else {
                YXLogUtils.w(TAG, "[onRegisterStatus] 魅族 Token 为空");
                // A "200" status with a null or empty push id is reported as a failure with code
                // "-1", so the success callback always gets a non-empty id.
                GalveDorManager.mMZPushRegisterResultReceiver.onPushRegisterFailure(String.valueOf(-1), "魅族 Token 为空");
            }
        } else {
            /* 注册失败 */
            YXLogUtils.w(TAG, "[onRegisterStatus] 注册魅族推送失败，错误码：" + code.getCode() + "错误信息：" + code.getMessage());
            // Other codes are passed to the listener unchanged with the SDK's message; for
            // example, a code of "110" reaches onPushRegisterFailure as "110".
            GalveDorManager.mMZPushRegisterResultReceiver.onPushRegisterFailure(code.getCode(), code.getMessage());
        }

    }

    /**
     * 检测通知栏开关回调
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus code) {

        if (context == null) {
            YXLogUtils.w(TAG, "[onPushStatus] 传入 Context 为空");
            return;
        }

        if (code == null) {
            YXLogUtils.w(TAG, "[onPushStatus] 传入 PushSwitchStatus 为空");
            return;
        }

        // Both branches only log, at warning level, and nothing is forwarded to GalveDorManager.
        if ("200".equals(code.getCode())) {
            /* 设置成功 */
            YXLogUtils.w(TAG, "[onPushStatus] 设置魅族推送成功：通知开关" + code.isSwitchNotificationMessage() + "透传开关：" + code.isSwitchThroughMessage());
        } else {
            /* 设置失败 */
            YXLogUtils.w(TAG, "[onPushStatus] 设置魅族推送失败：" + code.getCode() + "错误信息：" + code.getMessage());
        }

    }

    /**
     * 设置子tags回调
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus code) {

    }


    /**
     * 设置别名回调
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus code) {

    }

}
