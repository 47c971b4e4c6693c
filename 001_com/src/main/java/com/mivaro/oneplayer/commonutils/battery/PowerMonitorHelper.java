package com.mivaro.oneplayer.commonutils.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 记录一次播放期间消耗的电量（百分点）
 */
public class PowerMonitorHelper {
    private static PowerMonitorHelper instance;

    private final Context context;
    private int startLevel = -1;

    private PowerMonitorHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized PowerMonitorHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PowerMonitorHelper(context);
        }
        return instance;
    }

    private int batteryLevel() {
        if (context == null) {
            return -1;
        }
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public void startMonitor() {
        startLevel = batteryLevel();
    }

    public void stopMonitor() {
        startLevel = -1;
    }

    /**
     * @return 开始监测以来消耗的电量百分点，未监测时为"0"
     */
    public String getPowerExpend() {
        int now = batteryLevel();
        if (startLevel < 0 || now < 0) {
            return "0";
        }
        return String.valueOf(Math.max(startLevel - now, 0));
    }
}
