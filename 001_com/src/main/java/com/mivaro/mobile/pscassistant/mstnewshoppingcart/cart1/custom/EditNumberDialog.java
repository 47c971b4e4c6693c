package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

/**
 * 商品详情里改购买数量的输入框：与购物车的改数量输入框相同，确定后由调用方关掉。
 */
public class EditNumberDialog extends LoadingDialog {

    @Override
    public String getName() {
        return "EditNumberDialog";
    }

    public interface OnConfirmListener {
        void onConfirm(String num);
    }

    public static class Builder {
        private OnConfirmListener listener;
        private String number;

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public EditNumberDialog build() {
            EditNumberDialog dialog = new EditNumberDialog();
            dialog.setNumber(number);
            final OnConfirmListener target = listener;
            dialog.setOnNumberConfirmListener(new NumberInputDialogs.OnNumberConfirmListener() {
                @Override
                public void onNumberConfirm(String number) {
                    if (target != null) {
                        target.onConfirm(number);
                    }
                }
            });
            return dialog;
        }
    }
}
