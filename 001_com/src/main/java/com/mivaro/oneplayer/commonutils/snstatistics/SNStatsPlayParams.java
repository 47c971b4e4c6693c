package com.mivaro.oneplayer.commonutils.snstatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次播放的统计参数（SNPlayAPI）：播放、在线、心跳和广告事件都从这里取值
 */
public class SNStatsPlayParams {
    /** 取播放串耗时，毫秒 */
    public long timePlayUrlConsuming;
    /** 累计卡顿时长，毫秒 */
    public long totalBufferTime;
    /** 累计卡顿次数 */
    public int totalBufferCount;
    /** boxplay服务器时间与本地时间的差，秒 */
    public long boxPlayTimeOffset;

    private String aci;
    private String actionevent;
    private String adDownLoadCount;
    private String adDownLoadTimeOutReason;
    private String adPlay;
    private String adPlayFail;
    private String adRequestCount;
    private String adResponseFailMsg;
    private String adResponseTime;
    private String adSeconds;
    private long adShowConsuming;
    private String adUnRequestReason;
    private String adrequest3;
    private String adresponse1;
    private String aid;
    private String allAdPlayFinish;
    private String avgDownloadSpeed;
    private String baikeId;
    private String bandwidthSchedulingType;
    private String bitRatio;
    private String bitrateBufferTime;
    private String bwt;
    private String carrierType;
    private String categoryName;
    private String cdnIp;
    private String cellulars;
    private String channelChineseName;
    private String channelName;
    private String channelType;
    private String charge;
    private String cityCode;
    private int cnt;
    private String decodeMode;
    private String detailCost;
    private String detailReady;
    private String devicePushType;
    private String drSeq;
    private String dragBufferTime;
    private String dragCount;
    private String drmPlay;
    private String errmsg;
    private int errorCode;
    private int errorType;
    private String et;
    private String fad2;
    private String ft;
    private String ftNow;
    private String hbPlayTime;
    private int heartbeat;
    private String isAdRequest;
    private String isPlaySuccess;
    private String isp;
    private String lastvvid;
    private String lc;
    private String lianBo;
    private Map<String, String> map = new HashMap<>();
    private String mobileOrderFetch;
    private String mobilePlaySource;
    private String mobileResponseCode;
    private String mobileResponseTime;
    private String mobileServer;
    private String mobileStatus;
    private String mp4FileName;
    private String mr3;
    private String mr4;
    private String mr5;
    private String mtp;
    private String mul;
    private String net_tp;
    private int oPerrorCode;
    private String oldAndNewPlay;
    private String opcj;
    private String opunion;
    private String opver;
    private String playBufferCount;
    private String playBufferTime;
    private String playConsuming;
    private String playDelay;
    private String playFailureDuration;
    private String playForm;
    private String playId;
    private String playMode;
    private String playModeType;
    private String playProtocol;
    private String playReturnBWType;
    private String playSource;
    private String playStatus;
    private String playStopReason;
    private String playTime;
    private String playTimeEffective;
    private String playType;
    private String playerType;
    private String playerVersion;
    private String playre;
    private String playspeed;
    private String plf;
    private String posId;
    private String powerExpend;
    private String preAdPlayType;
    private String previousId;
    private String programNature;
    private long programShowConsuming;
    private String pureUid;
    private String recstats;
    private String romChannel;
    private String rqcd;
    private String rqul;
    private String rsn;
    private String sdkPeerErrorCode;
    private String sdkPlayerErrorCode;
    private String sdkPpboxErrorCode;
    private String sdkRuning;
    private String sdkStreamingErrorCode;
    private String sdkVersion;
    private String sdk_firstFrameDownloadTime;
    private String sdk_p2pFirstFrameConsuming;
    private String sectionId;
    private String sectionName;
    private String sectionTime;
    private String sequence;
    private String seriesId;
    private String setId;
    private String setName;
    private String startPlayTime;
    private int statsAdType;
    private String status;
    private String tab;
    private String thirdSource;
    private String timeAd;
    private String timeAll;
    private String timeBetweenAndReturn;
    private String timeDetail;
    private String timeStamp;
    private String time_boxPlay_to_carrierContinue;
    private String time_boxPlay_to_urlParams_Complete;
    private long time_playUrl_consuming;
    private String time_start_to_boxPlay;
    private String time_start_to_onPrepared;
    private String time_urlComplete_to_adShow;
    private String time_urlComplete_to_onPrepared;
    private String tokenId;
    private String tvSection;
    private String url;
    private String url_tp;
    private String videoCate;
    private String videoId;
    private String videoName;
    private String videoSecendCateId;
    private String videoSecendCateName;
    private String videoSecond;
    private String videoTopCateId;
    private String videoTopCateName;
    private String vv;
    private String vvidtype1;
    private String watchMillisec;
    private String wifis;
    private String xKXAdRequestTime;
    private String fAdLoadTime;
    private boolean play;

