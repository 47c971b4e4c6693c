/*
 * Records a registration string as a RegisterInfo with the current time and sequence value, and
 * passes it to StatisticsService.addEvent as type 4, the type RegisterCache uses.
 */
package com.mivaro.sastatistics.tools;

import android.text.TextUtils;

import com.mivaro.sastatistics.entity.BizData;

public final class RegisterEventTask implements Runnable {

    final StatisticsService service;
    final String registration;

    RegisterEventTask(StatisticsService service, String registration) {
        this.service = service;
        this.registration = registration;
    }

    @Override
    public void run() {
        Logger.log("StatisticsService", "register event start");

        // A null or empty registration adds nothing, and the end log line is skipped too, so only
        // the start line appears.
        if (!TextUtils.isEmpty(registration)) {
            BizData.RegisterInfo registerInfo = new BizData.RegisterInfo();
            registerInfo.clientTime = service.environment.currentTime();
            registerInfo.registration = registration;
            registerInfo.sequenceNum = String.valueOf(service.sequence);

            StatisticsService.addEvent(service, 4, registerInfo);

            Logger.log("StatisticsService", "register event end");
        }
    }
}
