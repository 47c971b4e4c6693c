package com.mivaro.mobile.services;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;

/**
 * 提供应用数据库的一方。
 */
public interface DatabaseProvider {
    SuningDBHelper getDBHelper();
}
