package com.mivaro.mobile.pscassistant.common.statistics;

/**
 * 奖励金页点击埋点编号（StatisticsTools.setClickEvent 的点击编号）
 */
public final class StatisticsConstants {

    public static final String BONUS_BACK = "lsypos070001";
    public static final String BONUS_GOODS_ITEM = "lsypos070002";
    public static final String BONUS_ID_CERTIFICATION_CLOSE = "lsypos070003";
    public static final String BONUS_ID_CERTIFICATION_CONFIRM = "lsypos070004";
    public static final String BONUS_PRIVACY_AGREE = "lsypos070005";
    public static final String BONUS_PRIVACY_CANCEL = "lsypos070006";
    public static final String BONUS_PRIVACY_PROTOCOL = "lsypos070007";
    public static final String BONUS_SEARCH = "lsypos070008";
    public static final String BONUS_SUGGEST_CERTIFICATION_CLOSE = "lsypos070009";
    public static final String BONUS_SUGGEST_CERTIFICATION_KNOWN = "lsypos070010";
    public static final String BONUS_TO_CERTIFICATION = "lsypos070011";

    private StatisticsConstants() {
    }
}
