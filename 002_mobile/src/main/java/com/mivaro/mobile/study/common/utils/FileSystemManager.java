/*
 * Builds cache directory paths under FileUtil.getSDPath: a "suning.pscassistant" folder with
 * "image" and "versionupdate" subfolders, each path ending in a separator. The two subfolder
 * getters pass the path through FileUtil.createNewFile and return its result.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件系统管理器
 */

public class FileSystemManager {
    private static final String IMAGE_URL = "image";
    private static final String HEAD = "head";
    private static final String VERSION_UPDATE = "versionupdate";

    public static String getCacheFilePath(Context context) {
        StringBuilder builder = new StringBuilder();
        return builder.append(FileUtil.getSDPath(context))
                .append(File.separator)
                .append("suning.pscassistant")
                .append(File.separator)
                .toString();
    }

    public static String getCacheImgFilePath(Context context) {
        return FileUtil.createNewFile(getCacheFilePath(context) + IMAGE_URL + File.separator);
    }

    public static String getVersionUpdatePath(Context context) {
        return FileUtil.createNewFile(getCacheFilePath(context) + VERSION_UPDATE + File.separator);

    }

}
