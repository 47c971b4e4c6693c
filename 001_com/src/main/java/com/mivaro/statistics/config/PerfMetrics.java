package com.mivaro.statistics.config;

/**
 * 性能采集配置：WebView 性能、AJAX 错误、卡顿与 ANR
 */
public class PerfMetrics {
    private boolean enabled = true;
    private boolean ajaxErrorCollectEnabled = true;
    private boolean jankEnabled;
    private boolean anrEnabled;
    /** 卡顿阈值（毫秒） */
    private int jankThreshold = 700;
    /** WebView 性能采集的延迟（毫秒）与采样百分比，交给页面脚本 */
    private int latency = 3000;
    private int percent = 100;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAjaxErrorCollectEnabled() {
        return ajaxErrorCollectEnabled;
    }

    public boolean isJankEnabled() {
        return jankEnabled;
    }

    public boolean isAnrEnabled() {
        return anrEnabled;
    }

    public int getJankThreshold() {
        return jankThreshold;
    }

    public int getLatency() {
        return latency;
    }

    public int getPercent() {
        return percent;
    }
}
