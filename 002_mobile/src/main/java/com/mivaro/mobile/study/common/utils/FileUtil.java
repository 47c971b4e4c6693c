package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录与文件夹的操作。
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** 存储卡可用时为存储卡根目录，否则为应用的私有目录 */
    public static String getSDPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory() != null) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** 建好目录（含上级）后返回它的路径 */
    public static String createNewFile(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /** 删除文件夹及其中的一切 */
    public static void delFolder(String folderPath) {
        delete(new File(folderPath));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
