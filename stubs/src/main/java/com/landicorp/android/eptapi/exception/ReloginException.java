/*
 * Stand-in for the POS terminal SDK: thrown when the client must log in to the device service again.
 */
package com.landicorp.android.eptapi.exception;

public class ReloginException extends Exception {
    public ReloginException() {
        super();
    }

    public ReloginException(String message) {
        super(message);
    }
}
