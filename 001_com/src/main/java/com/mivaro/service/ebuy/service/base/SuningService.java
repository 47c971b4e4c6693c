package com.mivaro.service.ebuy.service.base;

import com.mivaro.service.ebuy.SNApplication;

/**
 * 应用级服务：应用启动时 onApplicationCreate，退出时 onApplicationExit。
 */
public abstract class SuningService {

    public void onApplicationCreate(SNApplication application) {
    }

    public void onApplicationExit(SNApplication application) {
    }
}
