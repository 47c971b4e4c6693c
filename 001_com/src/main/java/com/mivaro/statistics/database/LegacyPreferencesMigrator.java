/*
 * Copies every entry of the old SharedPreferences store into the SQLite tables, then deletes the
 * old XML file. StatisticDatabaseHelper builds this object inside onCreate and hands it to a
 * thread pool, so run() executes off the creating thread. Keys with a known send prefix become
 * remain_data rows tagged with a dataType. The six bare queue-name keys are dropped, and every
 * other key becomes a key/value row.
 */
package com.mivaro.statistics.database;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.mivaro.statistics.tools.TraceLogger;

import java.io.File;
import java.util.Map;

/**
 * 检测老版本的SharedPreferences数据,并搬迁到新的数据库
 */
public final class LegacyPreferencesMigrator implements Runnable {

    final StatisticDatabaseHelper helper;
    final SharedPreferences preferences;
    /**
     * Handle passed in from onCreate; it must still be open when run() executes, because every
     * insert goes through it.
     */
    final SQLiteDatabase database;
    /**
     * Path of the XML file that backs preferences; it is deleted only after the whole loop has
     * finished.
     */
    final File legacyFile;

    LegacyPreferencesMigrator(StatisticDatabaseHelper helper, SharedPreferences pref, SQLiteDatabase dbase, File file) {
        this.helper = helper;
        this.preferences = pref;
        this.database = dbase;
        this.legacyFile = file;
    }

    @Override
    public final void run() {

        //开始读入
        Map<String, ?> allValues = preferences.getAll();
        // Each entry is routed by its key alone. The prefix tests are case-sensitive and checked
        // in order, so at most one branch inserts per key.
        for (String key : allValues.keySet()) {
            ContentValues cv;
            // String.valueOf turns any stored type into text: an int 5 becomes "5", a boolean true
            // becomes "true" and a null value becomes "null".
            String value = String.valueOf(allValues.get(key));
            // 队列键不迁移，直接跳过
            if ("sendQueueCrash".equals(key) || "sendQueueCustom".equals(key) || "sendQueueJsError".equals(key) ||
                    "sendQueueSysInfo".equals(key) || "sendQueueWebView".equals(key) || "sendQueueAnr".equals(key)) {

            }
            //判断key的前缀值
            else if (key.startsWith("sendcrash_id_")) {
                //崩溃数据
                cv = new ContentValues();
                // Example: key sendcrash_id_17 with a JSON string value yields a remain_data row
                // with dataType sendQueueCrash and that string as value; the id suffix itself is
                // not kept.
                cv.put("dataType", "sendQueueCrash");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendcus_id_")) {
                //自定义数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueCustom");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendJs_id_")) {
                //js错误数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueJsError");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendsys_id_")) {
                //sys数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueSysInfo");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendweb_id_")) {
                //web页面数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueWebView");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendanr_id_")) {
                //anr数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueAnr");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            } else if (key.startsWith("sendadr_id_")) {
                //adr数据
                cv = new ContentValues();
                cv.put("dataType", "sendQueueAdr");
                cv.put("value", value);
                database.insert("remain_data", null, cv);
            }
            //剩下的作为键值对的选项
            else {
                // key_value has a unique key column, so SQLiteDatabase.insert returns -1 instead
                // of throwing when the key already exists.
                cv = new ContentValues();
                cv.put("key", key);
                cv.put("value", value);
                database.insert("key_value", null, cv);
            }
        }

        //完成后，删除旧的xml文件
        if (legacyFile.exists()) {
            // Because deletion comes after all inserts, a crash mid-loop leaves the XML in place.
            // The delete result is only logged.
            boolean ret = legacyFile.delete();
            TraceLogger.verbose("StatisticDatabaseHelper:录入旧版本数据后删除SharedPreferences 结果：" + ret);

        }

    }


}