    public String getAci() {
        return aci;
    }

    public String getActionevent() {
        return actionevent;
    }

    public String getAdDownLoadCount() {
        return adDownLoadCount;
    }

    public String getAdDownLoadTimeOutReason() {
        return adDownLoadTimeOutReason;
    }

    public String getAdPlay() {
        return adPlay;
    }

    public String getAdPlayFail() {
        return adPlayFail;
    }

    public String getAdRequestCount() {
        return adRequestCount;
    }

    public String getAdResponseFailMsg() {
        return adResponseFailMsg;
    }

    public String getAdResponseTime() {
        return adResponseTime;
    }

    public String getAdSeconds() {
        return adSeconds;
    }

    public long getAdShowConsuming() {
        return adShowConsuming;
    }

    public String getAdUnRequestReason() {
        return adUnRequestReason;
    }

    public String getAdrequest3() {
        return adrequest3;
    }

    public String getAdresponse1() {
        return adresponse1;
    }

    public String getAid() {
        return aid;
    }

    public String getAllAdPlayFinish() {
        return allAdPlayFinish;
    }

    public String getAvgDownloadSpeed() {
        return avgDownloadSpeed;
    }

    public String getBaikeId() {
        return baikeId;
    }

    public String getBandwidthSchedulingType() {
        return bandwidthSchedulingType;
    }

    public String getBitRatio() {
        return bitRatio;
    }

    public String getBitrateBufferTime() {
        return bitrateBufferTime;
    }

