package com.zalnera.sdk;

/**
 * 播放类型：点播、直播、按地址播放
 */
public enum PlayType {
    VOD,
    LIVE,
    URL
}
