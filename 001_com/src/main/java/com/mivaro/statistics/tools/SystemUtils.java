/*
 * Static device helpers. Two methods run the logcat command and collect its output as a string,
 * one reports free space on the data partition in KB, and one checks two fixed su paths. The
 * logcat readers do not throw; they return whatever was read before an error, which may be an
 * empty string.
 */
package com.mivaro.statistics.tools;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 系统软件的各种属性获取的工具类
 */
public final class SystemUtils {

    /**
     * 获取logcat最近日志
     *
     * @return 日志字符串
     */
    public static String getRecentLogcat() {
        StringBuilder builder = new StringBuilder();
        Process process = null;
        BufferedReader bufferedReader = null;

        try {
            // "-d" dumps the log and exits, so readLine reaches end of stream, and "-t 100" limits
            // the output. The counter below also stops after 100 lines.
            process = Runtime.getRuntime().exec("logcat -d " + "-t 100" + " " + "-v time");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            int index = 0;
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line).append("\n");
                if (++index >= 100) {
                    break;
                }
            }
            // remove last new line
            if (builder.length() > 0) {
                // Drops the final "\n", so three lines a, b and c give "a\nb\nc".
                builder.setLength(builder.length() - 1);
            }
        } catch (Throwable throwable) {
            TraceLogger.logAndReport("Catch.GetSysLog", throwable, true);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignore) {
                }
            }
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception ignore) {
                }
            }
        }

        return builder.toString();
    }

    /**
     * 获取logcat的Warning级别日志
     *
     * @return 日志字符串
     */
    public static String getWarningLogcat() {
        StringBuilder builder = new StringBuilder();
        Process process;
        BufferedReader bufferedReader = null;
        try {
            // Reads up to the last 500 lines at warning level or above, with no line cap inside
            // the loop.
            process = Runtime.getRuntime().exec("logcat -d " + "-v time -t 500 *:W");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            process.destroy();
        } catch (IOException e) {
            TraceLogger.logError(e);
        } catch (Exception e) {
            TraceLogger.logError(e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        return builder.toString();
    }

    /**
     * 返回手机内部存储可用空间的KB数
     *
     * @return 可用存储空间KB数
     */
    public static String getAvailableStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Multiplies before dividing so whole bytes are kept. For example, 4096-byte blocks with
        // 1000 available give 4096000 / 1024 = "4000".
        return String.valueOf(availableBlocks * blockSize / 1024);
    }

    /**
     * 判断手机是否转root
     *
     * @return 是否转root
     */
    public static boolean isRooted() {
        try {
            // Only the existence of su in /system/bin or /system/xbin counts, and an exception
            // while checking is treated as not rooted.
            if ((new File("/system/bin/su")).exists()
                    || (new File("/system/xbin/su")).exists()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
