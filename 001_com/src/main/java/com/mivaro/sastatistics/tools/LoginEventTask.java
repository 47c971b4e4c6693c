/*
 * Builds a LoginInfo stamped with the environment's current time, the service's sequence value and
 * the login uid, and hands it to StatisticsService.addEvent.
 */
package com.mivaro.sastatistics.tools;

import com.mivaro.sastatistics.entity.BizData;

public final class LoginEventTask implements Runnable {

    final StatisticsService service;
    final String loginUid;

    LoginEventTask(StatisticsService service, String loginUid) {
        this.service = service;
        this.loginUid = loginUid;
    }

    @Override
    public void run() {
        BizData.LoginInfo loginInfo = new BizData.LoginInfo();
        loginInfo.clientTime = service.environment.currentTime();
        loginInfo.sequenceNum = String.valueOf(service.sequence);
        loginInfo.loginUid = loginUid;

        // Type 20 matches the type LoginCache is built with.
        StatisticsService.addEvent(service, 20, loginInfo);
    }
}
