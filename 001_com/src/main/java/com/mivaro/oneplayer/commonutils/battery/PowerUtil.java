package com.mivaro.oneplayer.commonutils.battery;

import android.content.Context;
import android.os.PowerManager;

/**
 * 播放期间保持屏幕常亮的唤醒锁
 */
public class PowerUtil {
    private static PowerManager.WakeLock wakeLock;

    public static synchronized void acquireWakeLock(Context context) {
        if (context == null) {
            return;
        }
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                return;
            }
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "oneplayer:play");
            wakeLock.setReferenceCounted(false);
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public static synchronized void releaseWakeLock(Context context) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
