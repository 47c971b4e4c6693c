package com.mivaro.mobile.paysdk.pay.qpayfirst;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.OrderInfoBean;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.StringUtil;

/**
 * Cashier of a user without a bound card: the order (product, amount) and the way on, adding a
 * first card through the quick-pay bank list (QPayQuickAddCardActivity, same extras). Back gives
 * up the payment.
 */
public class QPayFirstActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CashierResponseInfoBean cashierBean;
    private NoCardResponseInfoBean noCardResponseInfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 909484, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (extras == null) {
            SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            return;
        }
        cashierBean = extras.getParcelable("cashierBean");
        noCardResponseInfoBean = extras.getParcelable("noCardResponseInfoBean");
        setHeadTitle(R.string.paysdk_app_title_sdk);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(32, 48, 32, 32);
        OrderInfoBean order = cashierBean == null ? null : cashierBean.getOrderInfo();
        TextView product = new TextView(this);
        product.setTextColor(Color.parseColor("#666666"));
        product.setText(order == null || order.getProductName() == null ? "" : order.getProductName());
        content.addView(product);
        TextView amount = new TextView(this);
        amount.setTextSize(28);
        amount.setTextColor(Color.parseColor("#222222"));
        amount.setText("¥" + StringUtil.fenToYuan(order == null ? "0" : String.valueOf(order.getTotalFee())));
        content.addView(amount);
        Button addCard = new Button(this);
        addCard.setText(R.string.paysdk_quickaddcard_choosebank_title);
        addCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QPayFirstActivity.this, QPayQuickAddCardActivity.class);
                intent.putExtra("cashierBean", cashierBean);
                intent.putExtra("noCardResponseInfoBean", noCardResponseInfoBean);
                startActivity(intent);
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = 48;
        content.addView(addCard, buttonParams);
        ((FrameLayout) findViewById(R.id.layout_frament)).addView(content);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 909485, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        if (cashierBean != null) {
            outState.putParcelable("cashierBean", cashierBean);
        }
        if (noCardResponseInfoBean != null) {
            outState.putParcelable("noCardResponseInfoBean", noCardResponseInfoBean);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909486, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
    }
}
