package com.mivaro.mobile.ucwv.utils.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.mivaro.mobile.ucwv.plugin.CallbackContext;

/**
 * 网页的摇一摇：startShake 后监听加速度，摇动（加速度超过阈值，两次之间至少 1 秒）时回调网页 "shake"；
 * stopShake 停止监听。
 */
public class ShakeApiForJS implements SensorEventListener {
    private static final float THRESHOLD = 15f;
    private static final long INTERVAL = 1000;

    private final SensorManager sensorManager;
    private final CallbackContext callbackContext;
    private long lastShake;

    public ShakeApiForJS(Context context, CallbackContext callbackContext) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.callbackContext = callbackContext;
    }

    public void startShake() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stopShake() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        if ((Math.abs(x) > THRESHOLD || Math.abs(y) > THRESHOLD || Math.abs(z) > THRESHOLD) && now - lastShake > INTERVAL) {
            lastShake = now;
            callbackContext.success("shake");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
