package com.mivaro.sastatistics.entity;

/**
 * 服务端下发的统计配置
 */
public class Config {
    public AppConfig appConfig;

    /** 各类数据的发送周期（秒），0 表示未配置 */
    public static class AppConfig {
        public int pageInPeriod;
        public int pagePeriod;
        public int searchPeriod;
        public int registerPeriod;
        public int orderPeriod;
        public int customPeriod;
        public int launchStart;
        public int playPeriod;
        public int playingPeriod;
        public int pushPeriod;
        public int loginPeriod;
    }
}
