package com.mivaro.service.ebuy.service.statistics;

/**
 * 行为分析的页面统计服务。
 */
public interface ISAStatistics extends IStatistics {
}
