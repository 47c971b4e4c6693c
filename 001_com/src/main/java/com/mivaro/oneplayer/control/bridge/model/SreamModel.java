package com.mivaro.oneplayer.control.bridge.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调给接入方的节目与码流信息
 */
public class SreamModel {

    /**
     * 一路码流的公共部分
     */
    public static class BaseBitStreamItem {
        private int ft;
        private int bitrate;
        private int width;
        private int height;
        private boolean vip;
        private String format;
        private String rid;
        private long fileSize;
        private String resolution;
        private String protocol;
        private String drmType;

        public int getFt() {
            return ft;
        }

        public void setFt(int ft) {
            this.ft = ft;
        }

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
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

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getDrmType() {
            return drmType;
        }

        public void setDrmType(String drmType) {
            this.drmType = drmType;
        }

    }

    /**
     * 一路码流
     */
    public static class MipBitStreamData extends BaseBitStreamItem {
    }

    /**
     * 节目信息与码流列表
     */
    public static class MipStreamData {
        private String channelId;
        private String title;
        private String width;
        private String height;
        private long duration;
        private String vid;
        private String imageUrl;
        private long startTime;
        private long endTime;
        private String videoType;
        private String description;
        private String category;
        private int playMode;
        private boolean vip;
        private boolean pay;
        private boolean drm;
        private String sectionId;
        private long nowTime;
        private String resolution;
        private String programName;
        private boolean live;
        private String currentRid;
        private String ppi;
        private List<BaseBitStreamItem> bitStreams = new ArrayList<>();

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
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

        public int getPlayMode() {
            return playMode;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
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

        public long getNowTime() {
            return nowTime;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }

        public String getResolution() {
            return resolution;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public String getProgramName() {
            return programName;
        }

        public void setProgramName(String programName) {
            this.programName = programName;
        }

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public String getCurrentRid() {
            return currentRid;
        }

        public void setCurrentRid(String currentRid) {
            this.currentRid = currentRid;
        }

        public String getPpi() {
            return ppi;
        }

        public void setPpi(String ppi) {
            this.ppi = ppi;
        }

        public List<BaseBitStreamItem> getBitStreams() {
            return bitStreams;
        }

        public void setBitStreams(List<BaseBitStreamItem> bitStreams) {
            this.bitStreams = bitStreams;
        }
    }
}
