package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.os.SystemClock;

/**
 * 片头广告统计：请求时记为有广告，广告展示时记下广告耗时
 */
public class SNStatsPreAdImp extends SNStatsAbs {
    private long adRequestTime;

    void onAdRequest() {
        adRequestTime = SystemClock.elapsedRealtime();
        if (statsBase != null) {
            statsBase.adRequested = true;
        }
        if (playParams != null) {
            playParams.setIsAdRequest("1");
        }
    }

    void onAdShow() {
        if (adRequestTime > 0) {
            long consuming = SystemClock.elapsedRealtime() - adRequestTime;
            if (startPlayBuilder != null) {
                startPlayBuilder.setSdk_requestAdConsuming(consuming);
            }
            if (playParams != null) {
                playParams.setAdShowConsuming(consuming);
            }
        }
    }

    @Override
    void resetData() {
        super.resetData();
        adRequestTime = 0;
    }
}
