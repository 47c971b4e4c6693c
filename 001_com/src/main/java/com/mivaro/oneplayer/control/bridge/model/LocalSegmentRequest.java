package com.mivaro.oneplayer.control.bridge.model;

/**
 * 播放本地分段文件
 */
public class LocalSegmentRequest extends BaseRequest {
    /** 本地播放列表 */
    public String playlist;
}
