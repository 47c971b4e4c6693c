package com.mivaro.oneplayer.ppstreaming.model;

import android.content.Context;

import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;

/**
 * 一次流请求：节目、码流、用户信息和结果回调
 */
public class BuildPlayLinkItem {
    public Context context;
    public String fixedLink;
    public String vid;
    public long startPosition;
    public String videoType;
    public int ft;
    public String extraParams;
    public int playMode;
    public int jumpType;
    public boolean vip;
    public boolean login;
    public String token;
    public short port;
    public String userPpi;
    public String ppi;
    /** 100 点播 101 直播 */
    public int buildType;
    public String supportFts;
    public int bizType;
    public int streamType;
    public StreamSdkManager.IOnPlayUpdateListener playUpdateListener;
    public StreamSdkManager.IOnGettingPlayUrlListener gettingPlayUrlListener;

    public static class BuildPlayLinkBuilder {
        private final BuildPlayLinkItem item = new BuildPlayLinkItem();

        public BuildPlayLinkBuilder setContext(Context context) {
            item.context = context;
            return this;
        }

        public BuildPlayLinkBuilder setFixedLink(String fixedLink) {
            item.fixedLink = fixedLink;
            return this;
        }

        public BuildPlayLinkBuilder setVid(String vid) {
            item.vid = vid;
            return this;
        }

        public BuildPlayLinkBuilder setStartPosition(long startPosition) {
            item.startPosition = startPosition;
            return this;
        }

        public BuildPlayLinkBuilder setVideoType(String videoType) {
            item.videoType = videoType;
            return this;
        }

        public BuildPlayLinkBuilder setFt(int ft) {
            item.ft = ft;
            return this;
        }

        public BuildPlayLinkBuilder setExtraParams(String extraParams) {
            item.extraParams = extraParams;
            return this;
        }

        public BuildPlayLinkBuilder setPlayMode(int playMode) {
            item.playMode = playMode;
            return this;
        }

        public BuildPlayLinkBuilder setJumpType(int jumpType) {
            item.jumpType = jumpType;
            return this;
        }

        public BuildPlayLinkBuilder setVip(boolean vip) {
            item.vip = vip;
            return this;
        }

        public BuildPlayLinkBuilder setLogin(boolean login) {
            item.login = login;
            return this;
        }

        public BuildPlayLinkBuilder setToken(String token) {
            item.token = token;
            return this;
        }

        public BuildPlayLinkBuilder setPort(short port) {
            item.port = port;
            return this;
        }

        public BuildPlayLinkBuilder setUserPpi(String userPpi) {
            item.userPpi = userPpi;
            return this;
        }

        public BuildPlayLinkBuilder setPpi(String ppi) {
            item.ppi = ppi;
            return this;
        }

        public BuildPlayLinkBuilder setBuildType(int buildType) {
            item.buildType = buildType;
            return this;
        }

        public BuildPlayLinkBuilder setSupportFts(String supportFts) {
            item.supportFts = supportFts;
            return this;
        }

        public BuildPlayLinkBuilder setBizType(int bizType) {
            item.bizType = bizType;
            return this;
        }

        public BuildPlayLinkBuilder setStreamType(int streamType) {
            item.streamType = streamType;
            return this;
        }

        public BuildPlayLinkBuilder setPlayUpdateListener(StreamSdkManager.IOnPlayUpdateListener listener) {
            item.playUpdateListener = listener;
            return this;
        }

        public BuildPlayLinkBuilder setGettingPlayUrlListener(StreamSdkManager.IOnGettingPlayUrlListener listener) {
            item.gettingPlayUrlListener = listener;
            return this;
        }

        public BuildPlayLinkItem build() {
            return item;
        }
    }
}
