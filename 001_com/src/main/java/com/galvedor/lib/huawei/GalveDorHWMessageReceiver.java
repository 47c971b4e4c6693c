package com.galvedor.lib.huawei;

import android.content.Context;

import com.galvedor.lib.bean.YXMessage;

/**
 * 厂商推送消息回调
 */
public interface GalveDorHWMessageReceiver {

    /** 透传消息到达 */
    void onMessageReceive(Context context, YXMessage message);

    /** 通知栏消息被点击 */
    void onNotificationClicked(Context context, YXMessage message);
}
