/*
 * Moves the held core's flow manager through an end ad: ad start switches it to end-ad playback,
 * and ad finish requests completion. core must be set first.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.ad.IAdControl;

public final class EndAdFlowListener extends IAdControl.SimpleAdListener {
    ControlCore core;

    @Override
    public void onAdFinish() {
        core.getFlowManage().requestComplete();
    }

    @Override
    public void onAdStart() {
        core.getFlowManage().playEndAd();
    }
}
