package com.mivaro.oneplayer.control.control.own.ad;

import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;

/**
 * 控制层对一个广告位的控制
 */
public interface IAdControl {

    /**
     * 请求并准备广告，准备好后等待continueAd/resumeAd
     */
    void startAd(AdParam adParam, AdListener listener);

    /**
     * 请求广告，准备好后立即播放
     */
    void start(AdParam adParam, AdListener listener);

    void pauseAd();

    void resumeAd();

    void stopAd(int errType);

    void destroy(int reason);

    void reset();

    boolean isAdPlaying();

    boolean isAdEnd();

    AdSsaInfo getAdSsaInfo();

    void onAdError(int errCode);

    void onClickAdResult(boolean isClickThrough, int clickCode);

    /**
     * 用户点击了正在播放的广告
     */
    void clickAd();

    /**
     * 广告过程回调
     */
    interface AdListener {
        void onAdPrepared();

        void onAdStart();

        void onLastAdWillEnd();

        void onAdFinish();
    }

    /**
     * 空实现，按需覆写
     */
    class SimpleAdListener implements AdListener {
        @Override
        public void onAdPrepared() {
        }

        @Override
        public void onAdStart() {
        }

        @Override
        public void onLastAdWillEnd() {
        }

        @Override
        public void onAdFinish() {
        }
    }
}
