package com.mivaro.mobile.study.common.server.db;

import android.database.sqlite.SQLiteDatabase;

import com.mivaro.mobile.ebuy.snsdk.database.DatabaseCallback;
import com.mivaro.ormlite.support.ConnectionSource;

/**
 * 零售学院的数据库回调：学院的数据都在服务端，本地不建表，建库与升级时无事可做。
 */
public final class DatabaseWatcher implements DatabaseCallback {

    private static final DatabaseWatcher INSTANCE = new DatabaseWatcher();

    private DatabaseWatcher() {
    }

    public static DatabaseWatcher getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
