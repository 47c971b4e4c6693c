/*
 * Builds one resource timing record. The resource type, URL, start time and duration are set one
 * by one, and parseFields fills seventeen more values from a "|"-delimited string. toString emits
 * twenty-three pipe-separated fields, indexed in the trailing comments. Index 21 is left empty and
 * the last field holds the SDK tag taken at construction.
 */
package com.mivaro.statistics.beans;

import com.mivaro.statistics.tools.Codec;

/**
 * 资源计时数据
 */
public final class ResTimingData {

	/** 资源类型 */
    private String resourceType;
    /** 持续时间 */
    private String duration;
    /** 资源URL */
    private String resourceUrl;
    /** 资源开始加载时间	 */
    private String startTime;
    /** 初始化类型 */
	private String initiatorType;
	/** 页面URL */
    private String pageUrl;
    /** DNS解析耗时 */
    private String dnsTime;
    /** TCP连接耗时 */
    private String tcpTime;
    /** SSL握手耗时 */
    private String sslTime;
    /** HTTP请求到达时间 */
    private String requestTime;
    /** HTTP响应到达时间 */
    private String responseTime;
    /** 资源的传输大小 */
    private String transferSize;
    /** 资源的解码后大小 */
    private String decodedSize;
    /** 页面重定向时间 */
    private String redirectTime;
    private String workerTime;
    /** 开始获取资源的相对时间 */
    private String fetchStart;
    /** 完成资源获取的相对时间 */
    private String responseEnd;
    /** 状态码 */
    private String status;
    /** 错误码 */
    private String errorCode;
    /** 缓存标识 */
    private String cacheFlag;
    private String nextHop;
    /** SDK标识 */
    private String sdkTag;

    public ResTimingData(){
    	// The tag string is taken once here, so later changes behind ExtraParams do not affect
    	// this record.
    	sdkTag = ExtraParams.toEncryptedJson();
    }

	public final void setDuration(String duration) {
		this.duration = duration;
	}
    
    public final void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

    public final void setResourceUrl(final String resourceUrl) {
		// Stored decoded; toString encodes it again on output.
		this.resourceUrl = Codec.decode(resourceUrl);
	}
	
	public final void setStartTime(final String startTime) {
		this.startTime = startTime;
	}

	public final void parseFields(final String timingStr) {
		if(timingStr == null) {
			return;
		}
		// The -1 limit keeps trailing empty values. For example, "x|" gives two elements, so
		// records ending in blank fields keep the right count.
		String[] times = timingStr.split("\\|", -1);
		// Any count other than 17 (16 separators) skips parsing and leaves these fields as they
		// were: null by default, and printed as "null".
		if(times.length == 17) {
			int i = 0;
			this.initiatorType = times[i++];
			// Taken verbatim from the split without decoding, though toString still passes it
			// through Codec.encode.
			this.pageUrl = times[i++];
			this.dnsTime = times[i++];
			this.tcpTime = times[i++];
			this.sslTime = times[i++];
			this.requestTime = times[i++];
			this.responseTime = times[i++];
			this.transferSize = times[i++];
			this.decodedSize = times[i++];
			this.redirectTime = times[i++];
			this.workerTime = times[i++];
			this.fetchStart = times[i++];
			this.responseEnd = times[i++];
			this.status = times[i++];
			this.errorCode = times[i++];
			this.cacheFlag = times[i++];
			this.nextHop = times[i];
		}
	}
	
	@Override
	public final String toString() {
	    final StringBuffer sb = new StringBuffer(100);
	    sb.append(resourceType).append("|");//0
	    sb.append(Codec.encode(resourceUrl)).append("|");//1
	    sb.append(startTime).append("|");//2
	    sb.append(duration).append("|");//3
		sb.append(initiatorType).append("|");//4
		sb.append(Codec.encode(pageUrl)).append("|");//5
		sb.append(dnsTime).append("|");//6
		sb.append(tcpTime).append("|");//7
		sb.append(sslTime).append("|");//8
		sb.append(requestTime).append("|");//9
		sb.append(responseTime).append("|");//10
		sb.append(transferSize).append("|");//11
		sb.append(decodedSize).append("|");//12
		sb.append(redirectTime).append("|");//13
		sb.append(workerTime).append("|");//14
		sb.append(fetchStart).append("|");//15
		sb.append(responseEnd).append("|");//16
		sb.append(status).append("|");//17
		sb.append(errorCode).append("|");//18
		sb.append(cacheFlag).append("|");//19
		sb.append(nextHop).append("|");//20
		// 倒数第二项留空。
		sb.append("|");//21
		// 最后一项为SDK标识。
		sb.append(sdkTag);
		return sb.toString();
	}
}
