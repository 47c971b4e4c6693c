package com.mivaro.mobile.common.statistics.pager;

import android.app.Activity;

import com.mivaro.service.ebuy.service.statistics.IPagerStatistics;

/**
 * 页面进入与离开时额外的统计回调。
 */
public interface PagerStatisticsCallback {
    void pagerOnResume(Activity activity, IPagerStatistics pager);

    void pagerOnPause(Activity activity, IPagerStatistics pager);
}
