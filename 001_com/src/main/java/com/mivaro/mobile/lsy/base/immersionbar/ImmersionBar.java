package com.mivaro.mobile.lsy.base.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：让页面或对话框的窗口透明地延伸到状态栏下；statusBarDarkFont 时状态栏用深色文字，
 * keyboardEnable 时软键盘弹出时窗口让出位置。设置在 init 时生效。
 */
public class ImmersionBar {
    private final Window window;
    private boolean darkFont;
    private boolean keyboardEnable;

    protected ImmersionBar(Window window) {
        this.window = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity.getWindow());
    }

    /** 对话框显示在 activity 之上，设置作用于对话框的窗口。 */
    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(dialog != null ? dialog.getWindow() : activity.getWindow());
    }

    public static ImmersionBar with(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        return new ImmersionBar(dialog != null ? dialog.getWindow()
                : fragment.getActivity() != null ? fragment.getActivity().getWindow() : null);
    }

    public static ImmersionBar with(android.app.DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        return new ImmersionBar(dialog != null ? dialog.getWindow()
                : fragment.getActivity() != null ? fragment.getActivity().getWindow() : null);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    public void init() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
