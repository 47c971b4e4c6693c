/*
 * Holds one performance sample of six string values in the order shown in the class comment.
 * Missing values become "", so toString always yields six fields joined by five pipes and never
 * the text "null". describe gives a labelled form for logs.
 */
package com.mivaro.statistics.beans;

import android.text.TextUtils;

/**
 * createTime|name|signalStrength|usageTime|requestLength|responseLength
 */
public final class PerfData {

	private String createTime;
	private String name;
	private String signalStrength;
	private String usageTime;
	private String requestLength;
	private String responseLength;

	public PerfData(String createTime, String name, String signalStrength, String usageTime, String requestLength, String responseLength) {
		super();
		// TextUtils.isEmpty treats both null and "" as empty, so either one is stored as "".
		this.createTime = TextUtils.isEmpty(createTime)?"":createTime;
		this.name = TextUtils.isEmpty(name)?"":name;
		this.signalStrength = TextUtils.isEmpty(signalStrength)?"":signalStrength;
		this.usageTime = TextUtils.isEmpty(usageTime)?"":usageTime;
		this.requestLength = TextUtils.isEmpty(requestLength)?"":requestLength;
		this.responseLength = TextUtils.isEmpty(responseLength)?"":responseLength;
		
	}
	
	@Override
	public final String toString() {
		final StringBuffer sb = new StringBuffer(100);
		sb.append(createTime).append("|");
		sb.append(name).append("|");
		sb.append(signalStrength).append("|");
		sb.append(usageTime).append("|");
		sb.append(requestLength).append("|");
		sb.append(responseLength);
		return sb.toString();
	}

	/**
	 * 描述此类的信息。
	 * 
	 */
	public final String describe() {
		final StringBuilder sb = new StringBuilder("PerfData{");
		sb.append("createTime='").append(createTime).append('\'');
		sb.append(", name='").append(name).append('\'');
		// The labels read sinalStrength, requestctlongth and responsectlongth rather than the
		// field names, so log searches must use these exact strings.
		sb.append(", sinalStrength='").append(signalStrength).append('\'');
		sb.append(", usageTime='").append(usageTime).append('\'');
		sb.append(", requestctlongth='").append(requestLength).append('\'');
		sb.append(", responsectlongth='").append(responseLength).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
}
