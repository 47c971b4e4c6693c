package com.mivaro.oneplayer.ad.common;

/**
 * 广告请求参数。adId为广告位：300001前贴 300002后贴 300003暂停 300008中插
 */
public class AdParam {
    public final String adId;
    public String ppi;
    public String channelId;
    public long duration;
    public String fixedLink;
    public String sid;
    public String channel;
    public String subChannel;
    public String userName;
    public String adPlatform;
    public String scene;
    public String localFilePath;
    public String vip;
    public boolean carrierLogo;
    public String tit;
    public String partNumber;
    public String cpCode;
    public String productId;
    public String uid;
    public String city;
    private String vid;
    private String catalogId;
    private String siteId;
    private String contentId;
    private String videoType;
    private int live;
    private int channelNo;

    public AdParam(String adId) {
        this.adId = adId;
    }

    /**
     * @param duration 节目时长，秒
     */
    public AdParam(String adId, String ppi, String userName, String channelId, long duration) {
        this.adId = adId;
        this.ppi = ppi;
        this.userName = userName;
        this.channelId = channelId;
        this.duration = duration;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getLive() {
        return live;
    }

    @Override
    public String toString() {
        return "AdParam{adId=" + adId + ", vid=" + vid + ", fixedLink=" + fixedLink + ", channelId=" + channelId
                + ", contentId=" + contentId + ", duration=" + duration + ", live=" + live + "}";
    }
}
