package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.util.FormatUtil;

/**
 * Paying without a usable channel: the order's amount and the banks whose cards may be added.
 */
public class QPayFirstFragment extends PayBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleText(getString(R.string.paysdk_app_title_sdk));
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 48, 32, 32);
        TextView amount = new TextView(getActivity());
        amount.setTextSize(24);
        CashierPrepareResponseBean prepare = CashierPrepareResponseBean.getInstance();
        amount.setText(prepare.getOrderInfo() == null ? "" : "¥" + FormatUtil.formatMoney(String.valueOf(prepare.getOrderInfo().getTotalFee())));
        page.addView(amount);
        TextView tip = new TextView(getActivity());
        tip.setText("您还没有可用的付款方式，请添加银行卡付款");
        page.addView(tip);
        Button banks = new Button(getActivity());
        banks.setText(R.string.sdk_bank_title);
        banks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).addFragment(new BankListFragment(), BankListFragment.class.getSimpleName());
            }
        });
        page.addView(banks);
        return page;
    }
}
