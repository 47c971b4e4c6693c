package com.mivaro.oneplayer.commonutils.snstatistics.imp;

/**
 * 贴片（后贴）广告统计
 */
public class SNStatsEndAdImp extends SNStatsAbs {
}
