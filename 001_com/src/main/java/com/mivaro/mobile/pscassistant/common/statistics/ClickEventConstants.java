package com.mivaro.mobile.pscassistant.common.statistics;

/**
 * 样机分析点击埋点编号，格式同 ClickEventIds
 */
public final class ClickEventConstants {

    public static final String[] PROTO_ANALYSE_TIP = {"eleid:lsypos060001", "lsyshopid", "roleid"};

    private ClickEventConstants() {
    }
}