    public String getBwt() {
        return bwt;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCdnIp() {
        return cdnIp;
    }

    public String getCellulars() {
        return cellulars;
    }

    public String getChannelChineseName() {
        return channelChineseName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCharge() {
        return charge;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getCnt() {
        return cnt;
    }

    public String getDecodeMode() {
        return decodeMode;
    }

    public String getDetailCost() {
        return detailCost;
    }

    public String getDetailReady() {
        return detailReady;
    }

    public String getDevicePushType() {
        return devicePushType;
    }

    public String getDrSeq() {
        return drSeq;
    }

    public String getDragBufferTime() {
        return dragBufferTime;
    }

    public String getDragCount() {
        return dragCount;
    }

    public String getDrmPlay() {
        return drmPlay;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getEt() {
        return et;
    }

    public String getFad2() {
        return fad2;
    }

    public String getFt() {
        return ft;
    }

    public String getFtNow() {
        return ftNow;
    }

    public String getHbPlayTime() {
        return hbPlayTime;
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public String getIsAdRequest() {
        return isAdRequest;
    }

    public String getIsPlaySuccess() {
        return isPlaySuccess;
    }

    public String getIsp() {
        return isp;
    }

    public String getLastvvid() {
        return lastvvid;
    }

    public String getLc() {
        return lc;
    }

    public String getLianBo() {
        return lianBo;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String getMobileOrderFetch() {
        return mobileOrderFetch;
    }

    public String getMobilePlaySource() {
        return mobilePlaySource;
    }

    public String getMobileResponseCode() {
        return mobileResponseCode;
    }

    public String getMobileResponseTime() {
        return mobileResponseTime;
    }

    public String getMobileServer() {
        return mobileServer;
    }

    public String getMobileStatus() {
        return mobileStatus;
    }

    public String getMp4FileName() {
        return mp4FileName;
    }

    public String getMr3() {
        return mr3;
    }

    public String getMr4() {
        return mr4;
    }

    public String getMr5() {
        return mr5;
    }

    public String getMtp() {
        return mtp;
    }

    public String getMul() {
        return mul;
    }

    public String getNet_tp() {
        return net_tp;
    }

    public int getOPerrorCode() {
        return oPerrorCode;
    }

    public String getOldAndNewPlay() {
        return oldAndNewPlay;
    }

    public String getOpcj() {
        return opcj;
    }

    public String getOpunion() {
        return opunion;
    }

    public String getOpver() {
        return opver;
    }

    public String getPlayBufferCount() {
        return playBufferCount;
    }

    public String getPlayBufferTime() {
        return playBufferTime;
    }

    public String getPlayConsuming() {
        return playConsuming;
    }

    public String getPlayDelay() {
        return playDelay;
    }

    public String getPlayFailureDuration() {
        return playFailureDuration;
    }

    public String getPlayForm() {
        return playForm;
    }

    public String getPlayId() {
        return playId;
    }

    public String getPlayMode() {
        return playMode;
    }

    public String getPlayModeType() {
        return playModeType;
    }

    public String getPlayProtocol() {
        return playProtocol;
    }

    public String getPlayReturnBWType() {
        return playReturnBWType;
    }

    public String getPlaySource() {
        return playSource;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public String getPlayStopReason() {
        return playStopReason;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPlayTimeEffective() {
        return playTimeEffective;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public String getPlayre() {
        return playre;
    }

    public String getPlayspeed() {
        return playspeed;
    }

    public String getPlf() {
        return plf;
    }

    public String getPosId() {
        return posId;
    }

    public String getPowerExpend() {
        return powerExpend;
    }

    public String getPreAdPlayType() {
        return preAdPlayType;
    }

    public String getPreviousId() {
        return previousId;
    }

    public String getProgramNature() {
        return programNature;
    }

    public long getProgramShowConsuming() {
        return programShowConsuming;
    }

    public String getPureUid() {
        return pureUid;
    }

    public String getRecstats() {
        return recstats;
    }

    public String getRomChannel() {
        return romChannel;
    }

    public String getRqcd() {
        return rqcd;
    }

    public String getRqul() {
        return rqul;
    }

    public String getRsn() {
        return rsn;
    }

    public String getSdkPeerErrorCode() {
        return sdkPeerErrorCode;
    }

    public String getSdkPlayerErrorCode() {
        return sdkPlayerErrorCode;
    }

    public String getSdkPpboxErrorCode() {
        return sdkPpboxErrorCode;
    }

    public String getSdkRuning() {
        return sdkRuning;
    }

    public String getSdkStreamingErrorCode() {
        return sdkStreamingErrorCode;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSdk_firstFrameDownloadTime() {
        return sdk_firstFrameDownloadTime;
    }

    public String getSdk_p2pFirstFrameConsuming() {
        return sdk_p2pFirstFrameConsuming;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionTime() {
        return sectionTime;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSetId() {
        return setId;
    }

    public String getSetName() {
        return setName;
    }

    public String getStartPlayTime() {
        return startPlayTime;
    }

    public int getStatsAdType() {
        return statsAdType;
    }

    public String getStatus() {
        return status;
    }

    public String getTab() {
        return tab;
    }

    public String getThirdSource() {
        return thirdSource;
    }

    public String getTimeAd() {
        return timeAd;
    }

    public String getTimeAll() {
        return timeAll;
    }

    public String getTimeBetweenAndReturn() {
        return timeBetweenAndReturn;
    }

    public String getTimeDetail() {
        return timeDetail;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTime_boxPlay_to_carrierContinue() {
        return time_boxPlay_to_carrierContinue;
    }

    public String getTime_boxPlay_to_urlParams_Complete() {
        return time_boxPlay_to_urlParams_Complete;
    }

    public long getTime_playUrl_consuming() {
        return time_playUrl_consuming;
    }

    public String getTime_start_to_boxPlay() {
        return time_start_to_boxPlay;
    }

    public String getTime_start_to_onPrepared() {
        return time_start_to_onPrepared;
    }

    public String getTime_urlComplete_to_adShow() {
        return time_urlComplete_to_adShow;
    }

    public String getTime_urlComplete_to_onPrepared() {
        return time_urlComplete_to_onPrepared;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTvSection() {
        return tvSection;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_tp() {
        return url_tp;
    }

    public String getVideoCate() {
        return videoCate;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSecendCateId() {
        return videoSecendCateId;
    }

    public String getVideoSecendCateName() {
        return videoSecendCateName;
    }

    public String getVideoSecond() {
        return videoSecond;
    }

    public String getVideoTopCateId() {
        return videoTopCateId;
    }

    public String getVideoTopCateName() {
        return videoTopCateName;
    }

    public String getVv() {
        return vv;
    }

    public String getVvidtype1() {
        return vvidtype1;
    }

    public String getWatchMillisec() {
        return watchMillisec;
    }

    public String getWifis() {
        return wifis;
    }

    public String getXKXAdRequestTime() {
        return xKXAdRequestTime;
    }

    public String getfAdLoadTime() {
        return fAdLoadTime;
    }

    public boolean isPlay() {
        return play;
    }

    public void setAdPlay(String adPlay) {
        this.adPlay = adPlay;
    }

    public void setAdShowConsuming(long adShowConsuming) {
        this.adShowConsuming = adShowConsuming;
    }

    public void setCellulars(String cellulars) {
        this.cellulars = cellulars;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setDrSeq(String drSeq) {
        this.drSeq = drSeq;
    }

    public void setDrmPlay(String drmPlay) {
        this.drmPlay = drmPlay;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public void setIsPlaySuccess(String isPlaySuccess) {
        this.isPlaySuccess = isPlaySuccess;
    }

    public void setOPerrorCode(int oPerrorCode) {
        this.oPerrorCode = oPerrorCode;
    }

    public void setOldAndNewPlay(String oldAndNewPlay) {
        this.oldAndNewPlay = oldAndNewPlay;
    }

    public void setOpcj(String opcj) {
        this.opcj = opcj;
    }

    public void setOpunion(String opunion) {
        this.opunion = opunion;
    }

    public void setOpver(String opver) {
        this.opver = opver;
    }

    public void setPlayConsuming(String playConsuming) {
        this.playConsuming = playConsuming;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public void setPlayTime(long playTime) {
        this.playTime = String.valueOf(playTime);
    }

    public void setPlayTimeEffective(long playTimeEffective) {
        this.playTimeEffective = String.valueOf(playTimeEffective);
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public void setPowerExpend(String powerExpend) {
        this.powerExpend = powerExpend;
    }

    public void setProgramShowConsuming(long programShowConsuming) {
        this.programShowConsuming = programShowConsuming;
    }

    public void setPureUid(String pureUid) {
        this.pureUid = pureUid;
    }

    public void setRomChannel(String romChannel) {
        this.romChannel = romChannel;
    }

    public void setSectionTime(String sectionTime) {
        this.sectionTime = sectionTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeBetweenAndReturn(String timeBetweenAndReturn) {
        this.timeBetweenAndReturn = timeBetweenAndReturn;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setWatchMillisec(String watchMillisec) {
        this.watchMillisec = watchMillisec;
    }

    public void setWifis(String wifis) {
        this.wifis = wifis;
    }

    /**
     * 一次播放结束后清空全部参数
     */
    public void resetData() {
        timePlayUrlConsuming = 0;
        totalBufferTime = 0;
        totalBufferCount = 0;
        boxPlayTimeOffset = 0;
        aci = null;
        actionevent = null;
        adDownLoadCount = null;
        adDownLoadTimeOutReason = null;
        adPlay = null;
        adPlayFail = null;
        adRequestCount = null;
        adResponseFailMsg = null;
        adResponseTime = null;
        adSeconds = null;
        adShowConsuming = 0;
        adUnRequestReason = null;
        adrequest3 = null;
        adresponse1 = null;
        aid = null;
        allAdPlayFinish = null;
        avgDownloadSpeed = null;
        baikeId = null;
        bandwidthSchedulingType = null;
        bitRatio = null;
        bitrateBufferTime = null;
        bwt = null;
        carrierType = null;
        categoryName = null;
        cdnIp = null;
        cellulars = null;
        channelChineseName = null;
        channelName = null;
        channelType = null;
        charge = null;
        cityCode = null;
        cnt = 0;
        decodeMode = null;
        detailCost = null;
        detailReady = null;
        devicePushType = null;
        drSeq = null;
        dragBufferTime = null;
        dragCount = null;
        drmPlay = null;
        errmsg = null;
        errorCode = 0;
        errorType = 0;
        et = null;
        fad2 = null;
        ft = null;
        ftNow = null;
        hbPlayTime = null;
        heartbeat = 0;
        isAdRequest = null;
        isPlaySuccess = null;
        isp = null;
        lastvvid = null;
        lc = null;
        lianBo = null;
        map.clear();
        mobileOrderFetch = null;
        mobilePlaySource = null;
        mobileResponseCode = null;
        mobileResponseTime = null;
        mobileServer = null;
        mobileStatus = null;
        mp4FileName = null;
        mr3 = null;
        mr4 = null;
        mr5 = null;
        mtp = null;
        mul = null;
        net_tp = null;
        oPerrorCode = 0;
        oldAndNewPlay = null;
        opcj = null;
        opunion = null;
        opver = null;
        playBufferCount = null;
        playBufferTime = null;
        playConsuming = null;
        playDelay = null;
        playFailureDuration = null;
        playForm = null;
        playId = null;
        playMode = null;
        playModeType = null;
        playProtocol = null;
        playReturnBWType = null;
        playSource = null;
        playStatus = null;
        playStopReason = null;
        playTime = null;
        playTimeEffective = null;
        playType = null;
        playerType = null;
        playerVersion = null;
        playre = null;
        playspeed = null;
        plf = null;
        posId = null;
        powerExpend = null;
        preAdPlayType = null;
        previousId = null;
        programNature = null;
        programShowConsuming = 0;
        pureUid = null;
        recstats = null;
        romChannel = null;
        rqcd = null;
        rqul = null;
        rsn = null;
        sdkPeerErrorCode = null;
        sdkPlayerErrorCode = null;
        sdkPpboxErrorCode = null;
        sdkRuning = null;
        sdkStreamingErrorCode = null;
        sdkVersion = null;
        sdk_firstFrameDownloadTime = null;
        sdk_p2pFirstFrameConsuming = null;
        sectionId = null;
        sectionName = null;
        sectionTime = null;
        sequence = null;
        seriesId = null;
        setId = null;
        setName = null;
        startPlayTime = null;
        statsAdType = 0;
        status = null;
        tab = null;
        thirdSource = null;
        timeAd = null;
        timeAll = null;
        timeBetweenAndReturn = null;
        timeDetail = null;
        timeStamp = null;
        time_boxPlay_to_carrierContinue = null;
        time_boxPlay_to_urlParams_Complete = null;
        time_playUrl_consuming = 0;
        time_start_to_boxPlay = null;
        time_start_to_onPrepared = null;
        time_urlComplete_to_adShow = null;
        time_urlComplete_to_onPrepared = null;
        tokenId = null;
        tvSection = null;
        url = null;
        url_tp = null;
        videoCate = null;
        videoId = null;
        videoName = null;
        videoSecendCateId = null;
        videoSecendCateName = null;
        videoSecond = null;
        videoTopCateId = null;
        videoTopCateName = null;
        vv = null;
        vvidtype1 = null;
        watchMillisec = null;
        wifis = null;
        xKXAdRequestTime = null;
        fAdLoadTime = null;
        play = false;
    }

    /**
     * 每次重置都清空的本段播放数据：卡顿、拖动和时长
     */
    public void resetPartData() {
        totalBufferTime = 0;
        totalBufferCount = 0;
        playBufferCount = null;
        playBufferTime = null;
        dragCount = null;
        dragBufferTime = null;
        watchMillisec = null;
        resetPlayTime();
    }

    public void resetPlayTime() {
        playTime = null;
        playTimeEffective = null;
    }
    public void setIsAdRequest(String isAdRequest) {
        this.isAdRequest = isAdRequest;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setDragCount(String dragCount) {
        this.dragCount = dragCount;
    }

    public void setStartPlayTime(String startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public void setPlayBufferCount(String playBufferCount) {
        this.playBufferCount = playBufferCount;
    }

    public void setPlayBufferTime(String playBufferTime) {
        this.playBufferTime = playBufferTime;
    }

    public void setActionevent(String actionevent) {
        this.actionevent = actionevent;
    }

    public void setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void setHbPlayTime(String hbPlayTime) {
        this.hbPlayTime = hbPlayTime;
    }
}
