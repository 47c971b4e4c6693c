package com.mivaro.oneplayer.control.bridge;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.localconfig.PlayerConfig;

/**
 * 创建PlayerSDKBridge的参数：回调、接入方信息和播放配置
 */
public class PlayerParam {
    private IAdStatusCallback preAdCallback;
    private IAdStatusCallback midAdCallback;
    private IAdStatusCallback endAdCallback;
    private IAdStatusCallback pauseAdCallback;
    private IPlayingCallback playingCallback;
    private ICarrierSdkCallBack carrierCallBack;
    private IAppInfoProvider appInfoProvider;
    private int playerType;
    private PlayerConfig playerConfig;

    public IAdStatusCallback getPreAdCallback() {
        return preAdCallback;
    }

    public IAdStatusCallback getMidAdCallback() {
        return midAdCallback;
    }

    public IAdStatusCallback getEndAdCallback() {
        return endAdCallback;
    }

    public IAdStatusCallback getPauseAdCallback() {
        return pauseAdCallback;
    }

    public IPlayingCallback getPlayingCallback() {
        return playingCallback;
    }

    public ICarrierSdkCallBack getCarrierCallBack() {
        return carrierCallBack;
    }

    public IAppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    public int getPlayerType() {
        return playerType;
    }

    /**
     * SDK初始化时保存的应用上下文
     */
    public Context getContext() {
        return PlayerSDK.context;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public static class Builder {
        private final PlayerParam param = new PlayerParam();
        private final PlayerConfig config = new PlayerConfig();

        public Builder setAppId(String appId) {
            config.setAppId(appId);
            return this;
        }

        public Builder setAppInfoProvider(IAppInfoProvider provider) {
            param.appInfoProvider = provider;
            return this;
        }

        public Builder setPlayingCallback(IPlayingCallback callback) {
            param.playingCallback = callback;
            return this;
        }

        public Builder setPreAdCallback(IAdStatusCallback callback) {
            param.preAdCallback = callback;
            return this;
        }

        public Builder setPauseAdCallback(IAdStatusCallback callback) {
            param.pauseAdCallback = callback;
            return this;
        }

        public Builder setMidAdCallback(IAdStatusCallback callback) {
            param.midAdCallback = callback;
            return this;
        }

        public Builder setEndAdCallback(IAdStatusCallback callback) {
            param.endAdCallback = callback;
            return this;
        }

        public Builder setCarrierCallBack(ICarrierSdkCallBack callback) {
            param.carrierCallBack = callback;
            return this;
        }

        public Builder setSource(String source) {
            config.setSource(source);
            return this;
        }

        public Builder setPlayerType(int playerType) {
            param.playerType = playerType;
            return this;
        }

        public Builder setAppPpi(String appPpi) {
            config.setAppPpi(appPpi);
            return this;
        }

        public Builder setShowLogo(boolean showLogo) {
            config.setShowLogo(showLogo);
            return this;
        }

        public Builder setFitType(int fitType) {
            config.setMode(fitType);
            return this;
        }

        public Builder setViewType(int viewType) {
            config.setViewType(viewType);
            return this;
        }

        public Builder setBackupFt(int backupFt) {
            config.setBackupFt(backupFt);
            return this;
        }

        public Builder setDecodeMode(int decodeMode) {
            config.setDecodeMode(decodeMode);
            return this;
        }

        public Builder setPlayReqTimeout(int timeout) {
            config.setPlayReqTimeout(timeout);
            return this;
        }

        public Builder setPlayReqRetryTimes(int times) {
            config.setPlayReqRetryTimes(times);
            return this;
        }

        public Builder setPlayerStartTimeout(long timeout) {
            config.setPlayerStartTimeout(timeout);
            return this;
        }

        public Builder setPreAdEnable(boolean enable) {
            config.setPreAdEnable(enable);
            return this;
        }

        public Builder setDisableCarrierCheck(boolean disable) {
            config.setDisableCarrierCheck(disable);
            return this;
        }

        public Builder setPlayUrl(boolean playUrl) {
            config.setPlayUrl(playUrl);
            return this;
        }

        public Builder setAsyncDnsResolver(boolean async) {
            config.setAsyncDnsResolver(async);
            return this;
        }

        public PlayerParam build() {
            param.playerConfig = config;
            return param;
        }
    }
}
