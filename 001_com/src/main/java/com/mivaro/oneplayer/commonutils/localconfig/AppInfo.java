/*
 * Holds one app's monitoring key and id, platform source, channel and scene platform. GlobalConfig
 * stores instances keyed by appId and reads fields of the current one, and isIncomplete is the
 * validity check over those fields.
 */
package com.mivaro.oneplayer.commonutils.localconfig;

import android.text.TextUtils;

import com.mivaro.oneplayer.utils.log.LogUtils;

/**
 * 各台对应信息
 */
public class AppInfo {
    /**
     * 监测key
     */
    private String appKey;
    /**
     * 监测id
     */
    private String appId;
    /**
     * 应用的来源（所属平台类型）
     */
    private String appPlt;
    /**
     * 应用所属平台
     */
    @Deprecated
    private String adPlatform;

    /**
     * mip渠道号
     */
    private String mipChannel;

    /**
     * 场景平台
     */
    private String platform;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppPlt() {
        return appPlt;
    }

    public void setAppPlt(String appPlt) {
        this.appPlt = appPlt;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String mAdPlatform) {
        this.adPlatform = mAdPlatform;
    }

    /**
     * Logs every field, then reports true if any of appId, appPlt, appKey, mipChannel or platform
     * is null or empty. The deprecated adPlatform is not checked, so an instance missing only
     * adPlatform counts as complete.
     */
    public boolean isIncomplete() {
        LogUtils.error(" appInfo: " + " appId: " + appId + " appPlt: " + appPlt + " appKey: " + appKey + " adPlatfrom: " + adPlatform + " mipChannel: " + mipChannel + " platform: " + platform);
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(appPlt) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(mipChannel) || TextUtils.isEmpty(platform);
    }

    /**
     * 场景平台
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * 设置场景平台
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMipChannel() {
        return mipChannel;
    }

    public void setMipChannel(String mipChannel) {
        this.mipChannel = mipChannel;
    }

    @Override
    public String toString() {
        // Gives the same field dump as the isIncomplete log line, with a leading label.
        return " AppInfo: " + " appId: " + appId + " appPlt: " + appPlt + " appKey: " + appKey + " adPlatfrom: " + adPlatform + " mipChannel: " + mipChannel + " platform: " + platform;
    }
}
