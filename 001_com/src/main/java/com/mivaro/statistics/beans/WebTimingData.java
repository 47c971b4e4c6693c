/*
 * Groups one page's timing record with its resource and ajax timing records and writes them as one
 * log string. The page part comes first, then each resource and each ajax record, with every part
 * behind a type marker and the parts joined by "$^$". getTimingCount counts the records held.
 */
package com.mivaro.statistics.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Web性能数据聚合类
 */
public final class WebTimingData {

	/**页面timing数据*/
	private PageTimingData pageTiming;
	/**资源timing数据*/
	private List<ResTimingData> resTimings;
	/**ajax timing数据*/
	private List<AjaxDataBean> ajaxTimings;

	/**
	 * @param pageTiming the pageTiming to set
	 */
	public final void setPageTiming(final PageTimingData pageTiming) {
		this.pageTiming = pageTiming;
	}

	/**
	 * @param resTimings the resTimings to add
	 */
	public final void addResTimings(final List<ResTimingData> resTimings) {
		// The list is created on first use, and each call appends, so repeated calls add up rather
		// than replace. The argument must not be null, because addAll would throw.
		if(this.resTimings == null){
			this.resTimings = new ArrayList<ResTimingData>();
		}
		this.resTimings.addAll(resTimings);
	}

	/**
	 * @param ajaxTimings the ajaxTimings to set
	 */
	public final void setAjaxTimings(final List<AjaxDataBean> ajaxTimings) {
		// Unlike addResTimings, this stores the caller's list itself and replaces any earlier one.
		this.ajaxTimings = ajaxTimings;
	}

	/**
	 * 统计本页面包含的Timing数量
	 *
	 * @return 本页面包含的Timing数量。
	 */
	public final int getTimingCount() {
		// For example, a page record with three resources and two ajax entries gives 1 + 3 + 2 =
		// 6.
		int count = 0;
		if (pageTiming != null) {
			count++;
		}
		if (resTimings != null) {
			count += resTimings.size();
		}
		if (ajaxTimings != null) {
			count += ajaxTimings.size();
		}
		return count;
	}

	/**
	 * 将页面的时间数据组装成日志数据格式
	 * 
	 * @return 日志数据
	 */
	@Override
	public final String toString() {
	    final StringBuffer sb = new StringBuffer(100);
	    // pageTiming is used without a null check, so setPageTiming must be called before
	    // toString.
	    sb.append("wv_pageTiming_data#!#")
        	    .append(pageTiming.toString());
		if(resTimings != null && !resTimings.isEmpty()){
			for(int i = 0; i < resTimings.size(); i++) {
				sb.append("$^$wv_resTiming_data#!#")
						.append(resTimings.get(i).toString());
			}
		}
		if(ajaxTimings != null && !ajaxTimings.isEmpty()){
			for(int i = 0; i < ajaxTimings.size(); i++) {
				sb.append("$^$wv_ajax_data#!#")
						.append(ajaxTimings.get(i).toString());
			}
		}
		return sb.toString();
	}
}
