package com.mivaro.mobile.study.common.server;

import android.app.Application;

/**
 * 零售学院自己的服务：随应用创建，应用退出时结束。
 */
public abstract class SuningHomeService {

    public void onApplicationCreate(Application application) {
    }

    public void onApplicationExit(Application application) {
    }
}
