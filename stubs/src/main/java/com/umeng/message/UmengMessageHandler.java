/*
 * Stand-in for the Umeng push SDK: handles a message that arrived. A custom message goes to
 * dealWithCustomMessage; any other is shown as the notification that getNotification builds.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    static final String CHANNEL_ID = "umeng_push";

    public void handleMessage(Context context, UMessage message) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(message.display_type)) {
            dealWithCustomMessage(context, message);
            return;
        }
        Notification notification = getNotification(context, message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) {
            manager.notify(message.msg_id.hashCode(), notification);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public Notification getNotification(Context context, UMessage message) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setContentTitle(message.title)
                .setContentText(message.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .build();
    }
}
