package com.mivaro.service.ebuy.service.location.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivaro.mobile.ebuy.snsdk.database.SuningDBHelper;
import com.mivaro.service.ebuy.service.location.model.City;
import com.mivaro.service.ebuy.service.location.model.District;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县的本地缓存（表 location_district），按所属城市的 B2C 编码存取。
 */
public class DistrictDao {
    private static final String TABLE = "location_district";

    private final SuningDBHelper helper;

    public DistrictDao(SuningDBHelper helper) {
        this.helper = helper;
        helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (cityB2cCode TEXT, name TEXT, b2cCode TEXT, pdCode TEXT, lesCode TEXT, updateTime INTEGER,"
                + " PRIMARY KEY (cityB2cCode, b2cCode))");
    }

    public List<District> queryDistrictList(City city) {
        List<District> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"name", "b2cCode", "pdCode", "lesCode", "updateTime"}, "cityB2cCode = ?",
                new String[]{city.getB2cCode() == null ? "" : city.getB2cCode()}, null, null, "b2cCode")) {
            while (cursor.moveToNext()) {
                list.add(new District(city, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getLong(4)));
            }
        }
        return list;
    }

    public void deleteAll(String cityB2cCode) {
        helper.getWritableDatabase().delete(TABLE, "cityB2cCode = ?", new String[]{cityB2cCode == null ? "" : cityB2cCode});
    }

    public void insertDistrictList(List<District> districts) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (District district : districts) {
                ContentValues values = new ContentValues();
                values.put("cityB2cCode", district.getCity().getB2cCode());
                values.put("name", district.getName());
                values.put("b2cCode", district.getB2cCode());
                values.put("pdCode", district.getPdCode());
                values.put("lesCode", district.getLesCode());
                values.put("updateTime", district.getUpdateTime());
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
