package com.mivaro.service.ebuy.service.statistics;

/**
 * 参与页面统计的页面：是否统计、统计名、进入与离开时的上报，以及页面的统计数据。
 */
public interface IPagerStatistics {
    boolean isPagerStatisticsEnable();

    String getPagerStatistics();

    void pagerStatisticsOnResume();

    void pagerStatisticsOnPause();

    StatisticsData getPageStatisticsData();
}
