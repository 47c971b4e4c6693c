/*
 * Sends key and value data as a custom event when the network is available, then reports the
 * outcome to a callback. The event is wrapped as BizData type 13 and sent with device, system and
 * app info through the service's HttpSender. The callback is first stored on the service's shared
 * sendCallback field and is invoked from there, so it receives false whenever the network check
 * fails.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.entity.BizData;
import com.mivaro.sastatistics.entity.SysData;
import com.mivaro.sastatistics.http.HttpSender;
import com.mivaro.sastatistics.http.NetworkUtils2;
import com.mivaro.sastatistics.http.SendResultCallback;

import java.util.Map;

public final class AntiCheatUploadTask implements Runnable {

    final StatisticsService service;

    /** 标签 */
    final String tag;

    /** 回调 */
    final SendResultCallback callback;

    /** 防刷数据key */
    final String[] keys;

    /** 防刷数据values */
    final String[] values;

    final String viewType;

    AntiCheatUploadTask(StatisticsService service, String tag, SendResultCallback callback, String[] keys, String[] values, String viewType) {
        this.service = service;
        this.tag = tag;
        this.callback = callback;
        this.keys = keys;
        this.values = values;
        this.viewType = viewType;
    }

    @Override
    public void run() {
        Logger.log("StatisticsService", "upload anti cheat(" + tag + ") start");

        boolean result = false;
        // The later null check reads this shared field, so a null callback passed in means no
        // report is made.
        service.sendCallback = callback;

        HttpSender sender = service.httpSender;
        if (NetworkUtils2.isAvailable(service.networkState)) {

            Map<String, String> info = ParamMapBuilder.build(keys, values);
            BizData.CustomEventInfo event = StatisticsService.createCustomEvent(service, viewType, info, null);

            BizData data = new BizData(13, event);
            SysData sysData = service.sysDataProvider.getSysData();

            // result is whatever sender.send returns, and no retry happens here.
            result = sender.send(service.environment.getDeviceInfo(), sysData, data, service.environment.getAppInfo());
        }

        if (service.sendCallback != null) {
            // A null tag is reported as "".
            service.sendCallback.sendResultCallback(result, tag == null ? "" : tag);
        }

        Logger.log("StatisticsService", "upload anti cheat end");
    }
}
