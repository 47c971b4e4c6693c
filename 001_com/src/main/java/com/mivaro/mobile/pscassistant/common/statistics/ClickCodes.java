package com.mivaro.mobile.pscassistant.common.statistics;

/**
 * 设置页点击埋点编号，格式同 ClickEventIds
 */
public final class ClickCodes {

    public static final String[] SETTING_ABOUT = {"eleid:lsypos040001", "lsyshopid", "roleid"};
    public static final String[] SETTING_CHANGE_PASSWORD = {"eleid:lsypos040002", "lsyshopid", "roleid"};
    public static final String[] SETTING_EXIT_LOGIN = {"eleid:lsypos040003", "lsyshopid", "roleid"};
    public static final String[] SETTING_LOGOUT_CANCEL = {"eleid:lsypos040004", "lsyshopid", "roleid"};
    public static final String[] SETTING_LOGOUT_CONFIRM = {"eleid:lsypos040005", "lsyshopid", "roleid"};
    public static final String[] SETTING_MESSAGE = {"eleid:lsypos040006", "lsyshopid", "roleid"};
    public static final String[] SETTING_PAGE_EXIT = {"eleid:lsypos040007", "lsyshopid", "roleid"};

    private ClickCodes() {
    }
}
