/*
 * Deletes one row from the remain-data table by its _id through the store's resolver, and logs a
 * warning when no row was removed.
 */
package com.mivaro.statistics.tools;

import com.mivaro.statistics.database.StatisticContract;

public final class DeleteByIdTask implements Runnable {

    final KeyValueStore store;
    final long id;

    DeleteByIdTask(KeyValueStore store, long id) {
        this.store = store;
        this.id = id;
    }

    @Override
    public final void run() {
        int cnt = store.resolver.delete(StatisticContract.RemainDataColumns.getRemainDataUri(), "_id=?", new String[]{String.valueOf(id)});
        if (cnt <= 0) {
            TraceLogger.warn("删除失败Id:" + id);
        }
    }
}
