package com.mivaro.statistics.beans;

/**
 * 一次 ANR 的报告
 */
public final class AnrDataBean {
    private String timestamp = "";
    private String reportContent = "";

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    @Override
    public String toString() {
        return timestamp + "|" + reportContent;
    }
}
