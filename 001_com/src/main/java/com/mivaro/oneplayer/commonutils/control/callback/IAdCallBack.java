package com.mivaro.oneplayer.commonutils.control.callback;

import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.control.model.AdCountDownData;
import com.mivaro.oneplayer.commonutils.control.model.AdStatsEvent;
import com.mivaro.oneplayer.commonutils.control.model.ClickMsg;
import com.mivaro.oneplayer.commonutils.control.model.OutAdInfo;

/**
 * 控制层的广告事件
 */
public interface IAdCallBack {
    void onAdPrepared(AdSsaInfo adInfo);

    void onShowAdView(OutAdInfo adInfo);

    void onAdPlayerStart();

    void onAdPlayerPrepared(boolean isAudio);

    void preCountDown(boolean isAudio);

    void onPreCountDown(AdCountDownData data);

    void onCountDown(AdCountDownData data);

    void onClickAd(ClickMsg msg);

    void onStatsEvent(AdStatsEvent event);

    void onStop(AdSsaInfo adInfo);

    /**
     * 空实现，按需覆写
     */
    class SimpleIAdCallBack implements IAdCallBack {
        @Override
        public void onAdPrepared(AdSsaInfo adInfo) {
        }

        @Override
        public void onShowAdView(OutAdInfo adInfo) {
        }

        @Override
        public void onAdPlayerStart() {
        }

        @Override
        public void onAdPlayerPrepared(boolean isAudio) {
        }

        @Override
        public void preCountDown(boolean isAudio) {
        }

        @Override
        public void onPreCountDown(AdCountDownData data) {
        }

        @Override
        public void onCountDown(AdCountDownData data) {
        }

        @Override
        public void onClickAd(ClickMsg msg) {
        }

        @Override
        public void onStatsEvent(AdStatsEvent event) {
        }

        @Override
        public void onStop(AdSsaInfo adInfo) {
        }
    }
}
