package com.mivaro.oneplayer.commonutils.snstatistics;

/**
 * 起播各阶段耗时（毫秒）
 */
public class SNStatsStartPlayParams {
    private final PPTVPlayCost pptvPlayCost;
    private final int playADType;

    private SNStatsStartPlayParams(SNStatsStartPlayBuilder builder) {
        pptvPlayCost = new PPTVPlayCost(builder);
        playADType = builder.playADType;
    }

    public PPTVPlayCost getPPTVPlayCost() {
        return pptvPlayCost;
    }

    /**
     * 0 无广告 1 片头广告 2 片头中插广告组
     */
    public int getPlayADType() {
        return playADType;
    }

    public static class PPTVPlayCost {
        private final long streamSdkConsuming;
        private final long requestAdConsuming;
        private final long p2pFirstFrameConsuming;
        private final long videoPlayConsuming;
        private final long downloadAdConsuming;

        PPTVPlayCost(SNStatsStartPlayBuilder builder) {
            streamSdkConsuming = builder.streamSdkConsuming;
            requestAdConsuming = builder.requestAdConsuming;
            p2pFirstFrameConsuming = builder.p2pFirstFrameConsuming;
            videoPlayConsuming = builder.videoPlayConsuming;
            downloadAdConsuming = builder.downloadAdConsuming;
        }

        public long getSdk_streamSdkConsuming() {
            return streamSdkConsuming;
        }

        public long getSdk_requestAdConsuming() {
            return requestAdConsuming;
        }

        public long getSdk_p2pFirstFrameConsuming() {
            return p2pFirstFrameConsuming;
        }

        public long getSdk_videoPlayConsuming() {
            return videoPlayConsuming;
        }

        public long getSdk_downloadAdConsuming() {
            return downloadAdConsuming;
        }
    }

    public static class SNStatsStartPlayBuilder {
        private long streamSdkConsuming;
        private long requestAdConsuming;
        private long p2pFirstFrameConsuming;
        private long videoPlayConsuming;
        private long downloadAdConsuming;
        private long mergeAdConsuming;
        private int playADType;

        public SNStatsStartPlayBuilder setSdk_streamSdkConsuming(long consuming) {
            streamSdkConsuming = consuming;
            return this;
        }

        public SNStatsStartPlayBuilder setSdk_requestAdConsuming(long consuming) {
            requestAdConsuming = consuming;
            return this;
        }

        public SNStatsStartPlayBuilder setSdk_p2pFirstFrameConsuming(long consuming) {
            p2pFirstFrameConsuming = consuming;
            return this;
        }

        public SNStatsStartPlayBuilder setSdk_videoPlayConsuming(long consuming) {
            videoPlayConsuming = consuming;
            return this;
        }

        public SNStatsStartPlayBuilder setSdk_downloadAdConsuming(long consuming) {
            downloadAdConsuming = consuming;
            return this;
        }

        /**
         * 广告拼接耗时，第二个参数为拼接开始前已消耗的时间
         */
        public SNStatsStartPlayBuilder setMerge_asConsuming(long consuming, long before) {
            mergeAdConsuming = consuming + before;
            return this;
        }

        public SNStatsStartPlayBuilder setPlayADType(int playADType) {
            this.playADType = playADType;
            return this;
        }

        public void resetData() {
            streamSdkConsuming = 0;
            requestAdConsuming = 0;
            p2pFirstFrameConsuming = 0;
            videoPlayConsuming = 0;
            downloadAdConsuming = 0;
            mergeAdConsuming = 0;
            playADType = 0;
        }

        public SNStatsStartPlayParams build() {
            return new SNStatsStartPlayParams(this);
        }
    }
}
