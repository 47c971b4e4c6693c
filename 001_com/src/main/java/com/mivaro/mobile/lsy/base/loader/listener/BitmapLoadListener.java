package com.mivaro.mobile.lsy.base.loader.listener;

import android.graphics.Bitmap;

/**
 * 以 Bitmap 载入图片的结果。
 */
public interface BitmapLoadListener {
    void onBitmap(Bitmap bitmap);

    void onLoadFailed();
}
