package com.mivaro.mobile.pscassistant.common.statistics;

/**
 * 登录、支付页点击埋点编号，格式同 ClickEventIds
 */
public final class ClickEventCodes {

    public static final String[] LOGIN_CHECK_INFO = {"eleid:lsypos050001", "lsyshopid", "roleid"};
    public static final String[] PAY_DONE = {"eleid:lsypos050002", "lsyshopid", "roleid"};

    private ClickEventCodes() {
    }
}
