/*
 * Persists one key/value pair by encrypting the value to Base64 and inserting it as a row through
 * the store's resolver.
 */
package com.mivaro.statistics.tools;

import android.content.ContentValues;

import com.mivaro.statistics.crypto.AesCipher;
import com.mivaro.statistics.database.StatisticContract;

public final class SaveKeyValueTask implements Runnable {

    final KeyValueStore store;
    final String key;
    final String value;

    SaveKeyValueTask(KeyValueStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // Failures are only logged; the memory cache already holds the value, so reads in this
        // process still see it until it is evicted.
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", AesCipher.getInstance().encryptToBase64(value, "YOUR_KEY_HERE_16"));
            store.resolver.insert(StatisticContract.KeyValueColumns.getKeyValueUri(), values);
        } catch (Exception e) {
            TraceLogger.logError(e);
        }
    }
}
