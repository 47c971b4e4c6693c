package com.mivaro.mobile.ebuy.snsdk.meteor;

import android.content.Context;
import android.widget.ImageView;

import com.mivaro.mobile.ebuy.snsdk.cache.ImageLoader;
import com.mivaro.mobile.ebuy.snsdk.meteor.utils.LoadUtil;

/**
 * 图片加载入口：init 设置全局的默认图，with(context) 取得加载器。
 */
public class Meteor {
    private static final Meteor INSTANCE = new Meteor();

    private boolean debug;
    private int defaultImageResId;

    private Meteor() {
    }

    public static Meteor get() {
        return INSTANCE;
    }

    public void init(boolean debug, int defaultImageResId) {
        this.debug = debug;
        this.defaultImageResId = defaultImageResId;
    }

    public boolean isDebug() {
        return debug;
    }

    public static Request with(Context context) {
        return new Request(context, INSTANCE.defaultImageResId);
    }

    /** 绑定在一个 Context 上的加载。 */
    public static class Request {
        private final ImageLoader loader;
        private final int defaultImageResId;

        Request(Context context, int defaultImageResId) {
            this.loader = new ImageLoader(context);
            this.defaultImageResId = defaultImageResId;
        }

        public void loadImage(String url, ImageView imageView) {
            loader.loadImage(LoadUtil.httpFilter(url), imageView, defaultImageResId);
        }

        public void loadImage(String url, ImageView imageView, int defaultResId) {
            loader.loadImage(LoadUtil.httpFilter(url), imageView, defaultResId);
        }
    }
}
