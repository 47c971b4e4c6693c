/*
 * Preference keys for permission prompts; only ON_INIT is public, the rest are package-private.
 */
package com.mivaro.mobile.study.common.utils.permission;

public class PermissionContants {

    //SP_KEY
    public final static String ON_INIT ="on_init";
    final static String ON_SOMSG ="on_somsg";
    final static String ON_CAMERA ="on_camera";
    final static String ON_MESSAGE ="on_message";
    final static String ON_RECORD ="on_record";

}
