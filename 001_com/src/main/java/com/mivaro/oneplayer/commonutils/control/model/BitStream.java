package com.mivaro.oneplayer.commonutils.control.model;

/**
 * 一路码流
 */
public class BitStream {
    public int ft;
    public int bitrate;
    public int width;
    public int height;
    public boolean vip;
    public String format;
    public String rid;
    public long fileSize;
    public String resolution;
    public String protocol;
    public String drmType;
    /** 该码流的播放地址 */
    public String url;
}
