package com.mivaro.mobile.pscassistant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载客户端的提示，以及打开下载页、预览图片
 */
public class DownloadDialog {
    private final Activity activity;

    public DownloadDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 提示去下载客户端，确定后打开下载页
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.download_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrl(activity.getString(R.string.myinfo_click_download_url), "yes");
                    }
                })
                .show();
    }

    public void openUrl(String url, String isShowTitle) {
        new IntentNavigator(activity).openWebViewWithTitle(url, isShowTitle);
    }

    public void showImagePreview(int position, List<String> imageUrls) {
        new IntentNavigator(activity).openImageSwitcher(position, new ArrayList<>(imageUrls));
    }
}
