/*
 * Declares four native methods that return strings; the static block loads the native library when
 * the class is first used, before any of them can run.
 */
package com.mivaro.mobile.study.common.utils;

/** {功能详细描述}    jni so库调用
 */
public class JniUtils {

    static {
        System.loadLibrary("jnikey");
    }

    public static native String getPasswordKey();

    public static native String getParamsKey();

    public static native String getTestParamsKey();

    public static native String getPayEbuySdk2AppId();
}
