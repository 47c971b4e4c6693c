/*
 * Builds absolute path strings under the external storage root for network data, the image cache
 * and exception files; no directory is created or checked here. networkCacheDirectory is built on
 * cacheDirectory, so with a root of /storage/emulated/0 it returns
 * /storage/emulated/0/retail.store/image/cache. Each method returns the patch's string instead
 * when PatchProxy.proxy reports the call as handled.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Paths {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 网络请求cache
	 */
	public static String networkCacheDirectory() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19559, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
		return cacheDirectory() + "/cache";
	}
	
	public static String networkDirectory() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19560, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
		// The image cache path from cacheDirectory lies inside this folder.
		return Environment.getExternalStorageDirectory() + "/retail.store";
	}
	public static String cacheDirectory() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19561, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
		return Environment.getExternalStorageDirectory() + "/retail.store/image";
	}

	public static String cacheDirectorye() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19562, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
		return Environment.getExternalStorageDirectory() + "/retaile.store/store_image";
	}

	public static String exceptionDirectory() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19563, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
		return Environment.getExternalStorageDirectory() + "/retaile.store/exception";
	}
}
