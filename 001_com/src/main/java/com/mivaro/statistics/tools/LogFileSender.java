/*
 * Drains queued log-upload tasks stored under "sendQueueLogFile". Each row is parsed into
 * LogFileData, checked for network, file presence and size, and then uploaded with HttpUploader.
 * Rows that are empty, malformed, point to a missing zip, are oversized or upload successfully are
 * deleted. Rows waiting for Wi-Fi, or whose upload failed, stay queued for the next call. The
 * listener hears about deferral, oversize, success and failed source deletion through
 * notifyResult.
 */
package com.mivaro.statistics.tools;

import android.database.Cursor;
import android.text.TextUtils;

import com.mivaro.statistics.CloudytraceLogFileUploadListener;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.beans.LogFileData;
import com.mivaro.statistics.core.DeviceInfo2;
import com.mivaro.statistics.core.FileUtils;
import com.mivaro.statistics.http.HttpUploader;
import com.mivaro.statistics.logupload.CacheQueueSender;

import java.io.File;

/**
 * 上传、删除 压缩包.压缩包大小超过限制 等
 */
public final class LogFileSender {

    // Log uploading filesize max 5MB
    static final long SIZE_BYTES_5M = 5 * 1024 * 1024;

    /**
     * 轮询数据库上传日志和删除日志,并发送通知,删除数据库中的日志记录
     */
    public static void sendQueuedLogs(final CloudytraceLogFileUploadListener listener) {
        Cursor cursor = null;
        final KeyValueStore database = StatisticsCore.getInstance().getDatabase();
        StatisticsCore.getInstance().getRecordList();
        try {
            cursor = database.queryByDataType("sendQueueLogFile");
            while (cursor.moveToNext()) {
                String strLogFileData = CacheQueueSender.getStringColumn(cursor, "value");
                int logDbId = CacheQueueSender.getIntColumn(cursor, "_id");
                if (TextUtils.isEmpty(strLogFileData)) {
                    database.deleteById(logDbId);
                    continue;
                }
                // Expects exactly three "!@!" segments, as saveEventFields produces. For
                // "sys_data:S!@!sendQueueLogFile:J!@!key_data:D", the middle segment minus its
                // prefix leaves the JSON J.
                String[] dataStrings = strLogFileData.split("!@!");
                if (dataStrings.length != 3) {
                    database.deleteById(logDbId);
                    continue;
                }
                strLogFileData = dataStrings[1].replace("sendQueueLogFile" + ":", "");
                // parse log file data
                LogFileData logFileData = LogFileData.fromJson(strLogFileData);
                if (logFileData == null) {
                    // json parsing failed
                    database.deleteById(logDbId);
                    continue;
                }
                //连接有可访问的wifi或者设置了立即发送
                if (!DeviceInfo2.isWifiConnected(StatisticsCore.getContext())
                        && !logFileData.isSendImmediately()) {
                    // Without Wi-Fi and without the immediate flag, the task is reported as
                    // UPLOAD_IT_LATER and left in the database for a later pass.
                    notifyResult(CloudytraceLogFileUploadListener.UploadLogFileResult.UPLOAD_IT_LATER,
                            listener, logFileData.isSDKLog());
                    continue;
                }


                // 取得压缩文件名
                File sourceFile = new File(logFileData.getLogZipPath());
                if (!sourceFile.exists()) {
                    // 压缩文件不存在时，直接把此TaskQueue中的Task删除掉
                    database.deleteById(logDbId);
                    continue;
                }
                // 验证压缩文件是否超过最大限制
                if (!isUnderSizeLimit(sourceFile)) {
                    // 通知：上传压缩包过大
                    notifyResult(CloudytraceLogFileUploadListener.UploadLogFileResult.ZIP_TOO_LARGE,
                            listener, logFileData.isSDKLog());
                    TraceLogger.verbose("LogFileSendUnits", "压缩文件过大！删除zip文件");
                    // An oversized zip is deleted together with its row, so it is never retried.
                    FileUtils.deleteRecursively(sourceFile);
                    database.deleteById(logDbId);
                    continue;
                }
                final boolean uploadResult = HttpUploader.uploadFile(sourceFile);
                // A failed upload keeps both the zip and the row, so the same task is tried again
                // on the next call.
                if (!uploadResult) {
                    TraceLogger.verbose("LogFileSendUnits", "上传失败 " + logFileData.getLogZipPath());
                } else {
                    TraceLogger.verbose("LogFileSendUnits", "上传成功 " + logFileData.getLogZipPath());
                    // 通知：上传成功
                    notifyResult(CloudytraceLogFileUploadListener.UploadLogFileResult.SUCCESS,
                            listener, logFileData.isSDKLog());
                    // 根据条件删除原Log文件
                    if (logFileData.isDeleteLogSourceFile()) {
                        File srcLogFile = new File(logFileData.getLogPath());
                        if (!FileUtils.deleteRecursively(srcLogFile)) {
                            // 通知：删除失败
                            notifyResult(
                                    CloudytraceLogFileUploadListener.UploadLogFileResult.DELETE_FAILED,
                                    listener, logFileData.isSDKLog());
                        }
                        TraceLogger.verbose("LogFileSendUnits", "删除源文件夹："
                                + logFileData.getLogPath() + "，是否已删除？" + !srcLogFile.exists());
                    }
                    // 删除压缩文件
                    FileUtils.deleteRecursively(sourceFile);
                    TraceLogger.verbose("LogFileSendUnits", "删除压缩包："
                            + logFileData.getLogZipPath() + "，是否已删除？" + !sourceFile.exists());
                    // The row is removed only after the zip is deleted, whether or not the source
                    // deletion succeeded.
                    database.deleteById(logDbId);
                }

            }
        } catch (Throwable throwable) {
            TraceLogger.logError(throwable);
        } finally {
            // The cursor is closed even when an exception ends the pass early; rows not yet
            // reached stay queued.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Check if the size of the log package is under the size limit
     *
     * @param srcLogPath The log package file
     * @return Whether under the size limit or not
     */
    private static boolean isUnderSizeLimit(File srcLogPath) {
        boolean isUnderLimit = false;
        try {
            if (srcLogPath.exists() && srcLogPath.isFile()) {
                // The file must be strictly below 5 * 1024 * 1024 = 5242880 bytes, so a file of
                // exactly 5242880 bytes fails. A missing path or a directory also returns false.
                isUnderLimit = srcLogPath.length() < SIZE_BYTES_5M;
                TraceLogger.verbose("LogFileSendUnits", "Upload文件大小 " + srcLogPath.length());
            }
        } catch (Exception e) {
            TraceLogger.logError("LogFileSendUnits", e);
        }

        return isUnderLimit;
    }

    /**
     * 通知客户端结果
     *
     * @param bizType 结果代码
     */
    private static void notifyResult(
            CloudytraceLogFileUploadListener.UploadLogFileResult bizType,
            final CloudytraceLogFileUploadListener listener,
            boolean isInitLog) {
        // Nothing is sent when the listener is null or the task is an SDK log, which callers pass
        // in as isInitLog.
        if (bizType != null && listener != null && !isInitLog) {
            listener.getUploadLogFileResult(bizType.getCode());
        }
    }
}
