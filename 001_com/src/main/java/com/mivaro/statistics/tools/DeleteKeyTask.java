/*
 * Deletes every key/value row whose key equals the given key through the store's resolver;
 * KeyValueStore.remove clears the memory cache separately.
 */
package com.mivaro.statistics.tools;

import com.mivaro.statistics.database.StatisticContract;

public final class DeleteKeyTask implements Runnable {

    final KeyValueStore store;
    final String key;

    DeleteKeyTask(KeyValueStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final void run() {
        store.resolver.delete(StatisticContract.KeyValueColumns.getKeyValueUri(), "key=?", new String[]{key});
    }
}
