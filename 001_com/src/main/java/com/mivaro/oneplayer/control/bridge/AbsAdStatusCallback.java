package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.commonutils.control.model.AdStatsEvent;
import com.mivaro.oneplayer.commonutils.control.model.OutAdInfo;

/**
 * 带广告信息与统计事件的广告回调
 */
public abstract class AbsAdStatusCallback implements IAdStatusCallback {

    public void onShowAdView(OutAdInfo adInfo) {
        onShowAdView();
    }

    public void onStatsEvent(AdStatsEvent event) {
    }
}
