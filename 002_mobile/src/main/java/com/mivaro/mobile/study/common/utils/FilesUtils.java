package com.mivaro.mobile.study.common.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 本地图片文件的判断。
 */
public final class FilesUtils {

    private FilesUtils() {
    }

    /** 路径上有非空文件时为 true */
    public static boolean isExsitPic(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
