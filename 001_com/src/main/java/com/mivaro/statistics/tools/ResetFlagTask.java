/*
 * Posted by stopAnrScan; clearing anrScanning ends the AnrScanTask polling loop.
 */
package com.mivaro.statistics.tools;

public final class ResetFlagTask implements Runnable {

    ResetFlagTask() {
    }

    @Override
    public void run() {
        AnrReporter.anrScanning = false;
    }
}
