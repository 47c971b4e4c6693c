/*
 * Holds one metric's name, group, id, detail text and min, max and average values, with the
 * numbers kept to two decimals. toString joins the seven values with "|" and leaves a number's
 * slot empty when it is zero.
 */
package com.mivaro.statistics.beans;

/**
 * 指标数据
 */
public final class MetricData {

	private String metricName;  //指标名称
	private String metricGroup; //指标组

	private String metricId; //指标标识
	
	private float minValue;    //最小值
	private float maxValue;    //最大值
	private String metricDetail; // 指标明细（性能数据）
	private float averageValue;   //平均值
	
	public final void setMetricName(String metricName) {
		this.metricName = metricName;
	}
	
	public final void setMetricGroup(String metricGroup) {
		this.metricGroup = metricGroup;
	}
	
	/**
	 * @param metricId the metricId to set
	 */
	public final void setMetricId(String metricId) {
		this.metricId = metricId;
	}

	public final void setMinValue(float minValue) {
		try {
			// Math.round(float) returns an int. For example, 3.14159 becomes 314.159, rounds to
			// 314 and divides back to 3.14. NaN rounds to 0, and inputs beyond about ±21474836 are
			// clamped to the int range.
			this.minValue = Math.round(minValue * 100) / 100f;
		} catch (Exception e) {
			this.minValue = minValue;
		}
	}
	/**
	 * @return the maxValue
	 */
	public final float getMaxValue() {
		return maxValue;
	}
	/**
	 * @param maxValue the maxValue to set
	 */
	public final void setMaxValue(float maxValue) {
		try {
			this.maxValue = Math.round(maxValue * 100) / 100f;
		} catch (Exception e) {
			this.maxValue = maxValue;
		}
	}

	/**
	 * @param metricDetail the metricDetail to set
	 */
	public final void setMetricDetail(String metricDetail) {
		this.metricDetail = metricDetail;
	}
	
	/**
	 * @param averageValue the averageValue to set
	 */
	public final void setAverageValue(float averageValue) {
		try {
			this.averageValue = Math.round(averageValue * 100) / 100f;
		} catch (Exception e) {
			this.averageValue = averageValue;
		}
	}
	
	@Override
	public final String toString() {
	    final StringBuffer sb = new StringBuffer(100);
	    sb.append(metricName).append("|");
	    sb.append(metricGroup).append("|");
	    sb.append(metricId).append("|");
		// A magnitude under 0.01, such as the default 0, prints as an empty field instead of
		// "0.0".
		sb.append(Math.abs(minValue) < 0.01f ? "" : minValue).append("|");
		sb.append(Math.abs(maxValue) < 0.01f ? "" : maxValue).append("|");
		sb.append(metricDetail).append("|");
		sb.append(Math.abs(averageValue) < 0.01f ? "" : averageValue);
		return sb.toString();
	}
}
