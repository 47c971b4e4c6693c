package com.mivaro.statistics.perf;

/**
 * 性能采集配置（同 com.mivaro.statistics.config.PerfMetrics）
 */
public class PerfMetrics extends com.mivaro.statistics.config.PerfMetrics {
}
