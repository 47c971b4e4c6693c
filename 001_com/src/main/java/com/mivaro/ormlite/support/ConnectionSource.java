package com.mivaro.ormlite.support;

import android.database.sqlite.SQLiteDatabase;

/**
 * 表操作所用的数据库连接。
 */
public class ConnectionSource {
    private final SQLiteDatabase database;

    public ConnectionSource(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
