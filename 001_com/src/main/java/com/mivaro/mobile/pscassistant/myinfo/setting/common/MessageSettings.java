package com.mivaro.mobile.pscassistant.myinfo.setting.common;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;

/**
 * 消息提醒设置：接收推送、声音、振动，存在本机，默认都打开
 */
public class MessageSettings {
    private static final String KEY_PUSH = "message_settings_push";
    private static final String KEY_SOUND = "message_settings_sound";
    private static final String KEY_VIBRATION = "message_settings_vibration";

    public static boolean isPushEnabled() {
        return SuningSP.getInstance().getPreferencesVal(KEY_PUSH, true);
    }

    public static void setPushEnabled(boolean enabled) {
        SuningSP.getInstance().putPreferencesVal(KEY_PUSH, enabled);
    }

    public static boolean isSoundEnabled() {
        return SuningSP.getInstance().getPreferencesVal(KEY_SOUND, true);
    }

    public static void setSoundEnabled(boolean enabled) {
        SuningSP.getInstance().putPreferencesVal(KEY_SOUND, enabled);
    }

    public static boolean isVibrationEnabled() {
        return SuningSP.getInstance().getPreferencesVal(KEY_VIBRATION, true);
    }

    public static void setVibrationEnabled(boolean enabled) {
        SuningSP.getInstance().putPreferencesVal(KEY_VIBRATION, enabled);
    }
}
