package com.mivaro.mobile.lsy.base.sdk;

import com.mivaro.mobile.lsy.base.module.BaseModule;

/**
 * 基础 SDK 的入口：自定义服务即基础模块。
 */
public class MetroSdk {
    public static BaseModule getCustomService() {
        return BaseModule.getInstance();
    }
}
