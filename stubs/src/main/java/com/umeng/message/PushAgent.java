/*
 * Stand-in for the Umeng push SDK: the device's push agent. Registering makes this device's token
 * once (kept in preferences). Messages come to the app as the SDK's broadcast ACTION_MESSAGE with the
 * message JSON in EXTRA_MESSAGE ({"msg_id", "display_type", "body": {"title", "text", "custom",
 * "after_open"}, "extra": {...}}); EXTRA_CLICKED true hands it to the click handler, otherwise to
 * the message handler. While push is disabled nothing is handed on.
 */
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    public static final String ACTION_MESSAGE = "com.umeng.message.intent.RECEIVE";
    public static final String EXTRA_MESSAGE = "umeng_message";
    public static final String EXTRA_CLICKED = "umeng_clicked";

    private static PushAgent instance;

    private final Context context;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                deliver(c, intent);
            }
        }, new IntentFilter(ACTION_MESSAGE));
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
    }

    void deliver(Context c, Intent intent) {
        if (!prefs().getBoolean("enabled", true)) {
            return;
        }
        try {
            UMessage message = new UMessage(new JSONObject(intent.getStringExtra(EXTRA_MESSAGE)));
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) {
                clickHandler.handleMessage(c, message);
            } else {
                messageHandler.handleMessage(c, message);
            }
        } catch (Exception e) {
            android.util.Log.w("PushAgent", "bad push message: " + e);
        }
    }

    public void setDebugMode(boolean debugMode) {
        // no notification policy in the stand-in
    }

    public void register(IUmengRegisterCallback callback) {
        String token = prefs().getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("token", token).apply();
        }
        callback.onSuccess(token);
    }

    public void onAppStart() {
        prefs().edit().putLong("lastAppStart", System.currentTimeMillis()).apply();
    }

    public String getRegistrationId() {
        return prefs().getString("token", "");
    }

    public void enable(IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", true).apply();
        callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        prefs().edit().putBoolean("enabled", false).apply();
        callback.onSuccess();
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        // no notification policy in the stand-in
    }

    public void setNotificationPlaySound(int playSound) {
        // no notification policy in the stand-in
    }

    public void setNotificationPlayVibrate(int playVibrate) {
        // no notification policy in the stand-in
    }

    public void setMuteDurationSeconds(int seconds) {
        // no notification policy in the stand-in
    }

    public void setDisplayNotificationNumber(int number) {
        // no notification policy in the stand-in
    }

    public void setNotificaitonOnForeground(boolean show) {
        // no notification policy in the stand-in
    }
}
