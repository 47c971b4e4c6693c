/*
 * Supplies a Volley ImageListener for an ImageView that shows one resource both while loading and
 * when loading fails.
 */
package com.mivaro.mobile.paysdk.pay.common.imagework;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageNetListener {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     *获取网络图片加加载监听器
     */
    public static ImageLoader.ImageListener getImageListener(ImageView view, int defaultImageResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(defaultImageResId)}, null, changeQuickRedirect, true, 14730, new Class[]{ImageView.class, Integer.TYPE}, ImageLoader.ImageListener.class);
        if (result.isSupported) {
            return (ImageLoader.ImageListener) result.result;
        }
        // defaultImageResId is passed as both the default and the error image, so a failed load
        // looks the same as one still in progress.
        return ImageLoader.getImageListener(view, defaultImageResId, defaultImageResId);
    }

}
