package com.mivaro.mobile.pscassistant.common.statistics.click;

import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;

/**
 * 列表项点击的埋点：位置（从 1 起）、页面、模块与元素编号
 */
public class ClickStatisticsHelper {

    public static void recordClick(int position, String pageId, String modId, String eleId) {
        StatisticsToolsUtil.setClickEvent(new String[]{"pageid:" + pageId, "modid:" + modId, "eleid:" + eleId + (position + 1),
                "lsyshopid", "roleid"});
    }
}
