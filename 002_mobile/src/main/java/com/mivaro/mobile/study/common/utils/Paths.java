/*
 * Builds folder paths under the external storage root by joining strings. networkCacheDirectory is
 * the cache folder inside cacheDirectory. The last two methods use a different root folder from
 * the other three.
 */
package com.mivaro.mobile.study.common.utils;

import android.os.Environment;

public class Paths {

    public static String networkCacheDirectory() {
        return cacheDirectory() + "/cache";
    }

    public static String networkDirectory() {
        return Environment.getExternalStorageDirectory() + "/suning.store";
    }

    public static String cacheDirectory() {
        return Environment.getExternalStorageDirectory() + "/suning.store/image";
    }

    public static String cacheDirectorye() {
        return Environment.getExternalStorageDirectory() + "/suninge.store/store_image";
    }

    public static String exceptionDirectory() {
        return Environment.getExternalStorageDirectory() + "/suninge.store/exception";
    }

}
