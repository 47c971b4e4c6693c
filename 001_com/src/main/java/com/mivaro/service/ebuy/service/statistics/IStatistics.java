package com.mivaro.service.ebuy.service.statistics;

import android.app.Activity;

/**
 * 页面统计服务：页面进入（pagerOnResume）与离开（pagerOnPause）。
 */
public interface IStatistics {
    void pagerOnResume(Activity activity, IPagerStatistics pager);

    void pagerOnPause(Activity activity, IPagerStatistics pager);
}
