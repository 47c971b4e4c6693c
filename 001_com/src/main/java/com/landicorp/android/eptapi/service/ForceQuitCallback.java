/*
 * Single hook that ObserverBinder calls when it receives transaction code 256.
 */
package com.landicorp.android.eptapi.service;

public interface ForceQuitCallback {
    public void onForceQuit();
}
