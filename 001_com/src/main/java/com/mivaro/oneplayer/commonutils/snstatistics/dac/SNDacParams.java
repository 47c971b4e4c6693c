package com.mivaro.oneplayer.commonutils.snstatistics.dac;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次播放结束时上报DAC的参数
 */
public class SNDacParams {
    private final Map<String, String> params;

    private SNDacParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 上报的键值
     */
    public Map<String, String> getParams() {
        return params;
    }

    public static class SNDacBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        public SNDacBuilder setDRseq(String value) {
            params.put("DRseq", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setError_type(String value) {
            params.put("error_type", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setErrorcode(int value) {
            params.put("errorcode", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setNewplayapi(String value) {
            params.put("newplayapi", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setOPerrorCode(String value) {
            params.put("OPerrorCode", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setPlayStopTime(String value) {
            params.put("playStopTime", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setPlayernh_error(String value) {
            params.put("playernh_error", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setScene(String value) {
            params.put("scene", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setSdk_peer_error_code(String value) {
            params.put("sdk_peer_error_code", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setSdk_ppbox_error_code(String value) {
            params.put("sdk_ppbox_error_code", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setSdk_streaming_error_code(String value) {
            params.put("sdk_streaming_error_code", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setTerminalCategory(int value) {
            params.put("terminalCategory", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setTimeBwteenAndRetrun(int value) {
            params.put("timeBwteenAndRetrun", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setWatchTime(String value) {
            params.put("watchTime", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setVid(String value) {
            params.put("vid", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setUrl(String value) {
            params.put("url", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setPlayId(String value) {
            params.put("playId", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setDuration(String value) {
            params.put("duration", String.valueOf(value));
            return this;
        }

        public SNDacBuilder setPlayStartTime(String value) {
            params.put("playStartTime", String.valueOf(value));
            return this;
        }

        public void resetData() {
            params.clear();
        }

        public SNDacParams build() {
            return new SNDacParams(new LinkedHashMap<>(params));
        }
    }
}
