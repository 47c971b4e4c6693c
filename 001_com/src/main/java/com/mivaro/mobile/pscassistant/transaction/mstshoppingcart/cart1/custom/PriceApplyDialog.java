package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom;

import android.app.FragmentManager;
import android.os.Bundle;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom.PriceAuthorizeDialog;

/**
 * 改价申请授权的等待框（旧购物车）：与新购物车的 PriceAuthorizeDialog 相同，授权码与审批状态；
 * 按钮为 onSuccess，关闭为 onFailure。
 */
public class PriceApplyDialog extends PriceAuthorizeDialog {

    @Override
    public String getName() {
        return "PriceApplyDialog";
    }

    public interface ApplyCallback {
        void onSuccess(String applyId);

        void onFailure(String applyId);
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();
        private ApplyCallback callback;
        private PriceApplyDialog dialog;

        public Builder() {
            arguments.putString("KEY_FX_PRICE", "0");
        }

        public Builder setApplyId(String applyId) {
            arguments.putString("KEY_APPLYID", applyId);
            return this;
        }

        public Builder setAuthType(String authType) {
            arguments.putString("KEY_TYPE", authType);
            return this;
        }

        public Builder setPrice(String price) {
            arguments.putString("KEY_PRICE", price);
            return this;
        }

        public Builder setDeficitFlag(String deficitFlag) {
            arguments.putString("KEY_DEFICIT_FLAG", deficitFlag);
            return this;
        }

        public Builder setCallback(ApplyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * 同一个 Builder 只建一个对话框，show 之后 build 得到的就是显示着的那个
         */
        public PriceApplyDialog build() {
            if (dialog == null) {
                dialog = new PriceApplyDialog();
                dialog.setArguments(arguments);
                final ApplyCallback target = callback;
                dialog.setListener(new PriceAuthorizeListener() {
                    @Override
                    public void onCancelClick(String applyId) {
                        if (target != null) {
                            target.onSuccess(applyId);
                        }
                    }

                    @Override
                    public void onCloseClick(String applyId) {
                        if (target != null) {
                            target.onFailure(applyId);
                        }
                    }
                });
            }
            return dialog;
        }

        public void show(FragmentManager manager) {
            PriceApplyDialog applyDialog = build();
            applyDialog.show(manager, applyDialog.getName());
        }
    }
}
