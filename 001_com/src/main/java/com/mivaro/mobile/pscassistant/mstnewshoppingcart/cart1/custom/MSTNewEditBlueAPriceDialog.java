package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.custom;

import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.lsy.base.util.ToastUtil;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.NamedDialogFragment;

/**
 * 使用蓝A时先输入商品的成交价：确定后把价格交给监听者（打开蓝A金额页）。
 */
public class MSTNewEditBlueAPriceDialog extends NamedDialogFragment {
    private String orderPrice;
    private String cartItemCode;
    private OnPriceConfirmListener listener;
    private EditText priceEdit;

    @Override
    public String getName() {
        return "MSTNewEditBlueAPriceDialog";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customdialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = getResources().getDimensionPixelSize(R.dimen.public_space_48px);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        TextView title = new TextView(getActivity());
        title.setText(R.string.edit_price_title);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        priceEdit = new EditText(getActivity());
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceEdit.setGravity(Gravity.CENTER);
        priceEdit.setText(orderPrice);
        root.addView(priceEdit);
        TextView confirm = new TextView(getActivity());
        confirm.setText(R.string.pub_confirm);
        confirm.setTextColor(Color.parseColor("#FF7B2B"));
        confirm.setGravity(Gravity.CENTER);
        confirm.setMinHeight(pad * 2);
        root.addView(confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(price) || !isPositive(price)) {
                    ToastUtil.showMessage("请输入正确的价格");
                    return;
                }
                if (listener != null) {
                    listener.onPriceConfirm(price);
                }
            }
        });
        return root;
    }

    private static boolean isPositive(String price) {
        try {
            return Double.parseDouble(price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public interface OnPriceConfirmListener {
        void onPriceConfirm(String price);
    }

    /**
     * 设置好后 build 建出价格框并显示出来
     */
    public static class PriceDialogBuilder {
        private String orderPrice;
        private String cartItemCode;
        private OnPriceConfirmListener listener;
        private FragmentManager fragmentManager;

        public PriceDialogBuilder setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
            return this;
        }

        public PriceDialogBuilder setCartItemCode(String cartItemCode) {
            this.cartItemCode = cartItemCode;
            return this;
        }

        public PriceDialogBuilder setOnPriceConfirmListener(OnPriceConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public PriceDialogBuilder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public MSTNewEditBlueAPriceDialog build() {
            MSTNewEditBlueAPriceDialog dialog = new MSTNewEditBlueAPriceDialog();
            dialog.orderPrice = orderPrice;
            dialog.cartItemCode = cartItemCode;
            dialog.listener = listener;
            if (fragmentManager != null) {
                dialog.show(fragmentManager, dialog.getName());
            }
            return dialog;
        }
    }
}
