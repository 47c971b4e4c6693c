/*
 * Packages a log folder for upload. It checks that the folder exists and is non-empty within size
 * limits, deletes old files until the shared cache directory fits its configured size, writes the
 * package info as packageInfo.json inside the folder, and zips the folder into the cache
 * directory. If the zip is under 5 MiB, the zip path is saved through EventLogWriter under the
 * sendQueueLogFile type, the JSON is deleted, and SendQueueLogFileRunnable is posted on the core
 * handler. Most failures report a result code to the listener, and any zip or JSON file already
 * created is then deleted.
 */
package com.mivaro.statistics.logupload;

import android.text.TextUtils;

import com.mivaro.statistics.CloudytraceLogFileUploadListener;
import com.mivaro.statistics.CloudytraceLogFileUploadListener.UploadLogFileResult;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.LogFileData;
import com.mivaro.statistics.core.FileUtils;
import com.mivaro.statistics.core.ZipUtil;
import com.mivaro.statistics.tools.EventLogWriter;
import com.mivaro.statistics.tools.TraceLogger;
import com.mivaro.statistics.tools.Codec;

import java.io.File;
import java.util.Random;

public final class LogFileZipTask implements Runnable {
    /**
     * Package-private so SendQueueLogFileRunnable can pass the listener on to the sender.
     */
    CloudytraceLogFileUploadListener listener;
    private LogFileData logInfo;

    public LogFileZipTask(LogFileData logInfo, CloudytraceLogFileUploadListener listener) {
        this.logInfo = logInfo;
        this.listener = listener;
    }

    @Override
    public final void run() {
        File zipFile = null;
        File packageInfoFile = null;
        String logPath;
        try {
            logPath = this.logInfo.getLogPath();
            File fileFolder = new File(logPath);
            if (isFolderValid(fileFolder)) {
                String zipPath;
                if (this.logInfo.isSDKLog()) {
                    // The zip name joins Codec.fileNamePrefix, the app id and a random digit from
                    // 0 to 9; non-SDK logs also append the folder name.
                    zipPath = FileUtils.getDiskCacheDir(StatisticsCore.getContext(), "cloudyTrace_files").getAbsolutePath() + File.separator + Codec.fileNamePrefix() + "_" + StatisticsCore.getInstance().getAppInfo().getAppId() + "_" + new Random().nextInt(10) + ".zip";
                } else {
                    zipPath = FileUtils.getDiskCacheDir(StatisticsCore.getContext(), "cloudyTrace_files").getAbsolutePath() + File.separator + Codec.fileNamePrefix() + "_" + StatisticsCore.getInstance().getAppInfo().getAppId() + "_" + new Random().nextInt(10) + "_" + fileFolder.getName() + ".zip";
                }
                File cacheFile = new File(FileUtils.getDiskCacheDir(StatisticsCore.getContext(), "cloudyTrace_files").getAbsolutePath());
                // If old files cannot be deleted to fit the limit, the task stops here without
                // calling the listener.
                if (ensureCacheSpace(cacheFile)) {
                    TraceLogger.debug("LogFileZipRun", "压缩目标文件存在,是个目录");
                    String packageInfo = this.logInfo.getPackageInfo();
                    // The JSON is written inside the log folder so the zip below includes it.
                    String packagePath = FileUtils.writeTxtToFile(packageInfo, new File(this.logInfo.getLogPath() + File.separator + "packageInfo.json"));
                    TraceLogger.debug("LogFileZipRun", "开始写入" + packagePath);
                    packageInfoFile = new File(packagePath);
                    if (TextUtils.isEmpty(packagePath) || !packageInfoFile.exists()) {
                        notifyResult(UploadLogFileResult.PACKAGE_WRITE_FAILED);
                        TraceLogger.error("LogFileZipRun", "写入packageInfo失败，path:" + packagePath);
                    } else {
                        TraceLogger.debug("LogFileZipRun", "写入packageInfo.json成功");
                        TraceLogger.debug("LogFileZipRun", "开始压缩文件 " + zipPath);
                        ZipUtil.zip(fileFolder.getPath(), zipPath);
                        zipFile = new File(zipPath);
                        if (isZipValid(zipFile)) {
                            int sendDelayTime;
                            TraceLogger.debug("LogFileZipRun", "压缩成功 " + zipPath);
                            this.logInfo.setLogZipPath(zipPath);
                            // On this path the zip is kept for the queued send; only the JSON file
                            // is removed.
                            EventLogWriter.saveEventFields(StatisticsCore.getInstance().getAppInfo().toString(), "sendQueueLogFile", this.logInfo.toJson(), "");
                            FileUtils.deleteRecursively(packageInfoFile);
                            TraceLogger.debug("LogFileZipRun", "删除packageInfo.json,是否删除成功？" + (!packageInfoFile.exists()));
                            notifyResult(UploadLogFileResult.ZIP_SUCCESS);
                            if (this.logInfo.isSendImmediately()) {
                                sendDelayTime = 0;
                            } else {
                                // nextInt(60) gives a delay of 0 to 59 seconds, turned into
                                // milliseconds below; logs marked for immediate sending are posted
                                // with no delay.
                                sendDelayTime = new Random().nextInt(60);
                                TraceLogger.debug("LogFileZipRun", "非紧急日志，延迟 " + sendDelayTime + "s发送");
                            }
                            StatisticsCore.getInstance().getHandler().postDelayed(new SendQueueLogFileRunnable(this), sendDelayTime * 1000);
                            // Returning here skips the cleanup after the try, which would
                            // otherwise delete the zip that was just queued.
                            return;
                        }
                        // Execution gets here after isZipValid has already reported ZIP_FAILED or
                        // ZIP_TOO_LARGE, and the cleanup below deletes the zip.
                        TraceLogger.error("LogFileZipRun", "压缩包大小超过限制");
                    }
                }
            } else {
                TraceLogger.error("LogFileZipRun", "上传目录不是有效文件夹：" + logPath);
            }
        } catch (Exception e) {
            // Any exception, from writing or zipping for example, reports ZIP_FAILED, and the
            // cleanup below still runs.
            notifyResult(UploadLogFileResult.ZIP_FAILED);
            TraceLogger.logError("LogFileZipRun", e);
        }
        if (zipFile != null) {
            FileUtils.deleteRecursively(zipFile);
            TraceLogger.debug("LogFileZipRun", "开始删除zip包 " + zipFile + ":" + (!zipFile.exists()));
        }
        if (packageInfoFile != null) {
            FileUtils.deleteRecursively(packageInfoFile);
            StringBuilder message = new StringBuilder("开始删除packageInfo.json: ").append(packageInfoFile).append(":");
            message.append(!packageInfoFile.exists());
            TraceLogger.debug("LogFileZipRun", message.toString());
        }
    }

