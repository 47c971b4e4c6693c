package com.mivaro.mobile.ebuy.snsdk.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.cache.net.BaseNetConnector;
import com.mivaro.mobile.ebuy.snsdk.cache.net.NetResult;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片：先显示默认图，后台下载并解码，回到主线程设进 ImageView（若该 View
 * 仍在等这张图）并回调 OnLoadCompleteListener。内存中缓存解码后的图片。
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    public interface OnLoadCompleteListener {
        void onLoadComplete(Bitmap bitmap, View view, String url, ImageLoadedParams params);
    }

    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /** 每个 ImageView 正在等的地址：先发后到的旧图不会盖住新图。 */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();
    private static volatile BaseNetConnector netConnector = new BaseNetConnector();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean destroyed;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** 替换取图的连接（例如改写为 https）。 */
    public static void setNetConnector(BaseNetConnector connector) {
        netConnector = connector == null ? new BaseNetConnector() : connector;
    }

    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, 0, null);
    }

    public void loadImage(String url, ImageView imageView, int defaultResId) {
        loadImage(url, imageView, defaultResId, null);
    }

    public void loadImage(String url, ImageView imageView, OnLoadCompleteListener listener) {
        loadImage(url, imageView, 0, listener);
    }

    public void loadImage(final String url, final ImageView imageView, final int defaultResId,
            final OnLoadCompleteListener listener) {
        if (imageView != null) {
            synchronized (PENDING) {
                PENDING.put(imageView, url);
            }
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            }
        }
        load(url, imageView, defaultResId, listener);
    }

    /** 只把图片载入缓存，不设进 View。 */
    public void loadImageInCache(String url, OnLoadCompleteListener listener) {
        load(url, null, 0, listener);
    }

    private void load(final String url, final ImageView imageView, final int defaultResId,
            final OnLoadCompleteListener listener) {
        if (TextUtils.isEmpty(url)) {
            deliver(null, url, imageView, defaultResId, listener, new ImageLoadedParams(ImageLoadedParams.DURATION_ERROR, -1, "empty url"));
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            deliver(cached, url, imageView, defaultResId, listener, new ImageLoadedParams(ImageLoadedParams.DURATION_MEMORY));
            return;
        }
        EXECUTOR.execute(() -> {
            long start = SystemClock.uptimeMillis();
            NetResult result = netConnector.connect(url);
            Bitmap bitmap = null;
            ImageLoadedParams params;
            if (result != null && result.isSuccess()) {
                bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.length);
            }
            if (bitmap != null) {
                CACHE.put(url, bitmap);
                params = new ImageLoadedParams(Math.max(1, SystemClock.uptimeMillis() - start), result.responseCode, "");
            } else {
                params = new ImageLoadedParams(ImageLoadedParams.DURATION_ERROR,
                        result == null ? -1 : result.responseCode, result == null ? "" : result.errorMessage);
            }
            final Bitmap loaded = bitmap;
            final ImageLoadedParams loadedParams = params;
            handler.post(() -> {
                if (!destroyed) {
                    deliver(loaded, url, imageView, defaultResId, listener, loadedParams);
                }
            });
        });
    }

    private void deliver(Bitmap bitmap, String url, ImageView imageView, int defaultResId,
            OnLoadCompleteListener listener, ImageLoadedParams params) {
        String pending;
        synchronized (PENDING) {
            pending = imageView == null ? null : PENDING.get(imageView);
        }
        if (imageView != null && TextUtils.equals(url, pending)) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            }
        }
        if (listener != null) {
            listener.onLoadComplete(bitmap, imageView, url, params);
        }
    }

    /** 页面销毁时调用：本加载器发出的请求不再设图、不再回调。 */
    public void destory() {
        destroyed = true;
    }

    public Context getContext() {
        return context;
    }
}
