package com.mivaro.oneplayer.ad;

/**
 * 广告模块查询正片状态
 */
public interface IOutInfoProvider {
    boolean isPlaying();
}
