/*
 * Holds app-wide helpers built on stored preferences. init sets the server environment from the
 * ENV value in SuningSP, defaulting to "prd". addPublicCookie picks the cookie domain from
 * SuningUrl.ENVIRONMENT. The class also stores a first-launch flag in the "EbuyPreferences" file
 * and reads the logged-in customer number from SuningSP.
 */
package com.mivaro.mobile.study.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.ebuy.snsdk.net.SuningCaller;
import com.mivaro.mobile.study.common.config.SuningUrl;
import com.mivaro.mobile.study.common.constant.Constants;

public class CommonUtil {
    static String SN_CUSTOM_NUM = "sn_custom_num";

    public static void init(Context context) {
        SuningUrl.initEnvironment(SuningSP.getInstance().getPreferencesVal(Constants.ENV, "prd"));
    }

    /**
     * @param first   是否第一次进入
     * @param context
     */
    public static void putFirstSp(boolean first, Context context) {
        // commit writes synchronously. The key "FITST" must match the one getFirstSp reads.
        context.getSharedPreferences("EbuyPreferences", Context.MODE_PRIVATE).edit().putBoolean("FITST", first).commit();
    }

    public static boolean getFirstSp(Context context) {
        // Defaults to true when nothing has been written, so a fresh install counts as a first
        // entry.
        return context.getSharedPreferences("EbuyPreferences", Context.MODE_PRIVATE).getBoolean("FITST", true);
    }

    /**
     * 添加公共cookie
     *
     * @param name
     * @param key
     */
    public static void addPublicCookie(String name, String key) {
        String host;
        if ("prd".equals(SuningUrl.ENVIRONMENT)) {
            host = ".mall.example";
        } else {
            host = ".mall-test.example";
        }
        // An empty or null value adds no cookie at all.
        if (!TextUtils.isEmpty(key)) {
            SuningCaller.getInstance().addPublicCookie(name, key, host);
        }
    }

    /**
     * 获取登录用户号
     */
    public static String getSnCustno() {
        // Prefers sn_custom_num, falls back to logonCustnum, and otherwise returns an empty
        // string; each key is read twice.
        if (GeneralUtils.isNotNullOrZeroLenght(SuningSP.getInstance().getPreferencesVal(SN_CUSTOM_NUM, "")))
            return SuningSP.getInstance().getPreferencesVal(SN_CUSTOM_NUM, "");

        else if (GeneralUtils.isNotNullOrZeroLenght(SuningSP.getInstance().getPreferencesVal("logonCustnum", "")))
            return SuningSP.getInstance().getPreferencesVal("logonCustnum", "");
        else
            return "";
    }

}
