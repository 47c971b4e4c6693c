package com.mivaro.mobile.pscassistant.analyse.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mivaro.mobile.pscassistant.R;

/**
 * 换样确认：确定时回调 ConfirmListener
 */
public class ConfirmDialog extends DialogFragment {
    private static final String TAG = "ProtoConfirmDialog";

    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;
    private String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(R.string.pub_cancel, null)
                .setPositiveButton(R.string.pub_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
    }

    public static class ConfirmDialogBuilder {
        private ConfirmListener listener;
        private String itemCode;
        private String message;

        public ConfirmDialogBuilder setListener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /** 要换样的商品编码（用作弹框的标识） */
        public ConfirmDialogBuilder setItemCode(String itemCode) {
            this.itemCode = itemCode;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialog show(FragmentManager manager) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.listener = listener;
            dialog.message = message;
            dialog.show(manager, TAG + itemCode);
            return dialog;
        }
    }
}
