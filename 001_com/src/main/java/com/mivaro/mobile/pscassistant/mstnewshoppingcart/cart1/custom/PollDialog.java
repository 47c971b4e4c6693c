package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.app.FragmentManager;
import android.os.Bundle;

/**
 * 购物车去结算时申请授权的等待框：与改价的 PriceAuthorizeDialog 相同（授权码、审批状态），
 * 状态由 update 更新，按钮与关闭交给 Listener。
 */
public class PollDialog extends PriceAuthorizeDialog {

    @Override
    public String getName() {
        return "PollDialog";
    }

    /**
     * "0" 申请中，"1" 同意，"2" 拒绝，"99" 超时失效
     */
    public void update(String status, String type) {
        updateState(status, type);
    }

    public interface Listener {
        void onPollConfirm(String applyId);

        void onPollCancel(String applyId);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();
        private Listener listener;
        private PollDialog dialog;

        public Builder() {
            arguments.putString("KEY_PRICE", "0");
            arguments.putString("KEY_FX_PRICE", "0");
        }

        public Builder setApplyId(String applyId) {
            arguments.putString("KEY_APPLYID", applyId);
            return this;
        }

        public Builder setStatus(String status) {
            arguments.putString("KEY_STATUS", status);
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 同一个 Builder 只建一个对话框，show 之后 build 得到的就是显示着的那个
         */
        public PollDialog build() {
            if (dialog == null) {
                dialog = new PollDialog();
                dialog.setArguments(arguments);
                final Listener target = listener;
                dialog.setListener(new PriceAuthorizeListener() {
                    @Override
                    public void onCancelClick(String applyId) {
                        if (target != null) {
                            target.onPollConfirm(applyId);
                        }
                    }

                    @Override
                    public void onCloseClick(String applyId) {
                        if (target != null) {
                            target.onPollCancel(applyId);
                        }
                    }
                });
            }
            return dialog;
        }

        public void show(FragmentManager manager) {
            PollDialog pollDialog = build();
            pollDialog.show(manager, pollDialog.getName());
        }
    }
}
