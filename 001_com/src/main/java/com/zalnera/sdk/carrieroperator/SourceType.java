package com.zalnera.sdk.carrieroperator;

/**
 * 播放来源：普通播放或体育SDK播放，运营商统计用
 */
public enum SourceType {
    play,
    sports_play
}
