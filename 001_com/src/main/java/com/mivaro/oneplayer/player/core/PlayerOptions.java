package com.mivaro.oneplayer.player.core;

import android.content.Context;
import android.slkmedia.mediaplayer.MediaPlayer;

/**
 * 创建播放器内核的选项
 */
public class PlayerOptions {
    /** 播放器名称，用于日志 */
    public final String playerName;
    /** 内核选项 */
    public final MediaPlayer.MediaPlayerOptions playerOptions;
    /** 视图容器：0 SurfaceView 1 TextureView */
    public final int viewType;
    /** 是否使用视频缓冲 */
    public final boolean flag;
    /** 画面适配方式 */
    public final int mode;

    private PlayerOptions(Builder builder) {
        playerName = builder.playerName;
        viewType = builder.viewType;
        flag = false;
        mode = builder.mode;
        playerOptions = new MediaPlayer.MediaPlayerOptions();
        if (builder.decodeMode >= 0) {
            playerOptions.videoDecodeMode = builder.decodeMode;
        }
        if (builder.playerMode >= 0) {
            playerOptions.mediaPlayerMode = builder.playerMode;
        }
        playerOptions.backupDir = builder.backupDir;
        playerOptions.isAsyncDNSResolver = builder.asyncDnsResolver;
    }

    public static class Builder {
        private int decodeMode = -1;
        private int viewType = -1;
        private int playerMode = -1;
        private String backupDir;
        private int mode;
        private String playerName;
        private boolean asyncDnsResolver;

        public Builder(Context context) {
        }

        public Builder setDecodeMode(int decodeMode) {
            this.decodeMode = decodeMode;
            return this;
        }

        public Builder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setPlayerMode(int playerMode) {
            this.playerMode = playerMode;
            return this;
        }

        public Builder setBackupDir(String backupDir) {
            this.backupDir = backupDir;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setPlayerName(String playerName) {
            this.playerName = playerName;
            return this;
        }

        public Builder setAsyncDnsResolver(boolean asyncDnsResolver) {
            this.asyncDnsResolver = asyncDnsResolver;
            return this;
        }

        public PlayerOptions build() {
            return new PlayerOptions(this);
        }
    }
}
