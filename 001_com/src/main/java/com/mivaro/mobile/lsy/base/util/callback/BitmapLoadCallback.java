package com.mivaro.mobile.lsy.base.util.callback;

import android.graphics.Bitmap;

/**
 * 图片以 Bitmap 载入完成（失败时为 null）。
 */
public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
