package com.mivaro.mobile.components.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载框：居中的转圈；可取消时按返回键先通知 OnBackPressedListener 再关闭。
 */
public class LoadingDialog extends SuningDialogFragment {
    public interface OnBackPressedListener {
        void onBackPressed();
    }

    private OnBackPressedListener onBackPressedListener;

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.onBackPressedListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        FrameLayout frame = new FrameLayout(getActivity());
        frame.addView(new ProgressBar(getActivity()));
        dialog.setContentView(frame);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && isCancelable() && onBackPressedListener != null) {
                    onBackPressedListener.onBackPressed();
                }
                return false;
            }
        });
        return dialog;
    }
}
