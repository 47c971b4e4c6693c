/*
 * Keeps a comma-separated list of message ids and some boolean flags in one preferences file
 * opened in multi-process mode, so the app's processes share one store. putStringValue trims the
 * list to its last 100 entries and overwrites the stored value; getStringValue returns it, or an
 * empty string if nothing is stored. The boolean methods take their context from the application
 * singleton instead of a parameter. clear wipes the whole file, flags included, while remove drops
 * only the id list.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.study.SuningApplication;

/** {功能详细描述} 支持多进程的sharedpreference
 */
public class MultiProcessSharedPrefsUtil {
    private static final String SP_NAME = "pushedMsgs";
    private static final String KEY_MSGS = "msgs";
    /**
     * Upper bound on the number of ids that putStringValue keeps.
     */
    private static final int MAX_MSG_NUM = 100;

    public static void putStringValue(Context context, String msgIds) {
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }

        StringBuilder s = new StringBuilder();

        // A single id with no comma is stored as is.
        if (msgIds.contains(",")) {
            String[] msgs = msgIds.split(",");

            // Only lists with at least 100 parts are trimmed; shorter lists are stored unchanged,
            // empty parts included.
            if (msgs.length >= MAX_MSG_NUM) {
                for (int i = 0; i < MAX_MSG_NUM; i++) {
                    // Takes the last 100 parts. For example, with 105 parts i runs 0 to 99 and
                    // curIndex runs 5 to 104, so the first five are dropped. Empty parts are
                    // skipped, so the result can hold fewer than 100 ids.
                    int curIndex = msgs.length - MAX_MSG_NUM + i;
                    if (!TextUtils.isEmpty(msgs[curIndex])) {

                        // A comma goes before every kept id except the first.
                        if (TextUtils.isEmpty(s.toString())) {
                            s.append(msgs[curIndex]);
                        } else {
                            s.append(",");
                            s.append(msgs[curIndex]);
                        }
                    }
                }
            } else {
                s.append(msgIds);
            }
        } else {
            s.append(msgIds);
        }

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_MSGS, s.toString());
        // apply writes asynchronously, and the new string replaces the old value rather than
        // adding to it.
        editor.apply();

        SuningLog.e("pushed_msgs","执行已推送消息id记录，记录前：" + msgIds);
        SuningLog.e("pushed_msgs","执行已推送消息id记录，记录后：" + s.toString());
    }

    public static String getStringValue(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        String value = sp.getString(KEY_MSGS, "");
        return value;
    }

    public static void putBooleanValue(String key, boolean value) {
        Context context = SuningApplication.getInstance().getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        SharedPreferences sp = SuningApplication.getInstance().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        boolean value = sp.getBoolean(key, defValue);
        return value;
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void remove(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(KEY_MSGS);
        editor.apply();
    }
}
