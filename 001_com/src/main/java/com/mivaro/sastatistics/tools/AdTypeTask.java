/*
 * Copies the "adtype" entry of a parameter map into the service's shared adTypeMap when that entry
 * holds text.
 */
package com.mivaro.sastatistics.tools;

import android.text.TextUtils;

import java.util.Map;

public final class AdTypeTask implements Runnable {

    final StatisticsService service;
    final Map params;

    AdTypeTask(StatisticsService service, Map params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public void run() {
        String adType = (String) params.get("adtype");
        // A missing, null or empty value leaves any earlier "adtype" entry in adTypeMap as it was.
        if (!TextUtils.isEmpty(adType)) {
            service.adTypeMap.put("adtype", adType);
        }
    }
}
