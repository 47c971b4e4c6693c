/*
 * Appends a value to the string stored under a key and writes the joined result back through
 * putString, which refreshes the cache and persists it.
 */
package com.mivaro.statistics.tools;

import android.text.TextUtils;

public final class AppendValueTask implements Runnable {

    final KeyValueStore store;
    final String key;
    final String value;

    AppendValueTask(KeyValueStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // 先获取缓存原来的值
        String oldValue = store.getString(key, "");
        // Nothing is stored yet, so the value is written alone with no separator; otherwise old
        // "a" with value "b" becomes "a#@#b".
        if (TextUtils.isEmpty(oldValue)) {
            store.putString(key, value);
        } else {
            // 追加新数据
            StringBuilder newValue = new StringBuilder(oldValue).append("#@#").append(value);
            store.putString(key, newValue.toString());
        }
    }
}
