/*
 * Callback that receives a loaded bitmap, its URL and details of the load.
 */
package com.mivaro.mobile.study.common.utils;

import android.graphics.Bitmap;

public interface ImageLoadCallBack {
	void onLoadCompleted(Bitmap bitmap,String url, ImageLoadedParams loadedParams);
}
