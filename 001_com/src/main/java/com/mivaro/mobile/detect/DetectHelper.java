package com.mivaro.mobile.detect;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.mivaro.mmds.Collector;
import com.mivaro.mmds.EventCollector;
import com.mivaro.mmds.EventRecord;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 风控采集：把设备号、场景与最近的用户操作打包（Base64 文本），随登录等请求发给服务器。
 */
public class DetectHelper {

    public static String getDetect(Context context, Collector.SCENE scene) {
        StringBuilder sb = new StringBuilder();
        String deviceId = null;
        if (context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        sb.append("scene=").append(scene == null ? "" : scene.name());
        sb.append("&device=").append(deviceId == null ? "" : deviceId);
        List<EventRecord> events = EventCollector.getInstance().getEvents();
        sb.append("&events=");
        for (int i = 0; i < events.size(); i++) {
            if (i > 0) {
                sb.append(';');
            }
            sb.append(events.get(i));
        }
        return Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
