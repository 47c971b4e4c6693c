/*
 * Records one app launch timing sample: run() stamps the current time, appends an AppLaunchData to
 * the agent's shared appLaunchList, and asks the agent's handler to process message 8 once that
 * list holds more than 100 entries.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.agent.outenum.AppLaunchType;
import com.mivaro.statistics.beans.AppLaunchData;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.TraceLogger;

/**
 * 应用启动耗时（用于多线程）
 */
public final class AppLaunchTask implements Runnable {
    final StatisticsCore agent;
    final String id;
    final long time;
    final AppLaunchType launchType;

    AppLaunchTask(StatisticsCore agent, String id, long time, AppLaunchType launchType) {
        this.agent = agent;
        this.id = id;
        this.time = time;
        this.launchType = launchType;
    }

    @Override
    public void run() {
        AppLaunchData launchData = new AppLaunchData(Codec.currentTime(), id, time, launchType);
        agent.appLaunchList.add(launchData);
        TraceLogger.verbose("setAppLaunchTime", launchData.describe());
        // Strictly greater than 100, so the 101st entry is the first to send the message, and it
        // is sent again on every later add while the size stays above 100.
        if (agent.appLaunchList.size() > 100) {
            agent.getHandler().sendEmptyMessage(8);
        }
    }
}
