/*
 * Implements NetworkDiagnosis as a holder for one diagnosis of a host. The host, exception code
 * and request URL are fixed by the constructor. Ping, DNS and traceroute results are filled in
 * later through the setters. Every string starts as "" until assigned, though the constructor may
 * still store null.
 */
package com.mivaro.statistics.beans;

/**
 * 网络诊断返回错误码和错误信息
 */
public final class NetworkDiagnosisData implements NetworkDiagnosis{

	/** 请求的域名 */
	private String host = "";
	/** ping的返回信息 */
	private String pingValue = "";
	/** dns的返回信息 */
	private String dnsValue = "";
	/** traceroute的返回信息 */
	private String tracerouteValue = "";
	/** 功能异常 */
	private int exceptionCode = 0;
	/** 请求头URL */
	private String requestHostUrl = "";
	/** 域名检测结果是否忽略时间间隔限制,默认为false，即不忽略 */
	private boolean ignoreIntervalFlag = false;
	
	/**
	 * @param host 需要诊断的域名
	 */
	public NetworkDiagnosisData(String host, int exceptionCode, String requestHostUrl) {
		this.host = host;
		this.exceptionCode = exceptionCode;
		this.requestHostUrl = requestHostUrl;
	}

	@Override
	public final void setPingValue(String pingString) {
		this.pingValue = pingString;
	}
	@Override
	public final String getPingValue() {
		return pingValue;
	}

	@Override
	public final void setDnsValue(String dnsString) {
		this.dnsValue = dnsString;
	}
	@Override
	public final String getDnsValue() {
		return dnsValue;
	}

	@Override
	public final void setTracerouteValue(String traceString) {
		this.tracerouteValue = traceString;
	}
	@Override
	public final String getTracerouteValue() {
		return tracerouteValue;
	}

	@Override
	public final String getExceptionCode() {
		// The int code is returned as decimal text; for example, the default 0 becomes "0".
		return String.valueOf(this.exceptionCode);
	}

	@Override
	public final String getRequestHostUrl() {
		return this.requestHostUrl;
	}
	
	public final String getHost(){
		return this.host;
	}
	
	/**
	 * Only this setter changes the flag that ignoreInterval reports, and it starts as false.
	 */
	public final void setIgnoreInterval(boolean ignoreIntervalFlag) {
		this.ignoreIntervalFlag = ignoreIntervalFlag;
	}
	@Override
	public final boolean ignoreInterval() {
		return this.ignoreIntervalFlag;
	}
}
