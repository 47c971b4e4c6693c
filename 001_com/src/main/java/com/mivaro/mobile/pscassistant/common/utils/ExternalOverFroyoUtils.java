package com.mivaro.mobile.pscassistant.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录：外部存储可用时用外部缓存目录，否则用内部缓存目录
 */
public class ExternalOverFroyoUtils {

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
