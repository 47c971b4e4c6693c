package com.mivaro.service.ebuy.service.statistics;

/**
 * 统计服务的入口：行为分析（SA）与性能（CT）两个页面统计服务。
 */
public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private final PageStatistics saStatistics = new PageStatistics("SA");
    private final PageStatistics ctStatistics = new PageStatistics("CT");

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public ISAStatistics getSAStatistics() {
        return saStatistics;
    }

    public IStatistics getCTStatistics() {
        return ctStatistics;
    }
}
