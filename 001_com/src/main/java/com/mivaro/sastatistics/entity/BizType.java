/*
 * Decides, for each kind of statistics event, whether a given time value falls on that kind's
 * sending period. The base class holds a period that starts at 120 and tests whether currentTime
 * is a multiple of it. Each nested subclass reads its own field from AppConfig and, when that
 * field is positive, passes it to setPeriod, which keeps the result within 1 to 120. VoiceBiz and
 * LaunchBiz ignore the config and keep 120. setConfigPeriod has to run before isSend for a
 * configured period to take effect.
 */
package com.mivaro.sastatistics.entity;

import com.mivaro.sastatistics.entity.Config.AppConfig;

/**
 * 按周期判断是否发送的业务类型
 */
public abstract class BizType {

    public static final int DEFAULT_PERIOD = 120; // 默认时间片长度
    /**
     * Starts equal to DEFAULT_PERIOD; setPeriod only ever stores values from 1 to 120.
     */
    private int period = 120;

    /**
     * Returns true only when currentTime is an exact multiple of period. With period 30, 90 gives
     * true and 100 gives false. Java's % keeps the sign, so -60 also gives true.
     */
    public boolean isSend(long currentTime) {
        if (0 == this.period) {
            return false;
        }
        return 0 == currentTime % this.period;
    }

    public void setPeriod(int period) {
        // Out-of-range input falls back to the default rather than being rejected: 0 or -5 becomes
        // 120, 200 becomes 120, and 45 stays 45.
        if (period <= 0 || period > DEFAULT_PERIOD) {
            this.period = DEFAULT_PERIOD;
        } else {
            this.period = period;
        }
    }

    /**
     * 页面进入
     */
    public static class PageInBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.pageInPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            // Only a positive config value replaces the period; zero or a negative value leaves
            // the current period unchanged, whereas passing it to setPeriod would have reset it to
            // 120.
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.pageInPeriod);
            }
        }
    }

    /**
     * 页面埋点
     */
    public static class PageBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.pagePeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.pagePeriod);
            }
        }
    }

    /**
     * 搜索埋点
     */
    public static class SearchBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.searchPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.searchPeriod);
            }
        }
    }

    /**
     * 注册行为
     */
    public static class RegisterBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.registerPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.registerPeriod);
            }
        }
    }

    /**
     * 订单闭环信息
     */
    public static class OrderBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.orderPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.orderPeriod);
            }
        }
    }

    /**
     * 自定义埋点
     */
    public static class CustomBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.customPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.customPeriod);
            }
        }
    }
    /**
     * 语音埋点
     */
    public static class VoiceBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            // Never configurable, so this event type always keeps the 120 default.
            return false;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {

        }

    }
    /**
     * 启动埋点
     */
    public static class LaunchBiz extends BizType {

        /**
         * 启动埋点不支持配置周期
         */
        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {

            return false;
        }

        /**
         * 空实现
         * @param appConfig
         */
        @Override
        public void setConfigPeriod(AppConfig appConfig) {
        }
    }
    /**
     * 启动开始埋点
     */
    public static class LaunchStartBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            // Reads the launchStart field instead of a field named like the other periods;
            // positive values still pass through the same 1 to 120 clamp.
            return appConfig.launchStart > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.launchStart);
            }
        }
    }
    /**
     * 播放埋点
     */
    public static class PlayBiz extends BizType {

        @Override
        public boolean isConfigPeriod(AppConfig appConfig) {
            return appConfig.playPeriod > 0;
        }

        @Override
        public void setConfigPeriod(AppConfig appConfig) {
            if (isConfigPeriod(appConfig)) {
                setPeriod(appConfig.playPeriod);
            }
        }
    }

    /**
     * isConfigPeriod reports whether appConfig holds a usable period for this event type;
     * setConfigPeriod applies that value only when isConfigPeriod returns true.
     */
    public abstract boolean isConfigPeriod(AppConfig appConfig);

    public abstract void setConfigPeriod(AppConfig appConfig);

}
