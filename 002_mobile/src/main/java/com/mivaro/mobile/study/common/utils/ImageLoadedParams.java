/*
 * Carries how an image load ended. loadDuration holds a measured duration or one of the markers:
 * memory 0, SD card -1, error -2. The one-argument constructor sets responseCode to -1 and the
 * message to empty.
 */
package com.mivaro.mobile.study.common.utils;

public class ImageLoadedParams {
	
	public static final long DURATION_MEMORY = 0;
	
	public static final long DURATION_SDCARD = -1;
	
	public static final long DURATION_ERROR = -2;
	
	public long loadDuration;
	public String errorMessage;
	public int responseCode;
	
	public ImageLoadedParams(long loadDuration) {
		this(loadDuration, -1, "");
	}
	
	public ImageLoadedParams(long loadDuration, int responseCode, String msg) {
		this.loadDuration = loadDuration;
		this.responseCode = responseCode;
		this.errorMessage = msg;
	}

}
