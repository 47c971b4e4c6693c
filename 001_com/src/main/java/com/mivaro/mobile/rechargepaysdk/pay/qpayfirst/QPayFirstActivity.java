package com.mivaro.mobile.rechargepaysdk.pay.qpayfirst;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.rechargepaysdk.pay.R;
import com.mivaro.mobile.rechargepaysdk.pay.SNRechargePay;
import com.mivaro.mobile.rechargepaysdk.pay.base.BaseActivity;
import com.mivaro.mobile.rechargepaysdk.pay.common.util.ResultNotifier;

/**
 * A recharge without a usable card or an activated account: the user is told to add a card first;
 * leaving gives up the recharge (ABORT).
 */
public class QPayFirstActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 48, 32, 32);
        TextView tip = new TextView(this);
        tip.setText("充值需先添加一张银行卡，请在收银台添加银行卡后再试");
        page.addView(tip);
        Button ok = new Button(this);
        ok.setText(R.string.paysdk_confrim);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultNotifier.notifyResult(SNRechargePay.SDKResult.ABORT);
            }
        });
        page.addView(ok);
        ((FrameLayout) findViewById(R.id.layout_frament)).addView(page);
    }

    @Override
    public void onBackPressed() {
        ResultNotifier.notifyResult(SNRechargePay.SDKResult.ABORT);
    }
}
