package com.mivaro.mobile.lsy.base.upgrade.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mivaro.mobile.ebuy.snsdk.database.SuningSP;
import com.mivaro.mobile.lsy.base.upgrade.util.AppVersionUtil;
import com.mivaro.mobile.pscassistant.R;

/**
 * 版本升级：下发的最新版本号（SuningSP "android"）、标题与说明（"androidTitle"、"androidContent"）
 * 与当前版本比较。checkUpdate 回调是否有新版本；start 在有新版本时弹出升级提示（auto 时每个新版本只提示一次），
 * 关闭后回调 onClose(是否弹出过)。没有下载安装包的服务，"立即升级"只关闭提示。
 */
public class UpgradeManager {
    private static final String KEY_NEW_VERSION = "android";
    private static final String KEY_TITLE = "androidTitle";
    private static final String KEY_CONTENT = "androidContent";
    private static final String KEY_PROMPTED = "upgrade_prompted_version";

    /** 升级的结果回调，按需覆写。 */
    public abstract static class UpgradeListener {
        public void onCheckFinished(boolean hasNewVersion) {
        }

        public void onUpgradeFinished(boolean upgraded) {
        }

        public void onDownload(boolean isSuccess) {
        }

        public void onClose(boolean isShowed) {
        }
    }

    private final Activity activity;
    private final boolean auto;
    private final UpgradeListener listener;

    public UpgradeManager(Activity activity, boolean auto, UpgradeListener listener) {
        this.activity = activity;
        this.auto = auto;
        this.listener = listener;
    }

    public int getNewVersion() {
        try {
            return Integer.parseInt(SuningSP.getInstance().getPreferencesVal(KEY_NEW_VERSION, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean hasNewVersion() {
        return activity != null && getNewVersion() > AppVersionUtil.getVersionCode(activity);
    }

    public void checkUpdate() {
        if (listener != null) {
            listener.onCheckFinished(hasNewVersion());
        }
    }

    public void start() {
        final int newVersion = getNewVersion();
        boolean prompt = hasNewVersion() && !activity.isFinishing()
                && !(auto && SuningSP.getInstance().getPreferencesVal(KEY_PROMPTED, 0) == newVersion);
        if (!prompt) {
            if (listener != null) {
                listener.onClose(false);
            }
            return;
        }
        SuningSP.getInstance().putPreferencesVal(KEY_PROMPTED, newVersion);
        String title = SuningSP.getInstance().getPreferencesVal(KEY_TITLE, "");
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? activity.getString(R.string.lsy_upgrade_title) : title)
                .setMessage(SuningSP.getInstance().getPreferencesVal(KEY_CONTENT, ""))
                .setPositiveButton(R.string.lsy_upgrade_ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onUpgradeFinished(false);
                            listener.onClose(true);
                        }
                    }
                })
                .show();
    }
}
