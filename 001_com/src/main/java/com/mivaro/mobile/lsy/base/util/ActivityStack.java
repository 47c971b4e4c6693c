package com.mivaro.mobile.lsy.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.meteor.utils.LoadUtil;
import com.mivaro.mobile.lsy.base.loader.listener.BitmapLoadListener;
import com.mivaro.mobile.lsy.base.loader.listener.ImageLoadListener;
import com.mivaro.mobile.lsy.base.util.callback.BitmapLoadCallback;
import com.mivaro.mobile.study.common.utils.ImageLoadedParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 打开着的页面的栈，以及按页面（Context）管理的图片加载：页面 release 后它发出的加载不再回调。
 */
public class ActivityStack {
    private static ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();
    private final Map<Context, ImageLoader> loaders = new WeakHashMap<>();

    protected ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /*****
     * 页面栈
     *****/
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /*****
     * 图片
     *****/
    private synchronized ImageLoader loader(Context context) {
        ImageLoader loader = loaders.get(context);
        if (loader == null) {
            loader = new ImageLoader(context);
            loaders.put(context, loader);
        }
        return loader;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public void loadImage(Context context, String url, ImageView imageView, int defaultResId) {
        loader(context).loadImage(LoadUtil.httpFilter(url), imageView, defaultResId);
    }

    /** placeholderResId 在加载时显示，失败时换成 errorResId。 */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderResId, final int errorResId) {
        loader(context).loadImage(LoadUtil.httpFilter(url), imageView, placeholderResId,
                (Bitmap bitmap, View view, String loadedUrl, ImageLoadedParams params) -> {
                    if (bitmap == null && errorResId != 0 && view instanceof ImageView) {
                        ((ImageView) view).setImageResource(errorResId);
                    }
                });
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        loadImage(context, url, imageView, placeholderResId, errorResId);
    }

    public void display(Context context, String url, ImageView imageView, int defaultResId) {
        loadImage(context, url, imageView, defaultResId);
    }

    public void loadImage(Context context, final String url, ImageView imageView, final ImageLoadListener listener) {
        loader(context).loadImage(LoadUtil.httpFilter(url), imageView, 0,
                (Bitmap bitmap, View view, String loadedUrl, ImageLoadedParams params) -> {
                    if (listener == null) {
                        return;
                    }
                    if (bitmap != null) {
                        listener.onLoadSuccess(url, (ImageView) view);
                    } else {
                        listener.onLoadFailed(url, (ImageView) view, new Exception(params.errorMessage));
                    }
                });
    }

    public void loadImage(Context context, String url, BitmapLoadCallback callback) {
        loadBitmap(context, url, callback);
    }

    public void loadBitmap(Context context, String url, final BitmapLoadCallback callback) {
        loader(context).loadImageInCache(LoadUtil.httpFilter(url),
                (Bitmap bitmap, View view, String loadedUrl, ImageLoadedParams params) -> {
                    if (callback != null) {
                        callback.onBitmapLoaded(bitmap);
                    }
                });
    }

    public void loadBitmap(Context context, String url, final BitmapLoadListener listener) {
        loader(context).loadImageInCache(LoadUtil.httpFilter(url),
                (Bitmap bitmap, View view, String loadedUrl, ImageLoadedParams params) -> {
                    if (listener == null) {
                        return;
                    }
                    if (bitmap != null) {
                        listener.onBitmap(bitmap);
                    } else {
                        listener.onLoadFailed();
                    }
                });
    }

    /** 页面销毁时调用：它发出的图片加载不再设图、不再回调。 */
    public synchronized void release(Context context) {
        ImageLoader loader = loaders.remove(context);
        if (loader != null) {
            loader.destory();
        }
    }
}
