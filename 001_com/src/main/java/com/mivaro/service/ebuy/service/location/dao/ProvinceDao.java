package com.mivaro.service.ebuy.service.location.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.service.ebuy.service.location.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省的本地缓存（表 location_province）。
 */
public class ProvinceDao {
    private static final String TABLE = "location_province";

    private final SuningDBHelper helper;

    public ProvinceDao(SuningDBHelper helper) {
        this.helper = helper;
        helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (name TEXT, b2cCode TEXT PRIMARY KEY, pdCode TEXT, mdmCode TEXT, updateTime INTEGER)");
    }

    public List<Province> queryAll() {
        List<Province> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"name", "b2cCode", "pdCode", "mdmCode", "updateTime"}, null, null, null, null, "b2cCode")) {
            while (cursor.moveToNext()) {
                list.add(new Province(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getLong(4)));
            }
        }
        return list;
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    public void insertProvinceList(List<Province> provinces) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Province province : provinces) {
                ContentValues values = new ContentValues();
                values.put("name", province.getName());
                values.put("b2cCode", province.getB2cCode());
                values.put("pdCode", province.getPdCode());
                values.put("mdmCode", province.getMdmCode());
                values.put("updateTime", province.getUpdateTime());
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
