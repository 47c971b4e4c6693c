package com.mivaro.mobile.lsy.base.core;

import com.mivaro.mobile.lsy.base.module.BaseModule;
import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;

/**
 * 零售云模块：对外给出的服务即账号服务。
 */
public class LsyModule {
    private static final LsyModule INSTANCE = new LsyModule();

    public static LsyModule getInstance() {
        return INSTANCE;
    }

    public LsyAccountService getServices() {
        return BaseModule.getInstance().getAccountService();
    }
}
