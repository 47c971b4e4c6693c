/*
 * An LRU cache of strings; with no sizeOf override, the 5242880 limit counts entries, not bytes.
 */
package com.mivaro.statistics.tools;

import android.support.v4.util.LruCache;

public final class MemoryCache extends LruCache<String, String> {

    final KeyValueStore store;

    MemoryCache(KeyValueStore store) {
        super(5242880);
        this.store = store;
    }
}
