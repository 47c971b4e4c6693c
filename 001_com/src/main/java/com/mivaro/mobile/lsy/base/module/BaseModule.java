package com.mivaro.mobile.lsy.base.module;

import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;

/**
 * 基础模块：对外给出账号服务（getConfig 同 getAccountService）。
 */
public class BaseModule {
    private static final BaseModule INSTANCE = new BaseModule();

    public static BaseModule getInstance() {
        return INSTANCE;
    }

    public LsyAccountService getAccountService() {
        return LsyAccountService.getInstance();
    }

    public LsyAccountService getConfig() {
        return getAccountService();
    }
}
