package com.mivaro.mobile.pscassistant.common.statistics;

/**
 * 奖励金页点击埋点编号，格式同 ClickEventIds
 */
public final class StatisticsConstants {

    public static final String[] BONUS_BACK = {"eleid:lsypos070001", "lsyshopid", "roleid"};
    public static final String[] BONUS_GOODS_ITEM = {"eleid:lsypos070002", "lsyshopid", "roleid"};
    public static final String[] BONUS_ID_CERTIFICATION_CLOSE = {"eleid:lsypos070003", "lsyshopid", "roleid"};
    public static final String[] BONUS_ID_CERTIFICATION_CONFIRM = {"eleid:lsypos070004", "lsyshopid", "roleid"};
    public static final String[] BONUS_PRIVACY_AGREE = {"eleid:lsypos070005", "lsyshopid", "roleid"};
    public static final String[] BONUS_PRIVACY_CANCEL = {"eleid:lsypos070006", "lsyshopid", "roleid"};
    public static final String[] BONUS_PRIVACY_PROTOCOL = {"eleid:lsypos070007", "lsyshopid", "roleid"};
    public static final String[] BONUS_SEARCH = {"eleid:lsypos070008", "lsyshopid", "roleid"};
    public static final String[] BONUS_SUGGEST_CERTIFICATION_CLOSE = {"eleid:lsypos070009", "lsyshopid", "roleid"};
    public static final String[] BONUS_SUGGEST_CERTIFICATION_KNOWN = {"eleid:lsypos070010", "lsyshopid", "roleid"};
    public static final String[] BONUS_TO_CERTIFICATION = {"eleid:lsypos070011", "lsyshopid", "roleid"};

    private StatisticsConstants() {
    }
}
