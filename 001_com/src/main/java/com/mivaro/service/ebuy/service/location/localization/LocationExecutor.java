package com.mivaro.service.ebuy.service.location.localization;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

/**
 * 发起一次定位：向系统的网络或 GPS 定位取一次位置交给监听；timeout 毫秒内没有结果时向 handler 发出
 * 消息 2（定位超时）。没有可用的定位（未授权或没有定位源）时 start 返回 false。
 */
public class LocationExecutor {
    public static final int MSG_TIMEOUT = 2;
    private static final String TAG = "LocationExecutor";

    private final LocationManager locationManager;
    private LocationListener current;
    private Handler timeoutHandler;

    public LocationExecutor(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean start(final AMapLocationListener listener, Handler handler, int timeout) {
        stop();
        if (locationManager == null) {
            return false;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            return false;
        }
        current = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stop();
                listener.onLocationChanged(new AMapLocation(location));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        };
        try {
            locationManager.requestSingleUpdate(provider, current, Looper.getMainLooper());
        } catch (SecurityException e) {
            SuningLog.w(TAG, "no location permission");
            current = null;
            return false;
        }
        timeoutHandler = handler;
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeout);
        return true;
    }

    public void stop() {
        if (current != null) {
            locationManager.removeUpdates(current);
            current = null;
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(MSG_TIMEOUT);
            timeoutHandler = null;
        }
    }
}
