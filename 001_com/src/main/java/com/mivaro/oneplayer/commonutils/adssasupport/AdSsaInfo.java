package com.mivaro.oneplayer.commonutils.adssasupport;

/**
 * 一次广告播放的统计信息：关闭方式、是否中插广告组、下载与拼接耗时
 */
public class AdSsaInfo {
    /** 1 播放完成 2 被销毁 3 跳过 */
    private int closeType;
    private boolean preAdEnable;
    private boolean midAdGroup;
    private long downloadConsuming;
    private long mergeConsuming;

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setPreAdEnable(boolean preAdEnable) {
        this.preAdEnable = preAdEnable;
    }

    public boolean isMidAdGroup() {
        return midAdGroup;
    }

    public void setMidAdGroup(boolean midAdGroup) {
        this.midAdGroup = midAdGroup;
    }

    public long getDownloadConsuming() {
        return downloadConsuming;
    }

    public void setDownloadConsuming(long downloadConsuming) {
        this.downloadConsuming = downloadConsuming;
    }

    public long getMergeConsuming() {
        return mergeConsuming;
    }
}
