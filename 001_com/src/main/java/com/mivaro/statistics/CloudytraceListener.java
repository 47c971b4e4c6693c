/*
 * Defines the callback that reports the result of fetching sampling rules, a default
 * implementation that only writes the outcome to the debug log, and an enum of result codes. A
 * listener is supplied through the SDK builder and copied onto the core during configuration.
 */
package com.mivaro.statistics;

import com.mivaro.statistics.tools.TraceLogger;

/**
 * 采样率监听器
 */
public interface CloudytraceListener {

    /**
     * 采样率获取回调
     * @param resultCode {@link com.mivaro.statistics.CloudytraceListener.CloudytraceListenerResult#SUCCESS} 成功   {@link com.mivaro.statistics.CloudytraceListener.CloudytraceListenerResult#FAILED} 失败
     * @param customSampling 自定义日志采样率
     * @param normalSampling 非急时采样率
     * @param urgentSampling 急时采样率
     */
    void getCustomSamplineRule(int resultCode, String customSampling, boolean normalSampling, boolean urgentSampling);
    
    public class CloudytraceSimpleListener implements
            CloudytraceListener {

        @Override
        public void getCustomSamplineRule(int resultCode, String customSampling, boolean normalSampling, boolean urgentSampling) {
            StringBuilder sb = new StringBuilder();
            // A resultCode of 1 is labelled as a value saved locally earlier and any other value
            // as a server request; customSampling is left out of the message.
            sb.append("采样率获取回调结果：")
              .append(" resultCode ")
              .append(resultCode)
              .append(" ---->")
              .append(resultCode==1?"本地之前保存" : "服务端请求")
              .append(" 日志急时采样率:")
              .append(urgentSampling)
              .append(" 非急时采样率：")
              .append(normalSampling);
          TraceLogger.debug(sb.toString());
        }
        
    }
    enum CloudytraceListenerResult {
        /**
         * 采样率获取成功
         */
        SUCCESS(0),
        /**
         * 采样率获取失败
         */
        FAILED(1);
        
        private int code;
        
        private CloudytraceListenerResult(int code) {
            this.code = code;
        }

        /**
         * Returns the code given at construction, 0 for SUCCESS and 1 for FAILED.
         */
        public final int getCode() {
            return code;
        }
    }
    
}
