package com.mivaro.mobile.lsy.base.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * 沉浸式状态栏，同 ImmersionBar，以短名调用：a(activity, dialog) 同 with，a() 同 init。
 */
public class g extends ImmersionBar {
    protected g(Window window) {
        super(window);
    }

    public static g a(Activity activity, Dialog dialog) {
        return new g(dialog != null ? dialog.getWindow() : activity.getWindow());
    }

    public void a() {
        init();
    }
}
