package com.mivaro.oneplayer.commonutils.control.model;

import java.util.ArrayList;
import java.util.List;

/**
 * play接口返回的节目信息：节目、码流列表、水印、频道和错误信息
 */
public class BoxPlayInfo {
    private int errorCode;
    private String errorMsg;
    private String vid;
    private String title;
    private String imageUrl;
    private String description;
    private String category;
    private int videoType;
    private int playMode;
    private boolean live;
    private boolean vip;
    private boolean pay;
    private boolean drm;
    private String sectionId;
    private long startTime;
    private long endTime;
    private long nowTime;
    private int width;
    private int height;
    private String resolution;
    private String logoUrl;
    /** 码流资源，json值，交给流模块拼串 */
    public String resource;
    private final List<BitStream> bitStreams = new ArrayList<>();
    private DataBean data;
    private ChannelInfo channelInfo;
    private WatermarkConfig watermarkConfig;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoId() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public boolean isDrm() {
        return drm;
    }

    public void setDrm(boolean drm) {
        this.drm = drm;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public List<BitStream> getBitStreams() {
        return bitStreams;
    }

    public int getStreamCount() {
        return bitStreams.size();
    }

    /**
     * 各码流的ft
     */
    public int[] getFts() {
        int[] fts = new int[bitStreams.size()];
        for (int i = 0; i < fts.length; i++) {
            fts[i] = bitStreams.get(i).ft;
        }
        return fts;
    }

    /**
     * 运营商判断用的码流列表
     */
    public int[] getCarrierInfo() {
        return getFts();
    }

    /**
     * 某一码流的rid，作为该码流的uuid；没有该码流时为null
     */
    public String getUuid(int ft) {
        for (BitStream stream : bitStreams) {
            if (stream.ft == ft) {
                return stream.rid;
            }
        }
        return null;
    }

    /**
     * 拼串时的mt参数：媒体类型
     */
    public String getMediaTypeParam(int mediaType) {
        return String.valueOf(mediaType);
    }

    /**
     * 时长，秒
     */
    public int getDuration() {
        return data == null || data.program == null || data.program.media == null ? 0 : (int) data.program.media.duration;
    }

    public List<DataBean.ProgramBean.MediaBean.PointBean> getPoints() {
        return data == null || data.program == null || data.program.media == null ? null : data.program.media.points;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public WatermarkConfig getWatermarkConfig() {
        return watermarkConfig;
    }

    public void setWatermarkConfig(WatermarkConfig watermarkConfig) {
        this.watermarkConfig = watermarkConfig;
    }

    @Override
    public String toString() {
        return "BoxPlayInfo{vid=" + vid + ", title=" + title + ", live=" + live + ", streams=" + bitStreams.size()
                + ", errorCode=" + errorCode + "}";
    }

    public static class DataBean {
        public ProgramBean program;

        public ProgramBean getProgram() {
            return program;
        }

        public static class ProgramBean {
            public long id;
            public String name;
            public String catalogId;
            public int siteId;
            public MediaBean media;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCatalogId() {
                return catalogId;
            }

            public int getSiteId() {
                return siteId;
            }

            public MediaBean getMedia() {
                return media;
            }

            public static class MediaBean {
                /** 时长，秒 */
                public long duration;
                public List<PointBean> points;

                public long getDuration() {
                    return duration;
                }

                /**
                 * 打点：类型1片头结束，2片尾开始；时间为秒
                 */
                public static class PointBean {
                    public int type;
                    public long time;

                    public int getType() {
                        return type;
                    }

                    public long getTime() {
                        return time;
                    }
                }
            }
        }
    }

    public static class ChannelInfo {
        public String id;
        public Channel channel;

        public String getId() {
            return id;
        }

        public Channel getChannel() {
            return channel;
        }

        public static class Channel {
            public String channelNumber;

            public String getChannelNumber() {
                return channelNumber;
            }
        }
    }

    public static class WatermarkConfig {
        public String widthRatio;
        public String horizontalMarginRatio;
        public String verticalMarginRatio;
        public String position;

        public String getWidthRatio() {
            return widthRatio;
        }

        public String getHorizontalMarginRatio() {
            return horizontalMarginRatio;
        }

        public String getVerticalMarginRatio() {
            return verticalMarginRatio;
        }

        public String getPosition() {
            return position;
        }
    }
}
