package com.mivaro.mobile.study.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 加载本地（拍照或相册）图片，按目标宽高取样后显示。
 */
public class ImageLoaderForCamera {

    public interface OnLoadCompleteListener {
        void onLoadComplete(Bitmap bitmap);
    }

    /**
     * @param isNet 图片是否来自网络；本类只读本地文件，为 true 时显示默认图
     */
    public void loadImageFromSD(boolean isNet, String path, ImageView imageView, int defaultId, int width, int height,
                                OnLoadCompleteListener listener) {
        Bitmap bitmap = isNet ? null : decode(path, width, height);
        if (bitmap == null) {
            imageView.setImageResource(defaultId);
        } else {
            imageView.setImageBitmap(bitmap);
        }
        if (listener != null) {
            listener.onLoadComplete(bitmap);
        }
    }

    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
