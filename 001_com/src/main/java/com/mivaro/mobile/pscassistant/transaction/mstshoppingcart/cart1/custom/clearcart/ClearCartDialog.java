package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom.clearcart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.BaseDialogFragment;

/**
 * 清空购物车的确认框：确定后交给 ClearCartCallback
 */
public class ClearCartDialog extends BaseDialogFragment {
    private ClearCartCallback callback;

    public void setCallback(ClearCartCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getName() {
        return "ClearCartDialog";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.shopcart_clear_all)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.pub_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .create();
    }
}
