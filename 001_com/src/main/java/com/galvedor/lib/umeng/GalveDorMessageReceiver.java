package com.galvedor.lib.umeng;

import android.app.Notification;
import android.content.Context;

import com.galvedor.lib.bean.YXMessage;

/**
 * 友盟推送消息回调
 */
public interface GalveDorMessageReceiver {

    /** 自定义消息到达 */
    void onMessageReceive(Context context, YXMessage message);

    /** 自定义通知栏，返回 null 时使用默认通知 */
    Notification onNotification(Context context, YXMessage message);

    /** 通知的自定义点击事件 */
    void onActionReceive(Context context, YXMessage message);
}
