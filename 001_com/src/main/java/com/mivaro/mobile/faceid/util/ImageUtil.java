package com.mivaro.mobile.faceid.util;

import android.graphics.Bitmap;
import android.util.Base64;

/**
 * Image text for uploads.
 */
public class ImageUtil {

    /** The bitmap as Base64 JPEG text. */
    public static String toBase64(Bitmap bitmap) {
        return Base64.encodeToString(BitmapUtils.toByteArray(bitmap), Base64.NO_WRAP);
    }
}
