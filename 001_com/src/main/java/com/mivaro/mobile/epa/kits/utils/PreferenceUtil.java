/*
 * Reads and writes string and boolean values in Android SharedPreferences opened in private mode.
 * Each type has a pair of methods: the plain form targets the fixed preferences file named below
 * and delegates to the form that takes a file name. Writes go through commit, so they block until
 * stored and report success as a boolean.
 */
package com.mivaro.mobile.epa.kits.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PreferenceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Writes to the fixed file "com.mivaro.mobile.epa_preferences". Values saved under another
     * name through saveStringToFile are not seen by getString.
     */
    public static boolean saveString(Context context, String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, value}, null, changeQuickRedirect, true, 7531, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return saveStringToFile(context, "com.mivaro.mobile.epa_preferences", key, value);
        }
    }

    /**
     * Returns commit's result: true when the value reached storage, false otherwise. Passing null
     * as the value removes the key, so a later read returns the default.
     */
    public static boolean saveStringToFile(Context context, String prefsName, String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prefsName, key, value}, null, changeQuickRedirect, true, 7532, new Class[]{Context.class, String.class, String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Each call opens its own editor, so two saves are two separate writes.
            SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            sharedPreferencesEditor.putString(key, value);
            // commit writes synchronously on the calling thread, so the caller waits until the
            // disk write finishes.
            return sharedPreferencesEditor.commit();
        }
    }

    /**
     * defaultValue is the fallback returned when the key is absent.
     */
    public static String getString(Context context, String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, 7534, new Class[]{Context.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Reads from the same fixed file that saveString writes, so a save followed by this
            // read round-trips a value.
            return getStringFromFile(context, "com.mivaro.mobile.epa_preferences", key, defaultValue);
        }
    }

    public static String getStringFromFile(Context context, String prefsName, String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prefsName, key, defaultValue}, null, changeQuickRedirect, true, 7535, new Class[]{Context.class, String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // A key holding a value of another type throws ClassCastException here instead of
            // returning defaultValue.
            return sharedPreferences.getString(key, defaultValue);
        }
    }

    public static boolean saveBoolean(Context context, String key, boolean value) {
        // The value reaches PatchProxy boxed as a Byte of 1 or 0, while the declared parameter type
        // stays boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7551, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Uses the same fixed file as saveString, so string and boolean keys share one
            // namespace, and reusing a key across types makes the other getter throw.
            return saveBooleanToFile(context, "com.mivaro.mobile.epa_preferences", key, value);
        }
    }

    /**
     * Same write path as saveStringToFile but with putBoolean; the result is commit's success
     * flag.
     */
    public static boolean saveBooleanToFile(Context context, String prefsName, String key, boolean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prefsName, key, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7552, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            sharedPreferencesEditor.putBoolean(key, value);
            return sharedPreferencesEditor.commit();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7554, new Class[]{Context.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Falls back to defaultValue when the key is absent from the fixed file:
            // getBoolean(ctx, "k", true) with nothing stored under "k" returns true.
            return getBooleanFromFile(context, "com.mivaro.mobile.epa_preferences", key, defaultValue);
        }
    }

    public static boolean getBooleanFromFile(Context context, String prefsName, String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prefsName, key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7555, new Class[]{Context.class, String.class, String.class, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // As with strings, a key stored with another type throws instead of returning
            // defaultValue.
            return sharedPreferences.getBoolean(key, defaultValue);
        }
    }
}
