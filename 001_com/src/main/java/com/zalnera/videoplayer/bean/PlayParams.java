package com.zalnera.videoplayer.bean;

import com.zalnera.sdk.PlayType;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次播放的参数
 */
public class PlayParams {
    public String appid;
    public String appplt;
    public String channel;
    public String platform;
    public PlayType s_playType = PlayType.VOD;
    public String s_cid;
    public String s_sid;
    public String player_url;
    public boolean isPlayUrl;
    public boolean isLocalSegmentPlay;
    public int s_ft = -1;
    /** 起播位置，秒 */
    public String s_seekTime;
    public String s_isaudio;
    public boolean s_isplayermute;
    public boolean s_isneedplayad;
    public String s_source;
    public String s_source_channel;
    public String s_playerType;
    public String s_rid;
    public String s_vvid;
    public boolean isLooping;
    public boolean isLowDelay;
    public boolean isLiveBack;
    public int terminalCategory;
    /** play请求超时，毫秒 */
    public long playTimeOut;
    public int retryTimes;
    /** 播放器起播超时，毫秒 */
    public long playerStartTimeOut;
    public String asyncDNSResolver;
    /** 服务器时间，秒 */
    public long svrTime;
    /** 直播延迟，秒 */
    public long delay;
    public float videoVolume = 1.0f;
    public float adVolume = 1.0f;
    public List<BoxPlay2.Channel.Item> ftList = new ArrayList<>();
    public BoxPlay2.Logo logo;
}
