package com.mivaro.mobile.lsy.pageguide.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.mivaro.mobile.lsy.pageguide.core.GuideShownStore;
import com.mivaro.mobile.lsy.pageguide.helper.PageGuideHelper;
import com.mivaro.mobile.pscassistant.R;

/**
 * 首页的新手引导介绍：跳过或去看看；弹出后记下已介绍过。不可取消，两个按钮都会关闭对话框。
 */
public class PageGuideDialog {
    public static AlertDialog show(Activity activity, final View.OnClickListener onSkip, final View.OnClickListener onGo) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        GuideShownStore.setShown(PageGuideHelper.INTRO_GUIDE_ID);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.lsy_page_guide_dialog_title)
                .setMessage(R.string.lsy_page_guide_dialog_message)
                .setCancelable(false)
                .setNegativeButton(R.string.lsy_page_guide_dialog_skip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onSkip != null) {
                            onSkip.onClick(null);
                        }
                    }
                })
                .setPositiveButton(R.string.lsy_page_guide_dialog_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onGo != null) {
                            onGo.onClick(null);
                        }
                    }
                })
                .show();
    }
}
