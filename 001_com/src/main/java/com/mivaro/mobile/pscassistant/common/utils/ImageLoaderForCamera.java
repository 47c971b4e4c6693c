package com.mivaro.mobile.pscassistant.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程按目标尺寸缩小解码本地照片，再在主线程显示
 */
public class ImageLoaderForCamera {

    public interface OnLoadCompleteListener {
        void onLoadComplete(Bitmap bitmap);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void loadImageFromSD(boolean cache, final String path, final ImageView view, final int defaultResId,
                                final int reqWidth, final int reqHeight, final OnLoadCompleteListener listener) {
        view.setImageResource(defaultResId);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, reqWidth, reqHeight);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                        if (listener != null) {
                            listener.onLoadComplete(bitmap);
                        }
                    }
                });
            }
        });
    }

    static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0 && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
