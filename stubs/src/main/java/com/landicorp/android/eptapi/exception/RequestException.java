/*
 * Stand-in for the POS terminal SDK: thrown when a request to the device service failed.
 */
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
    public RequestException() {
        super();
    }

    public RequestException(String message) {
        super(message);
    }
}
