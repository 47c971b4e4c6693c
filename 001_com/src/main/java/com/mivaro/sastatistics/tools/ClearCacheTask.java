/*
 * Empties the service's in-memory cachedEvents and cachedPages collections when run, and touches
 * no local storage.
 */
package com.mivaro.sastatistics.tools;

public final class ClearCacheTask implements Runnable {

    final StatisticsService service;

    ClearCacheTask(StatisticsService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.cachedEvents.clear();
        service.cachedPages.clear();
    }
}
