/*
 * Dialog fragment that shows four price amounts for a cart item and lets the user either close it
 * or tap the used-amount row to trigger a callback. The nested Builder collects the amounts as
 * strings in a Bundle under fixed keys, together with an OnChangeBlueAListener, and build creates
 * the dialog with them as its arguments. When the view is created, bindPrices reads the same keys
 * back and formats each amount into the price-flag string. onStart centers the window and sizes it
 * to its content before the base start runs.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.custom;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.custom.view.BaseDialogFragment;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;

import java.io.Serializable;

/**
 * 购物车更改价格弹层
 */
public class MSTEditBlueAPriceDialog extends BaseDialogFragment implements View.OnClickListener, Serializable {

    private TextView knowButton;
    private TextView sellPriceView;
    private TextView snPriceView;
    private TextView usedBlueAView;
    private TextView leftBlueAView;
    private LinearLayout usedBlueALayout;
    private OnChangeBlueAListener changeListener;

    /**
     * Filled from the arguments by bindPrices each time the view is created.
     */
    private String sellPrice;
    private String snPrice;
    private String usedBlueA;
    private String leftBlueA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cart1_edit_blue_a_price, container, false);
        knowButton = (TextView) view.findViewById(R.id.cart1_edit_i_know);
        sellPriceView = (TextView) view.findViewById(R.id.tv_sell_price);
        snPriceView = (TextView) view.findViewById(R.id.tv_sn_price);
        usedBlueAView = (TextView) view.findViewById(R.id.tv_used_blue_a);
        leftBlueAView = (TextView) view.findViewById(R.id.tv_left_blue_a);
        usedBlueALayout = (LinearLayout) view.findViewById(R.id.ll_used_blue_a);
        usedBlueALayout.setOnClickListener(this);
        knowButton.setOnClickListener(this);
        // Called only after every view field has been looked up, because bindPrices writes into
        // them.
        bindPrices();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the customdialog theme. It is set in onCreate so that it
        // takes effect before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.customdialog);
    }


    @Override
    public void onStart() {
        // The window attributes are edited before super.onStart so they are in place when the
        // dialog appears. The resize mode makes the window shrink for the soft keyboard instead of
        // being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.onStart();
    }

    private void bindPrices() {
        Bundle bundle = getArguments();
        // Without arguments nothing is bound and the four text views keep their layout text. The
        // keys here must match the ones written by the Builder setters.
        if (bundle != null) {
            sellPrice = bundle.getString("key_sell_price");
            snPrice = bundle.getString("key_sn_price");
            usedBlueA = bundle.getString("key_used_blue_a");
            leftBlueA = bundle.getString("key_left_blue_a");

            sellPriceView.setText(getActivity().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(sellPrice)));
            snPriceView.setText(getActivity().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(snPrice)));
            usedBlueAView.setText(getActivity().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(usedBlueA)));
            leftBlueAView.setText(getActivity().getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(leftBlueA)));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the used-amount row only calls the listener set through
            // setOnChangeBlueAListener and leaves the dialog open. The other button just dismisses
            // it.
            case R.id.ll_used_blue_a:
                changeListener.onChangeBlueA();
                break;
            case R.id.cart1_edit_i_know:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builder.show uses this as the fragment tag.
     */
    @Override
    public String getName() {
        return "MSTEditBlueAPriceDialog";
    }

    public void setOnChangeBlueAListener(OnChangeBlueAListener listener) {
        this.changeListener = listener;
    }

    /**
     * 购物车更改蓝A使用建议额
     */
    public interface OnChangeBlueAListener {
        void onChangeBlueA();
    }

    /**
     * The setters can be chained in any order; each stores its value under the key that bindPrices
     * later reads. The same Bundle instance is passed to every dialog built, so values set earlier
     * carry over into later builds.
     */
    public static class Builder {
        private Bundle arguments;
        private MSTEditBlueAPriceDialog dialog;
        private OnChangeBlueAListener listener;

        public Builder() {
            arguments = new Bundle();
        }

        /**
         * Returns the dialog made by the most recent build, or null before the first one. show
         * also updates it, since it calls build.
         */
        public MSTEditBlueAPriceDialog getDialog() {
            return dialog;
        }

        public Builder setSnPrice(String snPrice) {
            arguments.putString("key_sn_price", snPrice);
            return this;
        }

        public Builder setUsedBlueA(String usedBlueA) {
            arguments.putString("key_used_blue_a", usedBlueA);
            return this;
        }

        public Builder setLeftBlueA(String leftBlueA) {
            arguments.putString("key_left_blue_a", leftBlueA);
            return this;
        }

        public Builder setSellPrice(String sellPrice) {
            arguments.putString("key_sell_price", sellPrice);
            return this;
        }

        public Builder setOnChangeBlueAListener(OnChangeBlueAListener listener) {
            this.listener = listener;
            return this;
        }

        public MSTEditBlueAPriceDialog build() {
            dialog = new MSTEditBlueAPriceDialog();
            dialog.setArguments(arguments);
            dialog.setOnChangeBlueAListener(listener);
            return dialog;
        }

        /**
         * With a null manager it only logs an error and shows nothing. Otherwise it builds a fresh
         * dialog and shows it tagged with getName.
         */
        public void show(FragmentManager manager) {
            if (manager == null) {
                SuningLog.e("MSTEditBlueAPriceDialog", "show error : fragment manager is null.");
            } else {
                MSTEditBlueAPriceDialog dialog = build();
                SuningLog.d("MSTEditBlueAPriceDialog", "show custom dialog.");
                dialog.show(manager, dialog.getName());
            }
        }

    }
}
