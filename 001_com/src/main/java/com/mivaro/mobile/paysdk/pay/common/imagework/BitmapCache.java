package com.mivaro.mobile.paysdk.pay.common.imagework;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the bank icons: at most 4 MB of bitmaps.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    @Override
    public Bitmap getBitmap(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 909416, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{url, bitmap}, this, changeQuickRedirect, false, 909417, new Class[]{String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        cache.put(url, bitmap);
    }
}
