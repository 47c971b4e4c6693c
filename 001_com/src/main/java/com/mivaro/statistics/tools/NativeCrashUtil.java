/*
 * Prepares a native crash dump directory and registers breakpad on it. Later, each dump is turned
 * into a zip together with a system-data text file, and every zip is uploaded. A dump is deleted
 * once its zip exists, and a zip once its upload succeeds, so failed steps are retried on the next
 * sendNativeCrashes call. The static hasNativeCrashes flag records that files were seen and lets
 * hasPendingNativeCrash skip the disk check.
 */
package com.mivaro.statistics.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mivaro.statistics.CloudytraceLog;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.CrashData;
import com.mivaro.statistics.core.DeviceInfo2;
import com.mivaro.statistics.core.FileUtils;
import com.mivaro.statistics.core.ZipUtil;
import com.mivaro.statistics.http.HttpUploader;
import com.mivaro.statistics.nativecrash.BreakpadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class NativeCrashUtil {

    /**
     * This flag is only ever set to true, so once a send finds files, hasPendingNativeCrash
     * returns true for the rest of the process.
     */
    private static boolean hasNativeCrashes = false;

    public static void initNativeCrashCatcher() {
        Context appContext = StatisticsCore.getContext();
        try {
            File nativeCrashDir = new File(getNativeCrashDir(appContext));
            // getNativeCrashDir has already tried to create the directory, so this branch runs
            // only when the directory still does not exist after that attempt.
            if (!nativeCrashDir.exists()) {
                if (nativeCrashDir.mkdir()) {
                    TraceLogger.info("CatchNativeCrashUnits", "make dir native_cloudytrace success!");
                    registerBreakpad(nativeCrashDir);
                } else {
                    TraceLogger.logAndReport("CatchNativeCrashUnits", "make dir native_cloudytrace failed!", true);
                }
            } else {
                registerBreakpad(nativeCrashDir);
            }
        } catch (Throwable e) {
            TraceLogger.logAndReport("CatchNativeCrashUnits", e, true);
        }
    }

    private static void registerBreakpad(File nativeCrashDir) {
        // breakpad is not registered on 32-bit x86 devices
        boolean disableBreakpad = false;
        // Registration is skipped only when the sole ABI is x86; an x86_64 device also lists x86,
        // so it still registers. Before API 21, the single CPU_ABI value is checked instead.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.SUPPORTED_ABIS.length == 1 && Build.SUPPORTED_ABIS[0].equalsIgnoreCase("x86")) {
                disableBreakpad = true;
            }
        } else {
            if (!TextUtils.isEmpty(Build.CPU_ABI) && Build.CPU_ABI.equalsIgnoreCase("x86")) {
                disableBreakpad = true;
            }
        }
        if (!disableBreakpad) {
            if (BreakpadUtil.registerBreakpad(nativeCrashDir)) {
                TraceLogger.info("CatchNativeCrashUnits", "Register Success!");
            } else {
                TraceLogger.logAndReport("CatchNativeCrashUnits", "Register Failed!", true);
            }
        } else {
            TraceLogger.logAndReport("CatchNativeCrashUnits", "breakpad not enabled on x86 (32bit) abi machine.", true);
        }
    }

    public static void sendNativeCrashes(Context context, String sysData) {
        String nativeDir = getNativeCrashDir(context);
        File nativeCrashDir = new File(nativeDir);
        if (nativeCrashDir.exists()) {
            File[] files = nativeCrashDir.listFiles();
            if (files != null && files.length > 0) {
                hasNativeCrashes = true;
                // Each dump is paired with a freshly written sysData.txt in the files directory;
                // the same temp file is reused for each dump and deleted in the finally block.
                for (File dump : files) {
                    File sysDataTemp = new File(context.getFilesDir().getAbsolutePath(), "sysData.txt");
                    try {
                        List<File> dataFiles = new ArrayList<>();
                        // The dump's modification time, not the current time, becomes the crash
                        // time and starts the zip name.
                        String createTime = Codec.formatTime(dump.lastModified());
                        CrashData crashData = new CrashData();
                        crashData.setCreateTime(createTime);
                        crashData.setOrientation(DeviceInfo2.getScreenOrientation(StatisticsCore.getContext()));
                        crashData.setSystemLog(Codec.encode(SystemUtils.getRecentLogcat()));
                        crashData.setUserCustomLog(Codec.encode(CloudytraceLog.getLogs()));
                        String previous = StatisticsCore.getInstance().getPrefs().getString("sysAppPreviousVersionName", "");
                        crashData.setPreviousVersion(previous);
                        // Every occurrence of "null" is stripped from the CrashData text,
                        // including inside longer words, before that text follows the encoded
                        // system data on the next line.
                        FileUtils.writeTxtToFile(Codec.encode(sysData) + "\n" + crashData.toString().replace("null", ""), sysDataTemp);
                        dataFiles.add(sysDataTemp);
                        dataFiles.add(dump);

                        StringBuilder nativeDumpZipFileNameBuilder = new StringBuilder();
                        String deviceId = StatisticsCore.getInstance().getPrefs().getString("sysDeviceID", "");
                        // The zip name is time-deviceId-1.zip, with an empty device id when none
                        // is stored.
                        nativeDumpZipFileNameBuilder.append(createTime).append("-").append(deviceId).append("-1.zip");
                        String nativeDumpZipFileName = nativeDumpZipFileNameBuilder.toString();
                        File zipedFile = ZipUtil.zipFiles(getNativeDumpZipDir(context), dataFiles, nativeDumpZipFileName);
                        // If the zip was not created, the dump stays in place and is zipped again
                        // on the next call.
                        if (zipedFile.exists()) {
                            dump.delete(); //only delete previous dump file when new zip file has been created.
                        } else {
                            TraceLogger.logAndReport("CatchNativeCrashUnits", "Zip Files failed!!", true);
                        }
                    } catch (Throwable e) {
                        TraceLogger.logAndReport("CatchNativeCrashUnits", e, true);
                    } finally {
                        if (sysDataTemp.exists()) {
                            //delete temp system data file
                            sysDataTemp.delete();
                        }
                    }
                }
            }
        }

        // The second phase uploads every zip in the directory, including zips left over from
        // earlier failed uploads, not only those made above.
        File zipNativeDir = new File(getNativeDumpZipDir(context));
        if (zipNativeDir.exists()) {
            File[] zipFiles = zipNativeDir.listFiles();
            if (zipFiles != null && zipFiles.length > 0) {
                hasNativeCrashes = true;
                for (File zipFile : zipFiles) {
                    // prepareUpload runs before each file's upload; a zip is deleted only when
                    // upload returns true, and otherwise it waits for the next call.
                    StatisticsCore.getInstance().prepareUpload();

                    if (HttpUploader.upload(zipFile)) {
                        zipFile.delete(); //delete when upload success.
                    }
                }
            }
        }
    }

    public static boolean hasPendingNativeCrash(Context context) {
        // While the flag is unset, the dump directory is checked first and then the zip directory;
        // building either path also creates that directory if it is missing.
        if (!hasNativeCrashes) {
            File[] files = new File(getNativeCrashDir(context)).listFiles();
            if (files != null && files.length > 0) {
                return true;
            }
            files = new File(getNativeDumpZipDir(context)).listFiles();
            return files != null && files.length > 0;
        }
        return true;
    }

    /**
     * Returns a directory under the application's files dir, created on demand; the mkdir result
     * is ignored, so callers get the path even if creation failed.
     */
    private static String getNativeCrashDir(Context context) {
        String nativeCrashDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/native_cloudytrace";
        File file = new File(nativeCrashDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return nativeCrashDir;
    }

    /**
     * The same rule applies to the directory that holds zips waiting for upload.
     */
    private static String getNativeDumpZipDir(Context context) {
        String nativeDumpZipDir = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/native_dump_zip_cloudytrace";
        File file = new File(nativeDumpZipDir);
        if (!file.exists()) {
            file.mkdir();
        }

        return nativeDumpZipDir;
    }
}
