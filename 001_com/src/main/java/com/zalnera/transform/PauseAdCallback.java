package com.zalnera.transform;

import com.mivaro.oneplayer.control.bridge.AbsAdStatusCallback;
import com.mivaro.oneplayer.control.bridge.adModel.AdClickMsg;
import com.mivaro.oneplayer.control.bridge.adModel.AdCountDownMsg;
import com.zalnera.videoplayer.BasePlayerStatusListener;
import com.zalnera.videoplayer.PPTVView;

/**
 * 把暂停广告事件转给PPTVView的监听
 */
public class PauseAdCallback extends AbsAdStatusCallback {
    private final PPTVView view;
    private BasePlayerStatusListener listener;

    public PauseAdCallback(PPTVView view) {
        this.view = view;
    }

    public void setStatusListener(BasePlayerStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStop() {
        if (listener != null) {
            listener.onPauseAdFinished();
        }
    }

    @Override
    public void onShowAdView() {
        if (listener != null) {
            listener.onPauseAdShow();
        }
    }

    @Override
    public void preCountDown(boolean isAudio) {
    }

    @Override
    public void onAdPlayerPrepared() {
    }

    @Override
    public void onClickAd(AdClickMsg msg) {
        if (listener != null && msg != null) {
            listener.onAdClick(msg.getClickUrl());
        }
    }

    @Override
    public void onPreCountDown(AdCountDownMsg msg) {
    }

    @Override
    public void onCountDown(AdCountDownMsg msg) {
    }
}
