package com.mivaro.oneplayer.control.bridge.model;

import com.zalnera.sdk.carrieroperator.SourceType;

/**
 * 播放请求的公共字段
 */
public class BaseRequest {
    /** 只播放音频 */
    public boolean isAudio;
    /** 起播位置，毫秒 */
    public int seekTo;
    public String viewFrom;
    /** 码率 */
    public int ft = -1;
    public int lastSelectFt = -1;
    public String tokenId;
    public String cataId;
    public boolean needPay;
    public String programNature;
    public long beginTime;
    public long endTime;
    public String source;
    public boolean keepLastFrame;
    public boolean fromCarrier;
    public SourceType sourceType;
    public int streamMode;
    public int terminalCategory;
    public boolean isLowDelay;
}
