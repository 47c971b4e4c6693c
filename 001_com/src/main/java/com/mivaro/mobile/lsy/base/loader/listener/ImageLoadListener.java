package com.mivaro.mobile.lsy.base.loader.listener;

import android.widget.ImageView;

/**
 * 图片设进 ImageView 的结果。
 */
public interface ImageLoadListener {
    void onLoadSuccess(String url, ImageView imageView);

    void onLoadFailed(String url, ImageView imageView, Exception e);
}
