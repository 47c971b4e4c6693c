package com.mivaro.mobile.ebuy.snsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * 图片工具。
 */
public class SuningImageUtil {
    private static final String TAG = "SuningImageUtil";
    /** 读入时长边不超过的像素数，过大的图按 2 的幂缩小。 */
    private static final int MAX_SIDE = 1280;

    /** 读取本地图片文件；文件不存在或无法解码时为 null。 */
    public static Bitmap getBitmapFromSd(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            SuningLog.e(TAG, "getBitmapFromSd " + e);
            return null;
        }
    }
}
