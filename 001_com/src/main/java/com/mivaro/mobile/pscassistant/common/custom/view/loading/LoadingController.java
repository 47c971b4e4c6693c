package com.mivaro.mobile.pscassistant.common.custom.view.loading;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;

/**
 * 页面的加载框：一个转圈的对话框，按返回键交给 LoadingListener
 */
public class LoadingController {
    private final LoadingDialog dialog = new LoadingDialog();

    public void setListener(LoadingListener listener) {
        dialog.listener = listener;
    }

    public NamedDialogFragment getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager) {
        // 已提交、尚未执行的 show 也不再提交（isAdded 要等事务执行后才为 true）
        if (dialog.getFragmentManager() == null) {
            dialog.show(manager, dialog.getName());
        }
    }

    public void dismiss() {
        // 已提交、尚未执行的 show 也要撤回（isAdded 要等事务执行后才为 true）
        if (dialog.getFragmentManager() != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static class LoadingDialog extends NamedDialogFragment {
        LoadingListener listener;

        @Override
        public String getName() {
            return "loading";
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(new ProgressBar(getActivity()));
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
                        listener.onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
            return dialog;
        }
    }
}
