package com.mivaro.mobile.pscassistant.base.webview.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.mivaro.mobile.pscassistant.R;

/**
 * 网页里的"添加到桌面"：以 intent 建一个桌面快捷方式（标题为 shortcut_name）
 */
public class DesktopShortcutHelper {

    public static void createShortcut(Activity activity, Intent intent) {
        String name = intent.getStringExtra("shortcut_name");
        if (name == null || name.isEmpty()) {
            name = activity.getString(R.string.app_name);
        }
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
            if (manager != null && manager.isRequestPinShortcutSupported()) {
                ShortcutInfo info = new ShortcutInfo.Builder(activity, name)
                        .setShortLabel(name)
                        .setIcon(Icon.createWithResource(activity, R.drawable.androidy))
                        .setIntent(intent)
                        .build();
                manager.requestPinShortcut(info, null);
            }
            return;
        }
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, R.drawable.androidy));
        activity.sendBroadcast(install);
    }
}
