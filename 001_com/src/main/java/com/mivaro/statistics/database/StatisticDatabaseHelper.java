/*
 * SQLiteOpenHelper for the statistics database at schema version 2, holding a key_value table and
 * a remain_data queue table. On first creation it also looks for the older SharedPreferences XML
 * and, if that file exists, schedules LegacyPreferencesMigrator on ThreadPool2 to copy its
 * contents in. Upgrades from below version 2 empty both tables rather than converting rows.
 */
package com.mivaro.statistics.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivaro.statistics.CloudytraceStatisticsProcessor;
import com.mivaro.statistics.task.pool.ThreadPool2;
import com.mivaro.statistics.tools.TraceLogger;

import java.io.File;

/**
 * 统计数据的SQLite数据库，包含键值表和待发送数据表
 */
public final class StatisticDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public StatisticDatabaseHelper(Context context) {
        // Version 2 is the value onUpgrade checks against; raising it without a matching step
        // there makes every upgrade throw.
        super(context, "statistic_cloudytrace.db", null, 2);
        this.context = context;
    }

    /**
     * 数据库初始化
     *
     * @param db 数据库
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {

        //第一次创建数据库，创建两张表格

        //建立key表
        db.execSQL("create table key_value (_id INTEGER primary key autoincrement,key text unique not null,value text)");
        //建立剩余数据表
        db.execSQL("create table remain_data (_id INTEGER primary key autoincrement,dataType text,value text)");


        //删除旧的索引
        db.execSQL("drop index if exists key_index");

        //创建键值索引约束
        db.execSQL("create unique index key_index on key_value(key)");


        //判断数据库版本 若为0 则新安装判断是否之前有SharedPreferences
        if (db.getVersion() == 0) {
            // SQLiteOpenHelper calls onCreate before stamping the new version, so getVersion() is
            // 0 on a fresh file. The path below is the app data dir plus shared_prefs/<canonical
            // class name>.xml.
            try {
                //若有 则移入数据库后删除旧的SharedPreferences
                File file = new File(context.getFilesDir().getParent() + "/shared_prefs/" + CloudytraceStatisticsProcessor.class.getCanonicalName() + ".xml");
                //判断是否存在
                if (!file.exists()) {
                    TraceLogger.verbose("StatisticDatabaseHelper:没有旧版本SharedPreferences 直接返回");
                    // Returning early here skips only the migration, since both tables and the
                    // index already exist at this point.
                    return;
                }

                //若存在，获得以前的SharedPreferences
                SharedPreferences sp = context.getSharedPreferences(CloudytraceStatisticsProcessor.class.getCanonicalName(), Context.MODE_PRIVATE);

                //取得线程池单例，异步存入数据
                ThreadPool2.getInstance().execute(new LegacyPreferencesMigrator(this, sp, db, file));
            } catch (Exception e) {
                // Any failure while locating the file or scheduling the migration is logged and
                // swallowed, so creating the database still succeeds.
                TraceLogger.error("第一次创建数据库，读入SharedPreferences出错！");
            }
        }

    }

    /**
     * 数据库升级
     *
     * @param db        数据库
     * @param oldVersion 原来版本
     * @param newVersion 新的版本
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //版本低于2时删除无效的数据
        if (oldVersion < 2) {
            try {
                // Both tables are emptied outright, so data stored under versions below 2 is
                // discarded, not converted.
                db.execSQL("DELETE FROM key_value");
                db.execSQL("DELETE FROM remain_data");
                // Setting oldVersion to 2 lets the check below pass. If either delete throws, it
                // stays below 2 and the upgrade fails.
                oldVersion = 2;
            } catch (Exception e) {
                TraceLogger.error("升级数据库，删除余留无效数据失败!");
            }
        }

        if (oldVersion != newVersion) {
            // Example: upgrading 1 to 2 with successful deletes passes. Any path that leaves
            // oldVersion different from newVersion throws here, which aborts opening the database.
            throw new IllegalStateException("Error upgrading the database to version "
                    + newVersion);
        }
    }
}
