package com.mivaro.mobile.common.statistics.pager;

/**
 * 持有登记的页面统计回调；没有登记时为 null，页面统计只走统计服务。
 */
public class PagerStatisticsManager {
    private static final PagerStatisticsManager INSTANCE = new PagerStatisticsManager();
    private PagerStatisticsCallback callback;

    public static PagerStatisticsManager getInstance() {
        return INSTANCE;
    }

    public PagerStatisticsCallback getCallback() {
        return callback;
    }

    public void setCallback(PagerStatisticsCallback callback) {
        this.callback = callback;
    }
}
