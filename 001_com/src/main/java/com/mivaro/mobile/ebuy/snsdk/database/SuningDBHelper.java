package com.mivaro.mobile.ebuy.snsdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.ormlite.support.ConnectionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用的 SQLite 数据库。各模块以 DatabaseCallback 登记自己的表：登记时即在已打开的库上建表
 * （建表语句须能重复执行），数据库新建或升级时再通知所有已登记的回调。
 */
public class SuningDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "SuningDBHelper";
    public static final String DATABASE_NAME = "suning_ebuy.db";

    private static SuningDBHelper instance;

    private final List<DatabaseCallback> callbacks = new CopyOnWriteArrayList<>();

    private SuningDBHelper(Context context, int version) {
        super(context.getApplicationContext(), DATABASE_NAME, null, version);
    }

    public static synchronized SuningDBHelper getInstance(Context context, int version) {
        if (instance == null) {
            instance = new SuningDBHelper(context, version);
        }
        return instance;
    }

    /** 已创建的实例；未调用 getInstance(Context, int) 前为 null。 */
    public static synchronized SuningDBHelper getInstance() {
        return instance;
    }

    public void addDatabaseListener(DatabaseCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        SQLiteDatabase db = getWritableDatabase();
        callback.onCreate(db, new ConnectionSource(db));
    }

    public void removeDatabaseListener(DatabaseCallback callback) {
        callbacks.remove(callback);
    }

    public ConnectionSource getConnectionSource() {
        return new ConnectionSource(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SuningLog.i(TAG, "onCreate");
        ConnectionSource source = new ConnectionSource(db);
        for (DatabaseCallback callback : callbacks) {
            callback.onCreate(db, source);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SuningLog.i(TAG, "onUpgrade " + oldVersion + " -> " + newVersion);
        ConnectionSource source = new ConnectionSource(db);
        for (DatabaseCallback callback : callbacks) {
            callback.onUpgrade(db, source, oldVersion, newVersion);
        }
    }

    @Override
    public synchronized void close() {
        super.close();
    }
}
