/*
 * Keeps recent search keywords as one list stored under a single key in the app's preference
 * store, newest first and capped at nine entries.
 */
package com.mivaro.mobile.study.list.utils;

import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.study.common.utils.GeneralUtils;

import java.util.ArrayList;

/**
 * 存储拿到历史记录的util
 *
 */

public class SearchHistoryUtils {
    private static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY";

    public static ArrayList<String> getHistoryKeyWordList() {
        ArrayList<String> list = null;
        try {
            // Returns null when nothing is stored or when the stored object fails the cast.
            list = (ArrayList<String>) SuningSP.getInstance().getObject(KEY_SEARCH_HISTORY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void delAllHistoryWords() {
        SuningSP.getInstance().removeSP(KEY_SEARCH_HISTORY);
    }

    public static void putHistoryKeyWords(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ArrayList<String> list = null;
        try {
            list = (ArrayList<String>) SuningSP.getInstance().getObject(KEY_SEARCH_HISTORY);
            if (list == null || list.size() == 0) {
                list = new ArrayList<>();
            }
            // A repeated keyword moves to the front instead of appearing twice.
            if (list.contains(key)) {
                list.remove(key);
            }
            list.add(0, key);
            // Example: with nine entries, a new keyword makes ten, and the oldest entry at the end
            // is dropped.
            if (list.size() > 9) {
                list.remove(list.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SuningSP.getInstance().putObject(KEY_SEARCH_HISTORY, list);
    }

    public static int getHistoryKeyWordPos(String key){
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        ArrayList<String> list = (ArrayList<String>) SuningSP.getInstance().getObject(KEY_SEARCH_HISTORY);
        if(GeneralUtils.isNotNullOrZeroSize(list)){
            // Index 0 is the most recent keyword; the result is -1 when the key is absent or there
            // is no history.
            return list.indexOf(key);
        }
        return -1;
    }
}
