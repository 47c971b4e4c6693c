/*
 * Builds one page-load timing record. The caller sets the page name, URL, referrer and start time,
 * then passes a "|"-delimited string to parseFields, which fills twenty-two timing and network
 * fields by position. toString writes everything back out pipe-separated, followed by an empty
 * field and the SDK tag captured at construction. The URL is kept decoded and encoded again on
 * output.
 */
package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.Codec;

/**
 * 页面计时数据
 */
public final class PageTimingData {

    /** 页面名称 */
    private String pageName;
    /** 页面URL */
    private String pageUrl;
    /** 来路页面 */
    private String referrer;
    /** 页面开始打开时间 */
    private String startTime;
    /** 页面跳转开始时间 */
    private String navigationStart;
    /** DNS解析域名	页面域名（如www.baidu.com） */
    private String domainName;
    /** DNS解析耗时 */
    private String dnsLookupTime;
    /** TCP连接耗时 */
    private String tcpConnectTime;
    /** SSL握手耗时 */
    private String sslTime;
    /** HTTP请求到达时间	 */
    private String requestTime;
    /** 	HTTP响应到达时间	 */
    private String responseTime;
    /** dom解析时间	完成dom解析的相对时间 */
    private String domParseTime;
    /** dom准备时间	完成资源下载且document ready的相对时间 */
    private String domReadyTime;
    /** onload事件执行完毕时间	完成页面load事件执行的相对时间 */
    private String loadEventTime;
    /** 首次绘制时间 */
    private String firstPaintTime;
    /** 首次有效绘制时间 */
    private String firstContentfulPaint;
    /** 页面重定向时间	 */
    private String redirectTime;
    /** 页面卸载时间	 */
    private String unloadTime;
    /**
     * Filled only by parseFields, from the fifteenth value, between unloadTime and renderTime.
     */
    private String workerTime;
    /** 浏览器可开始渲染的相对时间	（完成domParseTime与domReadyTime的时间段） */
    private String renderTime;
    /** 浏览器完成html首页加载的相对时间	 */
    private String interactiveTime;
    /** 总耗时（从开始获取页面全部完成的总耗时） */
    private String totalLoadTime;
    /** 网络类型 */
    private String networkType;
	/** ip */
	private String clientIp;
	/** 同步错误数 */
	private String errorCount;
	/** 状态码 */
	private String statusCode;
	/** SDK标识 */
    private String sdkTag;
	
	public PageTimingData(){
		// The tag string is taken once here, so later changes behind ExtraParams do not reach this
		// record's output.
		sdkTag = ExtraParams.toEncryptedJson();
	}

	/**
	 * @param referrer the referrer to set
	 */
	public final void setReferrer(final String referrer) {
		this.referrer = referrer;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public final void setStartTime(final String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @param pageName the pageName to set
	 */
	public final void setPageName(final String pageName) {
		this.pageName = pageName;
	}

	/**
	 * @param pageUrl the pageUrl to set
	 */
	public final void setPageUrl(final String pageUrl) {
		this.pageUrl = Codec.decode(pageUrl);
	}

	public final void parseFields(final String timingStr) {
		if (timingStr == null) {
			return;
        }
		// The limit -1 keeps trailing empty strings, so "a||" yields three elements. Without it,
		// blank trailing fields would lower the count and the record would be rejected.
		String[] times = timingStr.split("\\|", -1);
		// Exactly 22 values (21 separators) are required. Any other count leaves every timing
		// field unchanged, null if never set, and toString then prints "null" for them.
		if(times.length == 22) {
			int i = 0;
			this.navigationStart = times[i++];
			this.domainName = times[i++];
			this.dnsLookupTime = times[i++];
			this.tcpConnectTime = times[i++];
			this.sslTime = times[i++];
			this.requestTime = times[i++];
			this.responseTime = times[i++];
			this.domParseTime = times[i++];
			this.domReadyTime = times[i++];
			this.loadEventTime = times[i++];
			this.firstPaintTime = times[i++];
			this.firstContentfulPaint = times[i++];
			this.redirectTime = times[i++];
			this.unloadTime = times[i++];
			this.workerTime = times[i++];
			this.renderTime = times[i++];
			this.interactiveTime = times[i++];
			this.totalLoadTime = times[i++];
			this.networkType = times[i++];
			this.clientIp = times[i++];
			this.errorCount = times[i++];
			this.statusCode = times[i];
		}
	}

	@Override
	public final String toString() {
	    final StringBuffer sb = new StringBuffer(100);
	    // Output order is pageName, URL, referrer and startTime, then the 22 parsed fields in
	    // parse order.
	    sb.append(pageName).append("|");
	    sb.append(Codec.encode(pageUrl)).append("|");
		sb.append(referrer).append("|");
		sb.append(startTime).append("|");
		sb.append(navigationStart).append("|");
		sb.append(domainName).append("|");
		sb.append(dnsLookupTime).append("|");
		sb.append(tcpConnectTime).append("|");
		sb.append(sslTime).append("|");
		sb.append(requestTime).append("|");
		sb.append(responseTime).append("|");
		sb.append(domParseTime).append("|");
		sb.append(domReadyTime).append("|");
		sb.append(loadEventTime).append("|");
		sb.append(firstPaintTime).append("|");
		sb.append(firstContentfulPaint).append("|");
		sb.append(redirectTime).append("|");
		sb.append(unloadTime).append("|");
		sb.append(workerTime).append("|");
		sb.append(renderTime).append("|");
		sb.append(interactiveTime).append("|");
		sb.append(totalLoadTime).append("|");
		sb.append(networkType).append("|");
		sb.append(clientIp).append("|");
		sb.append(errorCount).append("|");
		sb.append(statusCode).append("|");
		// 空字段后接SDK标识
		sb.append("|").append(sdkTag);
		return sb.toString();
	}
}
