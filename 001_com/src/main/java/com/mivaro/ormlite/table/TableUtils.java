package com.mivaro.ormlite.table;

import android.database.SQLException;

import com.mivaro.ormlite.support.ConnectionSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 按实体类建表：表名为类的简单名，每个非 static、非 transient 的字段一列
 * （整数与布尔为 INTEGER，浮点为 REAL，其余为 TEXT），名为 id 的字段为主键。
 */
public class TableUtils {

    public static <T> int createTableIfNotExists(ConnectionSource connectionSource, Class<T> dataClass)
            throws java.sql.SQLException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(dataClass.getSimpleName()).append("` (");
        boolean first = true;
        for (Class<?> c = dataClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append('`').append(field.getName()).append("` ").append(columnType(field.getType()));
                if ("id".equals(field.getName())) {
                    sql.append(" PRIMARY KEY");
                }
            }
        }
        sql.append(')');
        try {
            connectionSource.getDatabase().execSQL(sql.toString());
        } catch (SQLException e) {
            throw new java.sql.SQLException(e);
        }
        return 0;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == byte.class || type == Byte.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }
}
