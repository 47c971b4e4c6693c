/*
 * Wraps the info and ext maps in a PlayInfo with the current time, and passes it to
 * StatisticsService.addEvent under the type chosen at construction.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.entity.BizData;

import java.util.Map;

public final class PlayEventTask implements Runnable {

    final StatisticsService service;
    final Map info;
    final Map ext;
    final int type;

    PlayEventTask(StatisticsService service, Map info, Map ext, int type) {
        this.service = service;
        this.info = info;
        this.ext = ext;
        this.type = type;
    }

    @Override
    public void run() {
        BizData.PlayInfo playInfo = new BizData.PlayInfo();
        playInfo.info = info;
        playInfo.ext = ext;
        // The id is the service's current sequence value as text; it is read here, not advanced.
        playInfo.id = String.valueOf(service.sequence);
        playInfo.clientTime = service.environment.currentTime();
        // The view type comes from StatisticsService.resolveViewType applied to ext, with "native"
        // passed as the second argument.
        playInfo.viewtp = StatisticsService.resolveViewType(ext, "native");

        StatisticsService.addEvent(service, type, playInfo);
    }
}
