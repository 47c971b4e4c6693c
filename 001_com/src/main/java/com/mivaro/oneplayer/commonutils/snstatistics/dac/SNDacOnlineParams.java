package com.mivaro.oneplayer.commonutils.snstatistics.dac;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 播放中周期上报DAC的在线参数
 */
public class SNDacOnlineParams {
    private final Map<String, String> params;

    private SNDacOnlineParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 上报的键值
     */
    public Map<String, String> getParams() {
        return params;
    }

    public static class SNDacOnlineBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public SNDacOnlineBuilder setBwt(String value) {
            params.put("bwt", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setCdnip(String value) {
            params.put("cdnip", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setDc(String value) {
            params.put("dc", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setDst(String value) {
            params.put("dst", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setFt(String value) {
            params.put("ft", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setIsp(int value) {
            params.put("isp", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setNetwork_type(int value) {
            params.put("network_type", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setSectionid(int value) {
            params.put("sectionid", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setSectiontime(String value) {
            params.put("sectiontime", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setStatus(int value) {
            params.put("status", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setStuck_count(int value) {
            params.put("stuck_count", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setStuck_duration_sum(int value) {
            params.put("stuck_duration_sum", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setTimestamp(String value) {
            params.put("timestamp", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setVersion(String value) {
            params.put("version", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setWatchmillisec(int value) {
            params.put("watchmillisec", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setVid(String value) {
            params.put("vid", String.valueOf(value));
            return this;
        }

        public SNDacOnlineBuilder setPlayId(String value) {
            params.put("playId", String.valueOf(value));
            return this;
        }

        public void resetData() {
            params.clear();
        }

        public SNDacOnlineParams build() {
            return new SNDacOnlineParams(new LinkedHashMap<>(params));
        }
    }
}
