package com.mivaro.mobile.common.view;

import android.app.FragmentManager;

import com.mivaro.mobile.components.dialog.LoadingDialog;

/**
 * 页面的加载框。
 */
public class LoadingDialogFragment extends LoadingDialog {

    /**
     * 一个页面的加载框：一直复用同一个对话框；已显示时不重复显示。
     */
    public static class Controller {
        private final LoadingDialogFragment dialog = new LoadingDialogFragment();

        public LoadingDialogFragment getDialog() {
            return dialog;
        }

        public void setOnBackPressedListener(LoadingDialog.OnBackPressedListener listener) {
            dialog.setOnBackPressedListener(listener);
        }

        public void show(FragmentManager fragmentManager) {
            if (!dialog.isAdded()) {
                dialog.show(fragmentManager, dialog.getName());
            }
        }

        public void dismiss() {
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }
}
