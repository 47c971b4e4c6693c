/*
 * Works out whether this install should be offered an upgrade, using values stored in shared
 * preferences. The constructor reads the installed version code, then getVersionInfo loads the
 * forced-version list, gray detail, gray list, home-update flag, latest version number and the
 * title, content and detail texts. setForceUpVersion and setGrayValue match the installed code
 * against comma-separated lists, so currentVersionCode must be set before they run, and grayDetail
 * must be loaded before setGrayValue. isUpgrade, isGray and isForceUpgrade then read the resulting
 * state, and calling getVersionInfo again reloads it from preferences.
 */
package com.mivaro.mobile.pscassistant.base.upgrade.model;

import android.content.Context;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.pscassistant.base.upgrade.util.AppVersionHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpgradeBean {
    protected int mNewVersion;
    protected int currentVersionCode;
    public String mNewVerTitle;
    public String mNewVerDetail;
    public String mNewVerContent;
    public String grayDetail;
    private String mGgrayValue;
    private String mForceUpVersion;
    private boolean isGray;
    private boolean isForce;
    private boolean mEnableHomeUpdate;

    /**
     * 初始化数据
     */
    public UpgradeBean(Context context) {
        // Assigned before getVersionInfo, because the forced and gray list checks compare each
        // entry against this code.
        currentVersionCode = AppVersionHelper.getVersionCode(context);
        getVersionInfo();
    }

    /**
     * 更新信息
     */
    public void getVersionInfo() {
        SuningSP sharedPreferences = SuningSP.getInstance();
        setForceUpVersion(sharedPreferences.getPreferencesVal("forceUpdVersion", ""));// 强制更新
        // grayDetail must be read before setGrayValue, which only marks a gray match when
        // grayDetail is non-empty; swapping these two lines would leave isGray false on the first
        // load.
        grayDetail = sharedPreferences.getPreferencesVal("grayUpdVersionDetail", "");
        setGrayValue(sharedPreferences.getPreferencesVal("grayUpdVersion", ""));
        setHomeUpdate(sharedPreferences.getPreferencesVal("autoUpdVersion", "1"));
        // Defaults to "0"; when checkNumber rejects the text, mNewVersion keeps its previous
        // value, which is 0 on the first load.
        setNewVersion(sharedPreferences.getPreferencesVal("android", "0"));// 最新版本号
        mNewVerTitle = sharedPreferences.getPreferencesVal("androidTitle", null);
        mNewVerContent = sharedPreferences.getPreferencesVal("androidContent", null);
        String detail = sharedPreferences.getPreferencesVal("androidDetail", null);
        String sp = "";
        // Title, content and detail default to null when absent; detail is rewritten only when
        // non-empty, so a null or empty value is stored as is.
        if (!TextUtils.isEmpty(detail)) {
            mNewVerDetail = detail.replaceAll(sp, "\n");
        } else {
            mNewVerDetail = detail;
        }
    }

    /**
     * 升级新版本号初始化
     *
     * @param newVersion
     */
    public void setNewVersion(String newVersion) {
        // newVersion must be non-null because trim is called on it directly; getVersionInfo always
        // supplies a default.
        String mNewVersion_temp = newVersion.trim();
        if (checkNumber(mNewVersion_temp, "+")) {
            mNewVersion = GeneralUtils.parseInt(newVersion);
        }
    }

    public boolean isUpgrade(boolean isHomePage) {
        // Example: latest 120 and installed 118 gives true off the home page; on the home page it
        // stays true only when mEnableHomeUpdate is set. With latest 118 and installed 118 the
        // result is false in every case.
        boolean isUpgrade = mNewVersion > currentVersionCode;
        return !isUpgrade || !isHomePage || mEnableHomeUpdate ? isUpgrade : false;
    }

    /**
     * 灰度升级处理
     *
     * @param grayValue
     */
    public void setGrayValue(String grayValue) {
        mGgrayValue = grayValue;
        isGray = false;
        // Example: a stored "117,118" with installed 118 sets isGray true, but only if grayDetail
        // is non-empty. There is no empty check here, so the value must be non-null before split
        // is called.
        String[] grayVersion = mGgrayValue.split(",");
        for (String mgrayValuetemp : grayVersion) {
            String mversionCode = String.valueOf(currentVersionCode);
            if (mversionCode.equals(mgrayValuetemp) && !TextUtils.isEmpty(grayDetail)) {
                isGray = true;
                break;
            }
        }
    }

    public boolean isGray() {
        return isGray;
    }

    /**
     * 强制升级处理
     *
     * @param force
     */
    public void setForceUpVersion(String force) {
        mForceUpVersion = force;
        isForce = false;
        // Unlike setGrayValue, a null or empty list is skipped outright, leaving isForce false.
        if (!TextUtils.isEmpty(mForceUpVersion)) {
            String[] forceVersion = mForceUpVersion.split(",");
            for (String forceVersionTemp : forceVersion) {
                String mversionCode = String.valueOf(currentVersionCode);
                // Matching is exact per token, so a list "118, 119" never matches installed 119,
                // because that token is " 119" with a leading space.
                if (mversionCode.equals(forceVersionTemp)) {
                    isForce = true;
                    break;
                }
            }
        }
    }

    public boolean isForceUpgrade() {
        return isForce;
    }

    /**
     * 首页是否自动更新
     */
    private void setHomeUpdate(String force) {
        // Only the exact text "1" enables home-page upgrades; null, "0" or "true" all disable
        // them.
        mEnableHomeUpdate = "1".equals(force);
    }

    /**
     * type selects which expression is compiled, and a null type throws on equals. Matcher.matches
     * requires the whole of number to fit the expression, not just part of it.
     */
    public static boolean checkNumber(String number, String type) {
        String exp = "";
        if (type.equals("-0"))
            exp = "";
        else if (type.equals("0+"))
            exp = "";
        else if (type.equals("+"))
            exp = "";
        else if (type.equals("-"))
            exp = "";

        Pattern pattern = Pattern.compile(exp);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }
}
