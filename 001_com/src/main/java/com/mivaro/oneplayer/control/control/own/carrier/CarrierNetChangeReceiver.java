/*
 * Watches connectivity and Wi-Fi broadcasts. When the device moves from a non-mobile to a mobile
 * network during playback, it asks the carrier manager to re-check the carrier. The carrier
 * manager answers through a CarrierOutPlayerControl whose MainVideoFlow callback, defined here,
 * may interrupt a running ad and then restarts the main video stream. mobileNetwork holds the last
 * seen network type, so only transitions trigger a check, and register seeds it from the current
 * network. Restarting re-registers this receiver, fetches box play info, requests a new play URL
 * and prepares the player at the current position.
 */
package com.mivaro.oneplayer.control.control.own.carrier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.carrier.CarrierManager;
import com.mivaro.oneplayer.commonutils.Consumer;
import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.function.Function;
import com.mivaro.oneplayer.control.control.own.ControlCore;
import com.mivaro.oneplayer.control.control.own.flow.FlowManage;
import com.mivaro.oneplayer.control.control.own.utils.PlayHelper;
import com.mivaro.oneplayer.utils.log.LogUtils;
import com.mivaro.oneplayer.utils.network.NetworkUtils;

public class CarrierNetChangeReceiver extends BroadcastReceiver {
    private final ControlCore core;
    private final CarrierManager carrierManager;
    private final CarrierOutPlayerControl outPlayerControl;
    /**
     * Stops the receiver from being registered with the context twice; unregister resets it.
     */
    private boolean registered;
    /**
     * Network type seen at the last register call or broadcast, used to detect a change into a
     * mobile network.
     */
    private boolean mobileNetwork;

    public CarrierNetChangeReceiver(ControlCore core) {
        this.core = core;
        this.carrierManager = core.getCarrierManager();
        this.outPlayerControl = new CarrierOutPlayerControl(core, new CarrierOutPlayerControl.MainVideoFlow() {

            @Override
            public void onMainVideo(long currentPosition) {
                FlowManage flow = CarrierNetChangeReceiver.this.core.getFlowManage();
                // Nothing to do if the flow is unavailable or the main video is already playing.
                if (flow == null || flow.isPlayingMainVideo()) {
                    return;
                }

                // A stopped flow is resumed only when isStopReasonFour reports true; any other
                // stop stays stopped.
                if (flow.isStopped() && !flow.isStopReasonFour()) {
                    return;
                }

                if (!flow.isStopped()) {
                    // Ads are checked in the order pre, middle, VOD. A playing pre-ad is told of
                    // the carrier switch and the code then falls through to restart the main video
                    // here. A playing middle or VOD ad gets the error and this method returns
                    // without restarting the stream.
                    if (core.getPreAdControl() != null && core.getPreAdControl().isAdPlaying()) {
                        core.getPreAdControl().onAdError(AdErrorEnum.SWITCH_CARRIER.val());
                    } else if (core.getMiddleAdControl() != null && core.getMiddleAdControl().isAdPlaying()) {
                        core.getMiddleAdControl().onAdError(AdErrorEnum.SWITCH_CARRIER.val());
                        return;
                    } else if (core.getVodAdControl() != null && core.getVodAdControl().isAdPlaying()) {
                        core.getVodAdControl().onAdError(AdErrorEnum.SWITCH_CARRIER.val());
                        return;
                    }
                }
                // The old stream is closed and the stream state in play info is reset before a new
                // play URL is requested.
                PlayHelper.closeLastStream2(CarrierNetChangeReceiver.this.core, false);
                core.getPlayInfo().resetStream();
                resumeMainVideo();
            }

        });
    }

    public void register() {
        if (core != null) {
            // Re-read on every call, even when already registered, so the baseline used by
            // onReceive is current.
            mobileNetwork = NetworkUtils.isMobileNetwork(core.getContext());
            if (!registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                // Connectivity and both Wi-Fi actions are registered, and onReceive treats them
                // alike by re-reading the network type.
                core.getContext().registerReceiver(this, intentFilter);
                registered = true;
            }
        }
    }

    public void unregister() {
        try {
            // Exceptions from unregistering are ignored and the flag is cleared either way, so a
            // later register call registers again.
            if (core != null && registered) {
                core.getContext().unregisterReceiver(this);
            }
        } catch (Exception e) {

        }
        registered = false;
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isMobileNetwork = NetworkUtils.isMobileNetwork(context);
        // Fires only on a transition. For example, a previous value of false (Wi-Fi) and a new
        // value of true (mobile) while playing triggers a check. A mobile-to-mobile broadcast, or
        // any switch while not playing, does not.
        if (!mobileNetwork && isMobileNetwork && core.isPlaying()) {
            LogUtils.error("CarrierNetChangeReceiver onReceive()" + "网络切成4g调用运营商，片子还在播放的过程中");
            if (carrierManager != null && core.getBoxPlayInfo() != null) {
                carrierManager.checkCarrier(core.getContext(), core.getBoxPlayInfo().getFts(), core.getPlayInfo(), core.getCarrierCallBack(), false, outPlayerControl, PlayHelper.getSourceType(core));
            }
        }
        // Always updated, so the next broadcast compares against this one.
        mobileNetwork = isMobileNetwork;
    }

    private void resumeMainVideo() {
        LogUtils.error("control startPlay() 继续播放正片");
        // A missing player config allows playback; otherwise videoCanPlay must return true.
        if (this.core.getPlayerConfig() == null || this.core.getPlayerConfig().videoCanPlay()) {
            FlowManage flow = this.core.getFlowManage();
            if (flow != null) {
                // Re-registering also refreshes mobileNetwork from the current network.
                this.register();
                // Captured before playMainVideo is called. The player is prepared either way but
                // is started only if the flow was not paused at this point.
                final boolean paused = flow.isPaused();
                flow.playMainVideo();
                PlayHelper.startBoxPlay(this.core, new Consumer<BoxPlayInfo>() {

                    @Override
                    public void accept(final BoxPlayInfo boxPlayInfo) {
                        int index = CarrierNetChangeReceiver.this.core.getPlayInfo().getFt();
                        PlayHelper.requestPlayUrlForStream(CarrierNetChangeReceiver.this.core, index, new Function<String, Long>() {

                            @Override
                            public void apply(String playUrlResult, Long startPosition) {
                                // Resumes at core's current position rather than the startPosition
                                // passed to the callback, so playback continues where it was
                                // interrupted.
                                CarrierNetChangeReceiver.this.core
                                    .getPlayerManager()
                                    .prepare(CarrierNetChangeReceiver.this.core.getPlayInfo().getPlayUrl(), CarrierNetChangeReceiver.this.core.getCurrentPosition());
                                if (!paused) {
                                    CarrierNetChangeReceiver.this.core.getPlayerManager().start();
                                }
                            }
                        });
                    }
                });
            }
        }
    }
}
