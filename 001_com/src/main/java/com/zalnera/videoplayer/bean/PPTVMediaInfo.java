package com.zalnera.videoplayer.bean;

/**
 * 当前播放信息
 */
public class PPTVMediaInfo {
    /** 播放状态 */
    public int ps;
    /** 播放位置，毫秒 */
    public int pos;
    public long bid;
    public long currentServerTime;
    /** 累计缓冲时长 */
    public long buftm;
    /** 缓冲（拖拽）次数 */
    public long bufsz;
    public String rid;
    public String vvid;
}
