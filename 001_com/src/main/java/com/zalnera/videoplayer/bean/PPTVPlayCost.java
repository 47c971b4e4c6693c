package com.zalnera.videoplayer.bean;

/**
 * 起播各阶段耗时，毫秒
 */
public class PPTVPlayCost {
    public long streamSdkCost;
    public long requestAdCost;
    public long p2pFristKeyCost;
    public long videoPlayCost;
    public long downloadFristAdCost;
    /** 0 无广告 1 有广告 2 广告未下载 */
    public int playADType;
}
