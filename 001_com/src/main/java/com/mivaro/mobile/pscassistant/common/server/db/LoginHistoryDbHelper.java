/*
 * Supplies one shared database callback whose creation hook builds the LoginHistory table and
 * whose upgrade hook does nothing. Each method first hands its call to PatchProxy and returns the
 * patched result instead when it reports isSupported.
 */
package com.mivaro.mobile.pscassistant.common.server.db;

import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.database.DatabaseCallback;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.login.model.LoginHistory;
import com.mivaro.ormlite.support.ConnectionSource;
import com.mivaro.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 登录历史记录SQLite数据库操作类
 */
public class LoginHistoryDbHelper implements DatabaseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static LoginHistoryDbHelper instance;


    private LoginHistoryDbHelper() {
    }

    /**
     * Being static synchronized, the whole method already holds the class lock, so the first call
     * creates the instance and every later call returns that same one.
     */
    public synchronized static LoginHistoryDbHelper getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19229, new Class[0], LoginHistoryDbHelper.class);
        if (proxyResult.isSupported) {
            return (LoginHistoryDbHelper) proxyResult.result;
        }
        if (instance == null) {
            synchronized (LoginHistoryDbHelper.class) {
                if (instance == null) {
                    instance = new LoginHistoryDbHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        if (PatchProxy.proxy(new Object[]{db, connectionSource}, this, changeQuickRedirect, false, 19230, new Class[]{SQLiteDatabase.class, ConnectionSource.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Creating only if absent lets this run against an existing table without error; a
            // SQLException is logged and not rethrown, so the caller never learns the table is
            // missing.
            TableUtils.createTableIfNotExists(connectionSource, LoginHistory.class);
        } catch (SQLException e) {
            SuningLog.e(this, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
