package com.mivaro.mobile.ebuy.snsdk.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 应用的 SharedPreferences：基本类型按原样保存，对象经 Java 序列化后以 Base64 文本保存。
 * 使用前须先调用 init。
 */
public class SuningSP {
    private static final String TAG = "SuningSP";
    private static final String SP_NAME = "suning_preferences";

    private static SuningSP instance;

    private final SharedPreferences preferences;

    private SuningSP(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new SuningSP(context);
    }

    public static SuningSP getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SuningSP.init(context) must be called first");
        }
        return instance;
    }

    public String getPreferencesVal(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getPreferencesVal(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getPreferencesVal(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public float getPreferencesVal(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public boolean getPreferencesVal(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putPreferencesVal(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putPreferencesVal(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putPreferencesVal(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putPreferencesVal(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void putPreferencesVal(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** 保存一个可序列化的对象；null 删除该项。 */
    public void putPreferencesObj(String key, Object value) {
        if (value == null) {
            removeSP(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            SuningLog.e(TAG, "putPreferencesObj " + key, e);
        }
    }

    /** 读出 putPreferencesObj 保存的对象；没有或读不出时为 null。 */
    public Object getPreferencesObj(String key) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            SuningLog.e(TAG, "getPreferencesObj " + key, e);
            return null;
        }
    }

    public void putObject(String key, Object value) {
        putPreferencesObj(key, value);
    }

    public Object getObject(String key) {
        return getPreferencesObj(key);
    }

    public void removeSP(String key) {
        preferences.edit().remove(key).apply();
    }
}
