/*
 * Encrypts every entry of a ContentValues map to Base64 and writes all of them as key/value rows
 * in a single bulkInsert call on the store's resolver.
 */
package com.mivaro.statistics.tools;

import android.content.ContentValues;

import com.mivaro.statistics.crypto.AesCipher;
import com.mivaro.statistics.database.StatisticContract;

import java.util.ArrayList;
import java.util.Map;

public final class BulkInsertTask implements Runnable {

    final KeyValueStore store;
    final ContentValues values;

    BulkInsertTask(KeyValueStore store, ContentValues values) {
        this.store = store;
        this.values = values;
    }

    @Override
    public final void run() {
        try {
            ArrayList<ContentValues> list = new ArrayList<>();
            for (Map.Entry<String, Object> item : values.valueSet()) {
                ContentValues value = new ContentValues();
                value.put("key", item.getKey());
                // Each value is cast to String, and a non-String value throws here; because the
                // insert runs only after the loop, the catch below then drops the whole batch.
                value.put("value", AesCipher.getInstance().encryptToBase64((String) item.getValue(), "YOUR_KEY_HERE_16"));
                list.add(value);
            }

            ContentValues[] valueList = new ContentValues[list.size()];
            list.toArray(valueList);

            store.resolver.bulkInsert(StatisticContract.KeyValueColumns.getKeyValueUri(), valueList);
        } catch (Exception e) {
            TraceLogger.logError(e);

        }
    }
}