    // Deletes the oldest cached files until the cache directory fits the size limit.
    private static boolean ensureCacheSpace(File cacheFile) {
        // Each pass deletes the oldest file and measures again; the loop returns false as soon as
        // a deletion fails.
        while (!isWithinCacheLimit(cacheFile)) {
            if (!FileUtils.deleteOldestFile(cacheFile.getAbsolutePath())) {
                return false;
            }
        }
        TraceLogger.debug("LogFileZipRun", "缓存目录大小合格，开始压缩文件放入存储");
        return true;
    }

    private static boolean isWithinCacheLimit(File targetFile) {
        try {
            // A missing path, or one that is not a directory, counts as over the limit.
            if (targetFile == null || !targetFile.exists() || !targetFile.isDirectory()) {
                return false;
            }
            long folderSize = FileUtils.getDirectorySize(targetFile);
            boolean isFit = folderSize <= StatisticsCore.getInstance().getCacheMaxSize();
            StringBuilder message = new StringBuilder("文件夹大小 ").append(folderSize).append(" 缓存区大小：");
            message.append(StatisticsCore.getInstance().getCacheMaxSize());
            message.append(isFit ? "符合阀值" : "不符合阀值");
            TraceLogger.debug("LogFileZipRun", message.toString());
            return isFit;
        } catch (Exception e) {
            TraceLogger.logError("LogFileZipRun", e);
            return false;
        }
    }

    private boolean isFolderValid(File fileFolder) {
        boolean result = true;
        try {
            if (!fileFolder.exists() || !fileFolder.isDirectory()) {
                result = false;
                notifyResult(UploadLogFileResult.FILE_NO_EXIST);
            } else {
                // Measured with a 10485760-byte (10 MiB) cap and a second limit of 500; the code
                // treats 0 as an empty folder and a negative result as too large.
                long size = FileUtils.getDirectorySizeLimited(fileFolder, 10485760L, 500);
                TraceLogger.debug("LogFileZipRun", "文件夹大小 " + size);
                if (size <= 0) {
                    result = false;
                    if (size == 0) {
                        notifyResult(UploadLogFileResult.EMPTY_DIRECTORY);
                    } else {
                        notifyResult(UploadLogFileResult.LOG_FILE_TOO_LARGE);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here is only logged; no result code reaches the listener.
            TraceLogger.logError("LogFileZipRun", e);
            result = false;
        }
        return result;
    }

    private boolean isZipValid(File zipFile) {
        boolean result = true;
        try {
            if (!zipFile.exists() || !zipFile.isFile()) {
                result = false;
                notifyResult(UploadLogFileResult.ZIP_FAILED);
            } else {
                // 5242880 bytes is 5 MiB, and a zip of exactly that size already counts as too
                // large.
                if (zipFile.length() >= 5242880L) {
                    result = false;
                }
                TraceLogger.debug("LogFileZipRun", "文件大小 " + zipFile.length());
                if (!result) {
                    notifyResult(UploadLogFileResult.ZIP_TOO_LARGE);
                }
            }
        } catch (Exception e) {
            TraceLogger.logError("LogFileZipRun", e);
            result = false;
        }
        return result;
    }

    private void notifyResult(UploadLogFileResult result) {
        // SDK logs never notify the listener, so only non-SDK logs produce result codes.
        if (this.listener != null && !this.logInfo.isSDKLog()) {
            this.listener.getUploadLogFileResult(result.getCode());
        }
    }
}
