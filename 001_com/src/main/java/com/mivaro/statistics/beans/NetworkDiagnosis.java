package com.mivaro.statistics.beans;

/**
 * 网络诊断信息接口
 */
public interface NetworkDiagnosis {
    /**
     * 获取ping值
     *
     * @return ping值
     */
    String getPingValue();

    /**
     * 设置ping值
     *
     * @param pingValue ping值
     */
    void setPingValue(final String pingValue);

    /**
     * 获取Traceroute 值
     *
     * @return Traceroute值
     */
    String getTracerouteValue();

    /**
     * 设置Traceroute 值
     *
     * @param tracerouteValue Traceroute值
     */
    void setTracerouteValue(final String tracerouteValue);

    /**
     * 获取requestHostUrl
     *
     * @return requestHostUrl
     */
    String getRequestHostUrl();

    /**
     * 获取异常码
     *
     * @return 异常码
     */
    String getExceptionCode();

    /**
     * 获取DNS值
     *
     * @return DNS值
     */
    String getDnsValue();

    /**
     * 设置DNS值
     *
     * @param dnsValue DNS值
     */
    void setDnsValue(String dnsValue);

    /**
     * No setter goes with this flag, getRequestHostUrl or getExceptionCode, so each implementation
     * supplies these values itself.
     */
    boolean ignoreInterval();
}
