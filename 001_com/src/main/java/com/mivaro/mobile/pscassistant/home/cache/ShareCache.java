/*
 * Keeps a per-day list of ShareBean objects in the private SharedPreferences file share_num_sp,
 * serialized as JSON with Gson and keyed by the current date formatted as year, month and day.
 * saveShareList writes the list under today's key, and loadShareList reads it back. When today's
 * key is absent, loadShareList clears the whole file, so entries left from earlier days are
 * dropped. Both methods build the key from the clock on each call, so a save and a load on
 * different days use different keys.
 */
package com.mivaro.mobile.pscassistant.home.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.pscassistant.home.bean.ShareBean;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareCache {
    /**
     * Patch hook checked at the start of each method; if a loaded patch handles the method, its
     * result is returned and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void saveShareList(Context c, List<ShareBean> shareList) {
        if (PatchProxy.proxy(new Object[]{c, shareList}, null, changeQuickRedirect, true, 22580, new Class[]{Context.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(shareList);

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String currentDay = sdf.format(date);       //当前日期

        SharedPreferences sp = c.getSharedPreferences("share_num_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(currentDay, json);
        editor.commit();
    }

    public static List<ShareBean> loadShareList(Context c) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, null, changeQuickRedirect, true, 22581, new Class[]{Context.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        Gson gson = new Gson();
        List<ShareBean> list;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String currentDay = sdf.format(date);

        SharedPreferences sp = c.getSharedPreferences("share_num_sp", Context.MODE_PRIVATE);
        // The literal text "null" marks a missing key, so the comparison below is on that string
        // and not on a Java null.
        String shareJson = sp.getString(currentDay, "null");
        list = new ArrayList<>();
        if (!shareJson.equals("null")) {
            Type type = new TypeToken<List<ShareBean>>() {
            }.getType();
            list = gson.fromJson(shareJson, type);
        } else {
            if (sp != null) {
                // Only reached when today has no entry, which removes every earlier day's key
                // along with anything else in the file.
                sp.edit().clear().commit();
            }
        }
        return list;
    }
}
