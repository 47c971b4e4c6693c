package com.mivaro.service.ebuy.view.photoview;

import android.view.View;

/**
 * 大图浏览的手势：点击图片时的回调。
 */
public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x、y 为点击处在图片中的相对位置（0 到 1）。 */
        void onPhotoTap(View view, float x, float y);
    }
}
