/*
 * Keeps the player's storage paths as static strings. They start under shared external storage,
 * and initDirectories re-points them at the app-specific external files directory when that
 * directory exists; it also records the cache directory as innerLogDir. The getters create the
 * preload or offline directory with mkdirs before returning a path, so whether initDirectories has
 * run decides which root they use.
 */
package com.mivaro.oneplayer.commonutils.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.log.LogUtils;

import java.io.File;

public class DirectoryManager {
    public static String rootDir = Environment.getExternalStorageDirectory() + "/oneplayer/";
    public static String vastAdDir = rootDir + ".vast_ad/";
    public static String logoDir = rootDir + ".logo/";
    /** 预载目录 */
    public static String preloadDir = vastAdDir + "preload/";
    /** 离线模式文件存放目录 */
    public static String offlineDir = vastAdDir + "offline/";
    /** offline模式运行过程中重要的log合集文件 */
    public static String logFile = offlineDir + ".log";

    /** dac失败信息文件 */
    public static String dacFailInfoFile = rootDir + "statistics/one_player_dac_fail_info_file.txt";
    /** inner 日志文件存放地址 */
    public static String innerLogDir;

    private static Context appContext = null;

    /**
     * 初始化外部路径
     */
    public static void initDirectories(Context context) {
        appContext = context;
        File extFilesDir = null;
        if (appContext != null) {
            extFilesDir = appContext.getExternalFilesDir(null);
        }
        // When the app-specific directory is null or missing, the class-load paths under shared
        // external storage stay in effect; logoDir and dacFailInfoFile are not reassigned in
        // either case.
        if ((extFilesDir != null) && extFilesDir.exists()) {
            rootDir = extFilesDir.getAbsolutePath() + "/oneplayer/";
            vastAdDir = rootDir + ".vast_ad/";
            preloadDir = vastAdDir + "preload/";
            offlineDir = vastAdDir + "offline/";
            logFile = offlineDir + ".log";
        }

        // 日志文件路径
        innerLogDir = appContext.getCacheDir().getAbsolutePath();
        LogUtils.error("external root dir: " +  rootDir + " ad: " + vastAdDir);
        LogUtils.error("inner playerLogDir: " +  innerLogDir);
    }

    public static String getLogDir(Context context) {
        return resolveLogDir(context);
    }

    /**
     * Returns GlobalConfig's app name when it is non-empty and otherwise falls back to
     * innerLogDir, so an unset app name yields the cache path (null before initDirectories).
     */
    public static String resolveLogDir(Context context) {
        return TextUtils.isEmpty(GlobalConfig.getAppName(context)) ? innerLogDir : GlobalConfig.getAppName(context);
    }

    public static final String getPreloadDir() {
        File PRELOAD_DIR = new File(preloadDir);
        // The path is returned whether or not mkdirs succeeds.
        if (!PRELOAD_DIR.exists()) {
            PRELOAD_DIR.mkdirs();
        }
        return PRELOAD_DIR.getAbsolutePath();
    }

    public static final String getOfflineDir() {
        File OFFLINE_DIR = new File(offlineDir);
        if (!OFFLINE_DIR.exists()) {
            OFFLINE_DIR.mkdirs();
        }
        return OFFLINE_DIR.getAbsolutePath();
    }

    public static final String getOfflineLogFile() {
        File OFFLINE_DIR = new File(offlineDir);
        // Only the offline directory is created, not the .log file itself, and the raw logFile
        // string is returned rather than an absolute path.
        if (!OFFLINE_DIR.exists()) {
            OFFLINE_DIR.mkdirs();
        }
        return logFile;
    }

}
