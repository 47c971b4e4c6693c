package com.mivaro.mobile.components.dialog;

import android.app.DialogFragment;

/**
 * 应用对话框的基类：getName 为显示时用的标签。
 */
public class SuningDialogFragment extends DialogFragment {
    public String getName() {
        return getClass().getName();
    }
}
