/*
 * Stand-in for the POS terminal SDK: thrown when another app holds the device service.
 */
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
    public ServiceOccupiedException() {
        super();
    }

    public ServiceOccupiedException(String message) {
        super(message);
    }
}
