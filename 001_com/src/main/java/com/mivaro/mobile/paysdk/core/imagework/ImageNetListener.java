package com.mivaro.mobile.paysdk.core.imagework;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * Shows a loaded picture in its view, the default picture until then or when it fails.
 */
public class ImageNetListener {

    public static ImageLoader.ImageListener getImageListener(ImageView view, int defaultImageRes) {
        return com.mivaro.mobile.paysdk.pay.common.imagework.ImageNetListener.getImageListener(view, defaultImageRes);
    }
}
