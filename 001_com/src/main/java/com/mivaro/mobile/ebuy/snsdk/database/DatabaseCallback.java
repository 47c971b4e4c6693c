package com.mivaro.mobile.ebuy.snsdk.database;

import android.database.sqlite.SQLiteDatabase;

import com.mivaro.ormlite.support.ConnectionSource;

/**
 * 业务模块建表、升级表的回调，由 SuningDBHelper 调用。
 */
public interface DatabaseCallback {
    void onCreate(SQLiteDatabase db, ConnectionSource connectionSource);

    void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
