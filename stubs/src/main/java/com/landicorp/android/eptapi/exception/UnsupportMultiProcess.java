/*
 * Stand-in for the POS terminal SDK: thrown when the device service is bound from another process of this app.
 */
package com.landicorp.android.eptapi.exception;

public class UnsupportMultiProcess extends Exception {
    public UnsupportMultiProcess() {
        super();
    }

    public UnsupportMultiProcess(String message) {
        super(message);
    }
}
