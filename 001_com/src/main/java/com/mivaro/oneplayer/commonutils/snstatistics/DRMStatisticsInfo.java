package com.mivaro.oneplayer.commonutils.snstatistics;

/**
 * 当前播放的DRM授权统计
 */
public class DRMStatisticsInfo {
    /** 当前这次播放 */
    public static final DRMStatisticsInfo current = new DRMStatisticsInfo();

    public String drmName;
    public int drmLicense;
    public int drmError;
    /** 1 已授权 */
    public int licensed;
}
