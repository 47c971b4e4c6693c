/*
 * Provides string settings backed by a content provider's key/value table with an LRU memory cache
 * in front, plus a capped per-type table of data records. Writes update the cache on the calling
 * thread and hand persistence to task objects that encrypt values to Base64. runAsync runs those
 * tasks on the background executor in the main process and inline in other processes. Reads try
 * the cache first and only query and decrypt on a miss.
 */
package com.mivaro.statistics.tools;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.LruCache;

import com.mivaro.statistics.core.AppInfoUtil;
import com.mivaro.statistics.core.executor.TaskExecutor;
import com.mivaro.statistics.crypto.AesCipher;
import com.mivaro.statistics.database.StatisticContract;

import java.util.Map;

public class KeyValueStore {

    /**
     * Package-private so the task classes can reach the provider directly.
     */
    ContentResolver resolver;

    private LruCache<String, String> memoryCache;

    public KeyValueStore(Context context) {
        if (context == null) {
            throw new RuntimeException("GeneralInformationGet init failed,context is null");
        }
        resolver = context.getContentResolver();
        if (resolver == null) {
            throw new RuntimeException("GeneralInformationGet init failed,mResolver is null");
        }

        memoryCache = new MemoryCache(this);
    }

    public final void putString(String key, String value) {
        if (key != null) {
            if (value == null) {
                value = "";
            }

            // The cache is updated before the write is queued, so a following getString sees the
            // value even if the task has not run yet.
            memoryCache.put(key, value);
            runAsync(new SaveKeyValueTask(this, key, value));
        }
    }

    public final void appendString(String key, String value) {
        // The cache is not touched here; it changes only when the task's own putString runs.
        runAsync(new AppendValueTask(this, key, value));
    }

    public final void putValues(ContentValues values) {
        for (Map.Entry<String, Object> item : values.valueSet()) {
            if ((item.getKey() != null) && (item.getValue() != null)) {
                // Only non-null pairs are cached, and each value must be a String or the cast
                // throws.
                memoryCache.put(item.getKey(), (String) item.getValue());
            }
        }
        runAsync(new BulkInsertTask(this, values));
    }

    public final String getString(String key, String defaultValue) {
        String memoryValue = memoryCache.get(key);
        // On a miss the provider is queried, and the result is cached: the decrypted value, or the
        // caller's default when no row is found, with null stored as empty.
        if (memoryValue == null) {
            Cursor cursor = null;
            try {
                cursor = resolver.query(StatisticContract.KeyValueColumns.getKeyValueUri(),
                        new String[]{"value"},
                        "key=?",
                        new String[]{key}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int colIdx = cursor.getColumnIndex("value");
                    if (colIdx >= 0) {
                        defaultValue = AesCipher.getInstance().decryptToString(cursor.getString(colIdx), "YOUR_KEY_HERE_16");
                    }
                }
            } catch (Exception e) {
                // Any read or decrypt failure deletes the stored row on the calling thread and
                // falls back to the caller's default.
                resolver.delete(StatisticContract.KeyValueColumns.getKeyValueUri(), "key=?", new String[]{key});
                TraceLogger.warn("获取key-value失败，删除key：" + key);
                TraceLogger.logError(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            memoryCache.put(key, defaultValue == null ? "" : defaultValue);
        } else if (!"".equals(memoryValue)) {
            // A cached empty string yields the caller's default, so after putString("k", null),
            // getString("k", "d") returns "d".
            defaultValue = memoryValue;
        }
        return defaultValue;
    }

    public final void remove(String key) {
        memoryCache.remove(key);

        runAsync(new DeleteKeyTask(this, key));
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public final Cursor queryByDataType(String dataType) {
        return resolver.query(StatisticContract.RemainDataColumns.getRemainDataUri(), null, "dataType=?", new String[]{dataType}, null);
    }

    public final void deleteById(long id) {
        // Negative ids are ignored, so passing the -1 that addDataRecord returns on failure does
        // nothing.
        if (id >= 0) {
            runAsync(new DeleteByIdTask(this, id));
        }
    }

    /**
     * Runs synchronously on the caller's thread and stores jsonData as given, without encryption.
     */
    public final long addDataRecord(String dataType, String jsonData) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(StatisticContract.RemainDataColumns.getRemainDataUri(), new String[]{"_id"}, "dataType=?", new String[]{dataType}, "_id asc");
            // Once 100 rows exist for this dataType, one row with the lowest _id is dropped per
            // call; with ids 5..104 stored, 5 is removed and the new row keeps the count at 100.
            if (cursor != null && cursor.getCount() >= 100) {
                cursor.moveToFirst();
                resolver.delete(StatisticContract.RemainDataColumns.getRemainDataUri(), "_id=?", new String[]{cursor.getString(cursor.getColumnIndex("_id"))});
            }
            ContentValues remainValues = new ContentValues();
            remainValues.put("dataType", dataType);
            remainValues.put("value", jsonData);
            return ContentUris.parseId(resolver.insert(StatisticContract.RemainDataColumns.getRemainDataUri(), remainValues));
        } catch (Exception e) {
            TraceLogger.logError(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * In processes other than the main one, the task runs inline on the calling thread.
     */
    private static void runAsync(Runnable runnable) {
        if (AppInfoUtil.isMainProcess()) {
            TaskExecutor.getBackgroundExecutor().execute(runnable);
        } else {
            runnable.run();
        }
    }

}
