package com.mivaro.mobile.lsy.base.immersionbar;

import android.view.Window;

/**
 * 沉浸式状态栏，同 ImmersionBar（with 取得设置）。
 */
public class ImmersionHelper extends ImmersionBar {
    protected ImmersionHelper(Window window) {
        super(window);
    }
}
