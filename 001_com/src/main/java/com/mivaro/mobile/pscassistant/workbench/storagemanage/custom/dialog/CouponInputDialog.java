package com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.dialog;

import android.app.FragmentManager;

import com.mivaro.mobile.pscassistant.workbench.storagemanage.custom.InputCodeDialog;

/**
 * 输入券号的对话框：由 InputCodeDialog 显示
 */
public class CouponInputDialog {
    private final InputCodeDialog.Builder builder = new InputCodeDialog.Builder();

    public CouponInputDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public void setListener(final CouponInputListener listener) {
        builder.setListener(new InputCodeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String result) {
                if (listener != null) {
                    listener.onInputConfirmed(result);
                }
            }
        });
    }

    public void show(FragmentManager fragmentManager) {
        builder.show(fragmentManager);
    }
}
