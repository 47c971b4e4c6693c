package com.mivaro.mobile.pscassistant.common.custom.view;

import android.app.FragmentManager;

/**
 * 以名字为标签显示的对话框
 */
public abstract class BaseDialogFragment extends NamedDialogFragment {

    public void show(FragmentManager manager) {
        show(manager, getName());
    }
}
