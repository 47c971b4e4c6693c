/*
 * Sends the queued records of one type, named by queueType, while a shared static list keeps two
 * tasks for the same type from running at once. The native crash and log file queues are handed to
 * their own senders. Any other type reads rows from the key-value store, deletes empty or
 * malformed rows, parses each remaining row into a field map and passes it to HttpUploader. A row
 * is deleted only when its upload returns true, so failed rows wait for a later run.
 */
package com.mivaro.statistics.logupload;

import android.database.Cursor;
import android.text.TextUtils;

import com.mivaro.statistics.CloudytraceLogFileUploadListener;
import com.mivaro.statistics.StatisticsCore;
import com.mivaro.statistics.http.HttpUploader;
import com.mivaro.statistics.tools.KeyValueStore;
import com.mivaro.statistics.tools.LogFileSender;
import com.mivaro.statistics.tools.NativeCrashUtil;
import com.mivaro.statistics.tools.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheQueueSender implements Runnable {
    /**
     * Holds the queue types being sent right now; every access synchronizes on this list, and run
     * removes its entry on both the normal path and the exception path.
     */
    private static final List<String> pendingTags = new ArrayList<>(20);
    private KeyValueStore queueStore;
    private CloudytraceLogFileUploadListener uploadListener;
    protected HttpUploader uploader;
    private String queueType;

    public CacheQueueSender(String queueType) {
        this(queueType, null);
    }

    /**
     * The store and uploader are taken from the StatisticsCore singleton once, when the sender is
     * built, not on each run.
     */
    public CacheQueueSender(String queueType, CloudytraceLogFileUploadListener uploadListener) {
        this.queueType = queueType;
        this.queueStore = StatisticsCore.getInstance().getKeyValueStore();
        this.uploader = StatisticsCore.getInstance().getHttpUploader();
        this.uploadListener = uploadListener;
    }

    // Returns true when this queue is already being sent by another task.
    private boolean acquireQueue() {
        synchronized (pendingTags) {
            if (pendingTags.contains(this.queueType)) {
                return true;
            }
            pendingTags.add(this.queueType);
            return false;
        }
    }

    private void releaseQueue() {
        synchronized (pendingTags) {
            pendingTags.remove(this.queueType);
        }
    }

    @Override
    public final void run() {
        // If another task already holds this queue type, run returns at once without touching the
        // store.
        if (!acquireQueue()) {
            Cursor cursor = null;
            try {
                String values;
                if ("sendQueueNativeCrash".equals(this.queueType)) {
                    NativeCrashUtil.sendNativeCrashes(StatisticsCore.getContext(), StatisticsCore.getInstance().getAppInfo().toString());
                } else if ("sendQueueLogFile".equals(this.queueType)) {
                    LogFileSender.sendQueuedLogs(this.uploadListener);
                } else {
                    int id;
                    String[] params;
                    Map<String, Object> mapParams;
                    boolean isSaveCache;
                    cursor = this.queueStore.queryByDataType(this.queueType);
                    while (cursor.moveToNext()) {
                        values = getStringColumn(cursor, "value");
                        id = getIntColumn(cursor, "_id");
                        if (TextUtils.isEmpty(values)) {
                            this.queueStore.deleteById(id);
                        } else {
                            // A record is fields joined by "!@!", each field written as
                            // "name:value"; system info records need 6 fields and other types 3,
                            // and any other count deletes the row.
                            params = values.split("!@!");
                            int paramsCount = 3;
                            if ("sendQueueSysInfo".equals(this.queueType)) {
                                paramsCount = 6;
                            }
                            if (params.length != paramsCount) {
                                this.queueStore.deleteById(id);
                            } else {
                                mapParams = null;
                                if (params != null && params.length != 0) {
                                    mapParams = new HashMap<>();
                                    for (String param : params) {
                                        int j = param.indexOf(":");
                                        // Only the first colon splits a field, so values may
                                        // contain colons, e.g. "a:b:c" gives key "a" and value
                                        // "b:c"; a field with no colon, or one that starts with a
                                        // colon, is dropped.
                                        if (j > 0) {
                                            mapParams.put(param.substring(0, j), param.substring(j + 1));
                                        }
                                    }
                                }
                                isSaveCache = false;
                                if (mapParams != null && mapParams.size() != 0) {
                                    values = "";
                                    // The key_data field becomes the upload body and is removed
                                    // from the map, so only the other fields go as parameters;
                                    // without key_data the body is an empty string.
                                    if (mapParams.containsKey("key_data")) {
                                        values = (String) mapParams.get("key_data");
                                        mapParams.remove("key_data");
                                    }
                                    isSaveCache = this.uploader.upload(this.queueType, values, mapParams, false);
                                }
                                if (isSaveCache) {
                                    this.queueStore.deleteById(id);
                                }
                            }
                        }
                    }
                }
                // The cursor is closed and the queue released on both paths; without releaseQueue,
                // one failure would block this queue type for as long as the process runs.
                if (cursor != null) {
                    cursor.close();
                }
                releaseQueue();
            } catch (Throwable th) {
                try {
                    TraceLogger.logError(th);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    releaseQueue();
                }
            }
        }
    }

    /**
     * Returns -1 when the column is missing; getStringColumn returns "" in that case, so a row
     * with no value column is deleted as empty.
     */
    public static int getIntColumn(Cursor cursor, String columnName) {
        int idx = cursor.getColumnIndex(columnName);
        if (idx >= 0) {
            return cursor.getInt(idx);
        }
        return -1;
    }

    public static String getStringColumn(Cursor cursor, String columnName) {
        int idx = cursor.getColumnIndex(columnName);
        if (idx >= 0) {
            return cursor.getString(idx);
        }
        return "";
    }

    public CacheQueueSender() {
    }

    /**
     * The hash depends only on queueType, so two senders for the same queue hash alike.
     */
    @Override
    public final int hashCode() {
        return this.queueType.hashCode();
    }
}
