package com.mivaro.mobile.pscassistant.common.utils;

import com.mivaro.mobile.pscassistant.SuningApplication;

import java.io.File;

/**
 * 应用文件目录
 */
public class FilesUtils {

    /**
     * 应用的缓存目录，没有时建出
     */
    public static File createCacheDir() {
        File dir = SuningApplication.getInstance().getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 删除目录下的全部文件（不删目录本身）
     */
    public static void deleteCacheFiles(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteCacheFiles(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
