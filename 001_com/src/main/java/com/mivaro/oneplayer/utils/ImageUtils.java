package com.mivaro.oneplayer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片尺寸读取与缩放
 */
public class ImageUtils {

    /**
     * @return {宽, 高}，读不到时为0
     */
    public static int[] getBitmapSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    public static Bitmap getSmallBitmap(String filePath, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
