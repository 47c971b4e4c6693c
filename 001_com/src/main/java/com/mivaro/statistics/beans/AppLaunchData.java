package com.mivaro.statistics.beans;

import com.mivaro.statistics.agent.outenum.AppLaunchType;

/**
 * App启动耗时数据
 */
public final class AppLaunchData {
    private final String createTime;
    private final String launchId;
    private final long launchTime;
    private final AppLaunchType launchType;

    public AppLaunchData(String createTime, String launchId, long launchTime, AppLaunchType launchType) {
        this.createTime = createTime;
        this.launchId = launchId == null ? "" : launchId;
        this.launchTime = launchTime;
        this.launchType = launchType;
    }

    @Override
    public String toString() {
        return createTime + "|" + launchType + "|" + launchId + "|" + launchTime;
    }

    public String describe() {
        return "启动类型:" + launchType + ", 启动ID:" + launchId + ", 耗时:" + launchTime + "ms";
    }
}
