package com.zalnera.transform;

import com.mivaro.oneplayer.control.bridge.AbsAdStatusCallback;
import com.mivaro.oneplayer.control.bridge.adModel.AdClickMsg;
import com.mivaro.oneplayer.control.bridge.adModel.AdCountDownMsg;
import com.zalnera.videoplayer.BasePlayerStatusListener;
import com.zalnera.videoplayer.PPTVView;

/**
 * 把前贴广告事件转给PPTVView的监听
 */
public class PreAdCallback extends AbsAdStatusCallback {
    private final PPTVView view;
    private BasePlayerStatusListener listener;
    private boolean showing;

    public PreAdCallback(PPTVView view) {
        this.view = view;
    }

    public void setStatusListener(BasePlayerStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStop() {
        showing = false;
        if (listener != null) {
            listener.onAdFinished();
        }
    }

    /**
     * 多条广告时只在第一条时报开始
     */
    @Override
    public void onShowAdView() {
        if (!showing) {
            showing = true;
            if (listener != null) {
                listener.onLoading(false);
                listener.onAdStarted();
            }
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
        if (listener != null && msg != null) {
            listener.onAdCountDown(msg.getLeftTime());
        }
    }
}
