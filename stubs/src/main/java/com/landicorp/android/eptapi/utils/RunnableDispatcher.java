/*
 * Stand-in for the POS terminal SDK: runs a listener's callback where the app wants it.
 */
package com.landicorp.android.eptapi.utils;

public interface RunnableDispatcher {
    void dispatch(Runnable runnable);
}
