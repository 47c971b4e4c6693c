package com.mivaro.oneplayer.commonutils.control.model;

import android.text.TextUtils;

import com.zalnera.sdk.carrieroperator.SourceType;

/**
 * 一次播放的请求参数与过程中得到的播放串、序列号等信息
 */
public class PlayInfo {
    private boolean audio;
    /** 码流，-1为未指定 */
    private int ft = -1;
    private int lastSelectFt = -1;
    /** 起播位置，毫秒 */
    private long seekTo;
    private String viewFrom;
    private String tokenId;
    private String cataId;
    private boolean needPay;
    private String programNature;
    private long beginTime;
    private long endTime;
    private String source;
    private boolean keepLastFrame;
    private boolean fromCarrier;
    private SourceType sourceType;
    private int streamMode;
    private int terminalCategory;
    private boolean lowDelay;
    /** 直接播放的地址 */
    private String fixedLink;
    private String vid;
    private String sid;
    private boolean live;
    private String sectionId;
    /** 本地分段播放列表 */
    private String playlist;
    private String appVersion;
    private String playPath;
    /** 流模块给出的播放串 */
    private String playUrl;
    private long serialNum = -1;
    private String uuid;
    private long requestTime;
    private long requestFinishTime;
    private int licenseStatus;
    private boolean withPreAd;
    private int seekTime;
    private String ppi;

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public int getFt() {
        return ft;
    }

    public void setFt(int ft) {
        this.ft = ft;
    }

    /**
     * 请求播放串时使用的码流
     */
    public int getStreamIndex() {
        return ft;
    }

    public void setLastSelectFt(int lastSelectFt) {
        this.lastSelectFt = lastSelectFt;
    }

    public void setSeekTo(long seekTo) {
        this.seekTo = seekTo;
    }

    public long getStartPosition() {
        return seekTo;
    }

    public void setViewFrom(String viewFrom) {
        this.viewFrom = viewFrom;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setCataId(String cataId) {
        this.cataId = cataId;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setProgramNature(String programNature) {
        this.programNature = programNature;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getSource() {
        return source;
    }

    public String getSourceTag() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setKeepLastFrame(boolean keepLastFrame) {
        this.keepLastFrame = keepLastFrame;
    }

    public void setFromCarrier(boolean fromCarrier) {
        this.fromCarrier = fromCarrier;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setStreamMode(int streamMode) {
        this.streamMode = streamMode;
    }

    public int getPlayMode() {
        return streamMode;
    }

    public void setTerminalCategory(int terminalCategory) {
        this.terminalCategory = terminalCategory;
    }

    public void setLowDelay(boolean lowDelay) {
        this.lowDelay = lowDelay;
    }

    public void setUrl(String url) {
        this.fixedLink = url;
    }

    public String getFixedLink() {
        return fixedLink;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getChannelId() {
        return vid;
    }

    public String getPid() {
        return sid;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getLocalPath() {
        return playlist;
    }

    public String getLocalMp4Path() {
        return playlist;
    }

    /**
     * 本地播放列表的file地址
     */
    public String getLocalUrl() {
        if (TextUtils.isEmpty(playlist)) {
            return playlist;
        }
        return playlist.startsWith("file://") ? playlist : "file://" + playlist;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getPlayParam() {
        return playPath;
    }

    public void setPlayParam(String playParam) {
        this.playPath = playParam;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayStr() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * 预加载沿用同一播放串
     */
    public String getPreloadUrl() {
        return playUrl;
    }

    public String getNsPlayParamUrl() {
        return null;
    }

    public long getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(long serialNum) {
        this.serialNum = serialNum;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 流id：直接地址播放时为地址，否则为节目id
     */
    public String getStreamId() {
        return TextUtils.isEmpty(fixedLink) ? vid : fixedLink;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setRequestFinishTime(long requestFinishTime) {
        this.requestFinishTime = requestFinishTime;
    }

    public void setLicenseStatus(int licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public void setWithPreAd(boolean withPreAd) {
        this.withPreAd = withPreAd;
    }

    public void setPreAdPlay(boolean preAdPlay) {
        this.withPreAd = preAdPlay;
    }

    public void setSeekTime(int seekTime) {
        this.seekTime = seekTime;
    }

    /**
     * 当前位置：直播回看的时间点，点播的起播位置
     */
    public long getCurrentPosition() {
        return live ? seekTime : seekTo;
    }

    public String getPpi() {
        return ppi;
    }

    public String getVideoType() {
        return null;
    }

    public int getBizType() {
        return terminalCategory;
    }

    public String getExtraParams() {
        return null;
    }

    public String getPartNumber() {
        return null;
    }

    /**
     * 0 打开即播放
     */
    public int getOpenType() {
        return 0;
    }

    public boolean isPauseBeforePlay() {
        return false;
    }

    /**
     * 换流前清掉旧的播放串和序列号
     */
    public void resetStream() {
        playUrl = null;
        serialNum = -1;
        uuid = null;
    }

    @Override
    public String toString() {
        return "PlayInfo{ft=" + ft + ", fixedLink=" + fixedLink + ", vid=" + vid + ", sid=" + sid + ", live=" + live
                + ", playUrl=" + playUrl + ", serialNum=" + serialNum + ", seekTo=" + seekTo + "}";
    }
}
