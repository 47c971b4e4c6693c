package com.mivaro.oneplayer.commonutils.localconfig;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.setting.SettingConfig;

/**
 * 一个播放器实例的配置。未设置的项取配置中心下发的设置
 */
public class PlayerConfig {
    private static final int UNSET = -1;

    private String appId;
    private String appPpi;
    private String source;
    private boolean showLogo = true;
    private int mode = UNSET;
    private int viewType = UNSET;
    private int decodeMode = UNSET;
    private int backupFt;
    private int playReqTimeout;
    private int playReqRetryTimes;
    private long playerStartTimeout;
    private boolean preAdEnable = true;
    private boolean disableCarrierCheck;
    private boolean playUrl;
    private boolean asyncDnsResolver;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppPpi(String appPpi) {
        this.appPpi = appPpi;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    /**
     * 画面适配方式，未设置时为等比适配
     */
    public int getMode(Context context) {
        return mode == UNSET ? 0 : mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 视图容器类型：0 SurfaceView，1 TextureView
     */
    public int getViewType(Context context) {
        return viewType == UNSET ? 1 : viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getDecodeMode(Context context) {
        return decodeMode == UNSET ? SettingConfig.PlayerInfo.getVideoDecodeType(context) : decodeMode;
    }

    public void setDecodeMode(int decodeMode) {
        this.decodeMode = decodeMode;
    }

    public int getPlayerMode(Context context) {
        return SettingConfig.PlayerInfo.getBasePlayerType(context);
    }

    public void setBackupFt(int backupFt) {
        this.backupFt = backupFt;
    }

    public int getPlayReqTimeout() {
        return playReqTimeout;
    }

    public void setPlayReqTimeout(int playReqTimeout) {
        this.playReqTimeout = playReqTimeout;
    }

    public int getPlayReqRetryTimes() {
        return playReqRetryTimes;
    }

    public void setPlayReqRetryTimes(int playReqRetryTimes) {
        this.playReqRetryTimes = playReqRetryTimes;
    }

    public void setPlayerStartTimeout(long playerStartTimeout) {
        this.playerStartTimeout = playerStartTimeout;
    }

    public boolean preAdEnable() {
        return preAdEnable;
    }

    public void setPreAdEnable(boolean preAdEnable) {
        this.preAdEnable = preAdEnable;
    }

    public boolean disableCarrierCheck() {
        return disableCarrierCheck;
    }

    public void setDisableCarrierCheck(boolean disableCarrierCheck) {
        this.disableCarrierCheck = disableCarrierCheck;
    }

    public void setPlayUrl(boolean playUrl) {
        this.playUrl = playUrl;
    }

    public boolean isAsyncDnsResolver() {
        return asyncDnsResolver;
    }

    public void setAsyncDnsResolver(boolean asyncDnsResolver) {
        this.asyncDnsResolver = asyncDnsResolver;
    }

    /**
     * 0 未指定，1 新play接口，2 老play接口
     */
    public int getNewPlayMode() {
        return 0;
    }

    public boolean videoCanPlay() {
        return true;
    }

    public String getChannel() {
        return GlobalConfig.getChannel(null);
    }

    public String getSubChannel() {
        return "";
    }

    public String getDefaultSid() {
        return SettingConfig.defaultSid;
    }

    public String getCpCode() {
        return "";
    }

    public String getProductId() {
        return "";
    }

    public String getSourceParam(Context context) {
        return source;
    }

    public String getSourceExtra(Context context) {
        return "";
    }
}
