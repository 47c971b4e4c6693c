/*
 * Loads the secret_key native library once, then exposes getAddIdKey from it.
 */
package com.mivaro.mobile.common.secret;

/**
 * ADDID的key
 */
public class AddIdSecretKey {
	static {
        System.loadLibrary("secret_key");
    }
	
	public static native String getAddIdKey();
}
