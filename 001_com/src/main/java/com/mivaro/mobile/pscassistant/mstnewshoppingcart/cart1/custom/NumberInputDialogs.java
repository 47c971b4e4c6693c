package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.app.FragmentManager;

/**
 * 购物车改数量的输入框
 */
public class NumberInputDialogs {

    public interface OnNumberConfirmListener {
        void onNumberConfirm(String number);
    }

    /**
     * 设置好后 build 建出输入框并显示出来
     */
    public static class NumberInputDialog {
        private OnNumberConfirmListener listener;
        private String initialNumber;
        private FragmentManager fragmentManager;

        public void setOnNumberConfirmListener(OnNumberConfirmListener listener) {
            this.listener = listener;
        }

        public void setInitialNumber(String initialNumber) {
            this.initialNumber = initialNumber;
        }

        public void setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog();
            dialog.setNumber(initialNumber);
            dialog.setOnNumberConfirmListener(listener);
            if (fragmentManager != null) {
                dialog.show(fragmentManager, dialog.getName());
            }
            return dialog;
        }
    }
}
