package com.mivaro.statistics.nativecrash;

import java.io.File;

/**
 * 原生崩溃捕获（breakpad）：需要应用带有 breakpad 原生库；没有时注册失败
 */
public final class BreakpadUtil {

    private BreakpadUtil() {
    }

    private static native boolean nativeRegister(String dumpDir);

    /**
     * 注册崩溃转储目录，成功返回 true
     */
    public static boolean registerBreakpad(File dumpDir) {
        try {
            System.loadLibrary("breakpad");
            return nativeRegister(dumpDir.getAbsolutePath());
        } catch (Throwable e) {
            return false;
        }
    }
}
