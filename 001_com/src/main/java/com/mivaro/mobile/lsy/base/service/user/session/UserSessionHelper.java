package com.mivaro.mobile.lsy.base.service.user.session;

import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;

/**
 * 会话的清理：退出登录时清除账号数据。
 */
public class UserSessionHelper {
    public static void clear() {
        LsyAccountService.getInstance().clear();
    }
}
