package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.control.bridge.adModel.AdClickMsg;
import com.mivaro.oneplayer.control.bridge.adModel.AdCountDownMsg;

/**
 * 广告事件回调
 */
public interface IAdStatusCallback {
    void onStop();

    void onShowAdView();

    void preCountDown(boolean isAudio);

    void onAdPlayerPrepared();

    void onClickAd(AdClickMsg msg);

    void onPreCountDown(AdCountDownMsg msg);

    void onCountDown(AdCountDownMsg msg);
}
