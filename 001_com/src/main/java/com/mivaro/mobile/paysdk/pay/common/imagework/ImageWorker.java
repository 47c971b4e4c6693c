/*
 * Volley image loader built on the request queue from NetManager's singleton and a BitmapCache.
 * Both get overloads pass their arguments unchanged to ImageLoader unless the patch proxy reports
 * that it handled the call, in which case its result is returned instead.
 */
package com.mivaro.mobile.paysdk.pay.common.imagework;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetManager;

/**
 * 图片加载工具类
 */
public class ImageWorker extends ImageLoader {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each instance gets its own new BitmapCache, so bitmaps cached by one worker are not seen by
     * another.
     */
    public ImageWorker() {
        this(NetManager.getInstance().getRequestQueue(), new BitmapCache());
    }

    private ImageWorker(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    @Override
    public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestUrl, imageListener, new Integer(maxWidth), new Integer(maxHeight)}, this, changeQuickRedirect, false, 14731, new Class[]{String.class, ImageListener.class, Integer.TYPE, Integer.TYPE}, ImageContainer.class);
        if (result.isSupported) {
            return (ImageContainer) result.result;
        }
        // maxWidth and maxHeight go to ImageLoader as given, which uses them to bound the decoded
        // bitmap.
        return super.get(requestUrl, imageListener, maxWidth, maxHeight);
    }

    /**
     * 另一种加载网络图片的方式
     */
    @Override
    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestUrl, imageListener}, this, changeQuickRedirect, false, 14732, new Class[]{String.class, ImageListener.class}, ImageContainer.class);
        if (result.isSupported) {
            return (ImageContainer) result.result;
        }
        return super.get(requestUrl, imageListener);
    }
}
