/*
 * Receives ad events from the control as an IAdCallBack and relays them to the caller's
 * IAdStatusCallback listeners, converting internal models to the public AdCountDownMsg and
 * AdClickMsg. Each override first runs the base SimpleIAdCallBack method, then loops over the
 * listener list. The constructor seeds the list with at most one listener and skips null, so an
 * absent listener leaves an empty list and events are only logged. Some events reach only
 * listeners that extend AbsAdStatusCallback, and a few are not forwarded at all.
 */
package com.mivaro.oneplayer.control.bridge.callbackmanager;

import com.mivaro.oneplayer.commonutils.adssasupport.AdSsaInfo;
import com.mivaro.oneplayer.commonutils.control.callback.IAdCallBack;
import com.mivaro.oneplayer.commonutils.control.model.AdCountDownData;
import com.mivaro.oneplayer.commonutils.control.model.AdStatsEvent;
import com.mivaro.oneplayer.commonutils.control.model.ClickMsg;
import com.mivaro.oneplayer.commonutils.control.model.OutAdInfo;
import com.mivaro.oneplayer.control.bridge.AbsAdStatusCallback;
import com.mivaro.oneplayer.control.bridge.IAdStatusCallback;
import com.mivaro.oneplayer.control.bridge.adModel.AdClickMsg;
import com.mivaro.oneplayer.control.bridge.adModel.AdCountDownMsg;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdCallBackImpl extends IAdCallBack.SimpleIAdCallBack {
    /**
     * Created in the constructor and never cleared. It holds no null entries, because
     * setAbsAdCallBack filters them.
     */
    private List<IAdStatusCallback> callbacks;

    public AdCallBackImpl(IAdStatusCallback adStatusCallback) {
        callbacks = new ArrayList<>();
        setAbsAdCallBack(adStatusCallback);
    }

    private void setAbsAdCallBack(IAdStatusCallback adStatusCallback) {
        if (callbacks != null && adStatusCallback != null) {
            callbacks.add(adStatusCallback);
        }
        LogUtils.info("setAbsAdCallBack size: " + callbacks.size());
    }


    @Override
    public void onStop(AdSsaInfo adInfo) {
        // The adInfo argument is used only by the base method; listeners get a no-argument onStop.
        super.onStop(adInfo);
        LogUtils.info("AdCallBackImpl onStop");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onStop();
                }
            }
        }
    }

    @Override
    public void onShowAdView(OutAdInfo adInfo) {
        super.onShowAdView(adInfo);
        LogUtils.info("AdCallBackImpl onShowAdView");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                IAdStatusCallback callback = callbacks.get(i);
                if (callback != null) {
                    // Listeners extending AbsAdStatusCallback receive the overload that carries
                    // OutAdInfo. Plain IAdStatusCallback implementations get the no-argument form
                    // and so receive no ad details.
                    if (callback instanceof AbsAdStatusCallback) {
                        ((AbsAdStatusCallback) callbacks.get(i)).onShowAdView(adInfo);
                    } else {
                        callback.onShowAdView();
                    }
                }
            }
        }
    }

    /**
     * Handled by the base class and logged only; no listener is told.
     */
    @Override
    public void onAdPlayerStart() {
        super.onAdPlayerStart();
        LogUtils.info("AdCallBackImpl onAdPlayerStart");
    }

    @Override
    public void preCountDown(boolean isAudio) {
        super.preCountDown(isAudio);
        LogUtils.info("AdCallBackImpl countDownShow");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).preCountDown(isAudio);
                }
            }
        }
    }

    @Override
    public void onAdPlayerPrepared(boolean isAudio) {
        // The isAudio flag reaches the base method, but listeners get the no-argument
        // onAdPlayerPrepared.
        super.onAdPlayerPrepared(isAudio);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onAdPlayerPrepared();
                }
            }
        }
    }

    @Override
    public void onClickAd(ClickMsg msg) {
        super.onClickAd(msg);
        LogUtils.info("AdCallBackImpl onClickAd");
        // Converted once before the loop, so every listener receives the same AdClickMsg instance.
        // A null ClickMsg is passed on as null.
        AdClickMsg clickMsg = toClickMsg(msg);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onClickAd(clickMsg);
                }
            }
        }
    }

    @Override
    public void onPreCountDown(AdCountDownData adCountDownWrapper) {
        super.onPreCountDown(adCountDownWrapper);
        LogUtils.info("AdCallBackImpl onPreCountDown");
        // One AdCountDownMsg is built per event and shared by all listeners. Because it has
        // setters, a listener that changes it affects those called after it. Null input becomes a
        // null message.
        AdCountDownMsg msg = toCountDownMsg(adCountDownWrapper);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onPreCountDown(msg);
                }
            }
        }
    }

    @Override
    public void onCountDown(AdCountDownData adCountDownWrapper) {
        super.onCountDown(adCountDownWrapper);
        LogUtils.info("AdCallBackImpl onCountDown");
        AdCountDownMsg msg = toCountDownMsg(adCountDownWrapper);
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i) != null) {
                    callbacks.get(i).onCountDown(msg);
                }
            }
        }
    }


    @Override
    public void onAdPrepared(final AdSsaInfo adInfo) {
        // Like onAdPlayerStart, this event reaches only the base class and the log.
        super.onAdPrepared(adInfo);
        LogUtils.info("AdCallBackImpl onAdPrepared");
    }


    @Override
    public void onStatsEvent(AdStatsEvent adStatsEvent) {
        super.onStatsEvent(adStatsEvent);
        LogUtils.info("AdCallBackImpl onStatsEvent");
        if (callbacks != null) {
            for (int i = 0; i < callbacks.size(); i++) {
                // Statistics events go only to AbsAdStatusCallback listeners. instanceof is false
                // for null, so no separate null check is needed.
                if (callbacks.get(i) instanceof AbsAdStatusCallback) {
                    ((AbsAdStatusCallback) callbacks.get(i)).onStatsEvent(adStatsEvent);
                }
            }
        }
    }

    /**
     * Copies all twelve count-down fields one to one, and returns null, not an empty message, when
     * given null.
     */
    private AdCountDownMsg toCountDownMsg(AdCountDownData adCountDownWrapper) {
        AdCountDownMsg msg = null;
        if (adCountDownWrapper != null) {
            msg = new AdCountDownMsg();
            msg.setLeftTime(adCountDownWrapper.getLeftTime());
            msg.setTotalTime(adCountDownWrapper.getTotalTime());
            msg.setAdIndex(adCountDownWrapper.getAdIndex());
            msg.setAdCount(adCountDownWrapper.getAdCount());
            msg.setSkipTime(adCountDownWrapper.getSkipTime());
            msg.setShowSkip(adCountDownWrapper.getShowSkip());
            msg.setShowDetail(adCountDownWrapper.getShowDetail());
            msg.setAdId(adCountDownWrapper.getAdId());
            msg.setClickUrl(adCountDownWrapper.getClickUrl());
            msg.setVip(adCountDownWrapper.getVip());
            msg.setAudio(adCountDownWrapper.getAudio());
            msg.setAdType(adCountDownWrapper.getAdType());
        }
        return msg;
    }

    /**
     * Copies the click URL, click type, ad index and deep link; null input yields null.
     */
    private AdClickMsg toClickMsg(ClickMsg clickMsg) {
        AdClickMsg adClickMsg = null;
        if (clickMsg != null) {
            adClickMsg = new AdClickMsg();
            adClickMsg.setClickUrl(clickMsg.getClickUrl());
            adClickMsg.setClickType(clickMsg.getClickType());
            adClickMsg.setAdIndex(clickMsg.getAdIndex());
            adClickMsg.setDeepLink(clickMsg.getDeepLink());
        }
        return adClickMsg;
    }
}
