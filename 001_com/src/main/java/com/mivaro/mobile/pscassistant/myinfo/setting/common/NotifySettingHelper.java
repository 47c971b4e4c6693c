package com.mivaro.mobile.pscassistant.myinfo.setting.common;

/**
 * 通知的响铃与振动：取消息提醒设置里的声音与振动开关
 */
public class NotifySettingHelper {

    public static boolean isNotifyRingOn() {
        return MessageSettings.isSoundEnabled();
    }

    public static boolean isNotifyVibrateOn() {
        return MessageSettings.isVibrationEnabled();
    }
}
