package com.mivaro.mobile.study.common.custom.view;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mivaro.mobile.study.R;

/**
 * 数据加载框。页面通过 Controller 显示和关闭它；加载框显示时按返回键回调 OnBackPressedListener。
 */
public class LoadingDialog extends SuningDialogFragment {

    private static final String NAME = "LoadingDialog";

    private OnBackPressedListener mOnBackPressedListener;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.customdialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && mOnBackPressedListener != null) {
                    mOnBackPressedListener.onBackPressed();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_loading, container, false);
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    /**
     * 一个页面一个 Controller，反复显示、关闭同一个加载框。
     */
    public static class Controller {

        private final LoadingDialog mDialog = new LoadingDialog();
        /** 已要求显示、还没关闭：显示的事务提交前 isAdded 还是 false，连发的请求不能再显示一次 */
        private boolean mShowing;

        public LoadingDialog getLoadingDialg() {
            return mDialog;
        }

        public void setOnBackPressedListener(OnBackPressedListener listener) {
            mDialog.mOnBackPressedListener = listener;
        }

        public void show(FragmentManager fragmentManager) {
            if (!mShowing && !mDialog.isAdded()) {
                mShowing = true;
                mDialog.show(fragmentManager, NAME);
            }
        }

        public void dismiss() {
            if (mShowing || mDialog.isAdded()) {
                mShowing = false;
                mDialog.dismissAllowingStateLoss();
            }
        }
    }
}
