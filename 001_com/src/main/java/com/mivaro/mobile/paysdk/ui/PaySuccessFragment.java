package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.util.FormatUtil;

/**
 * The order is paid: its amount, and the button that leaves the cashier.
 */
public class PaySuccessFragment extends PayBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleText(getString(R.string.paysdk_app_title_sdk));
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(32, 96, 32, 32);
        TextView done = new TextView(getActivity());
        done.setTextSize(20);
        done.setText("支付成功");
        page.addView(done);
        CashierPrepareResponseBean prepare = CashierPrepareResponseBean.getInstance();
        if (prepare.getOrderInfo() != null) {
            TextView amount = new TextView(getActivity());
            amount.setText("¥" + FormatUtil.formatMoney(String.valueOf(prepare.getOrderInfo().getTotalFee())));
            page.addView(amount);
        }
        Button finish = new Button(getActivity());
        finish.setText("完成");
        finish.setOnClickListener(v -> getActivity().onBackPressed());
        page.addView(finish);
        return page;
    }
}
