package com.mivaro.oneplayer.commonutils.snstatistics.imp;

/**
 * 中插广告统计
 */
public class SNStatsMidAdImp extends SNStatsAbs {
}
