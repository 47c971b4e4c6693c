/*
 * Sends click and exposure tracking events through Tracker after filling format placeholders in
 * their description strings. The array form joins all elements with a separator, formats them once
 * with the shared arguments, and splits them again, so arguments are used in order across the
 * elements. Without arguments the array is passed on unchanged.
 */
package com.mivaro.mobile.pscassistant.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.tracking.Tracker;

public class StsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the split regex too; it has no regex special characters, so it matches literally.
     */
    private static final String KEY_SPLIT = "@W_W@";

    public static void stsClickEvent(String[] strArray, Object... formatArgs) {
        if (PatchProxy.proxy(new Object[]{strArray, formatArgs}, null, changeQuickRedirect, true, 19672, new Class[]{String[].class, Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        Tracker.trackClick(setStsDataWithParams(strArray, formatArgs));
    }

    /**
     * Example: ["a%s","b%d"] with ("x",5) becomes "a%s@W_W@b%d", then "ax@W_W@b5", then
     * ["ax","b5"].
     */
    private static String[] setStsDataWithParams(String[] strArray, Object... formatArgs) {
        String[] result;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strArray, formatArgs}, null, changeQuickRedirect, true, 19673, new Class[]{String[].class, Object[].class}, String[].class);
        if (proxyResult.isSupported) {
            return (String[]) proxyResult.result;
        }
        // With no arguments nothing is formatted, so literal "%" sequences stay as they are.
        if (formatArgs == null || formatArgs.length == 0) {
            result = strArray;
        } else {
            StringBuffer description = new StringBuffer();
            for (int i = 0; i < strArray.length; i++) {
                description.append(strArray[i]);
                if (i != strArray.length - 1) {
                    description.append(KEY_SPLIT);
                }
            }
            String desc = String.format(description.toString(), formatArgs);
            // split drops trailing empty strings, so an element that formats to "" at the end
            // makes the result shorter, and an argument containing the separator adds elements.
            result = desc.split(KEY_SPLIT);
        }
        return result;
    }

    /**
     * Formats a single description with String.format; mismatched placeholders throw from
     * String.format.
     */
    public static String setStsDataWithParams(String preDese, Object... formatArgs) {
        String desc;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{preDese, formatArgs}, null, changeQuickRedirect, true, 19674, new Class[]{String.class, Object[].class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        desc = String.format(preDese, formatArgs);
        return desc;
    }

    public static void stsExposureEvent(String[] strArray, Object... formatArgs) {
        if (PatchProxy.proxy(new Object[]{strArray, formatArgs}, null, changeQuickRedirect, true, 19675, new Class[]{String[].class, Object[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Same formatting path as stsClickEvent, sent as an "exposure" event.
        Tracker.trackEvent(setStsDataWithParams(strArray, formatArgs), "exposure");
    }
}
