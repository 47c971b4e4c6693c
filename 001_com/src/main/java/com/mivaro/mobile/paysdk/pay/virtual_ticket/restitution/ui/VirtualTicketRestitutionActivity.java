/*
 * Shows a coupon amount and name taken from the launching intent, then on finish either ends the
 * SDK with a success result or forwards to the payment success screen. onCreate must call
 * loadIntentData before initViews, because initViews writes those values into the views. The
 * finish button and a tap anywhere on the outer page both run proceedAfterRestitution, while the
 * inner content panel absorbs its own taps. The back key also exits with success instead of
 * returning to the previous screen.
 */
package com.mivaro.mobile.paysdk.pay.virtual_ticket.restitution.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.StringUtil;
import com.mivaro.mobile.paysdk.pay.qpayfirst.PaySuccessActivity;

public class VirtualTicketRestitutionActivity extends BaseActivity{
    private TextView tv_virtual_ticket_restitution_coupon_amount,tv_virtual_ticket_restitution_coupon_name,tipTextView;
    private Button bt_virtual_ticket_restitution_finish;
    private LinearLayout wholepage,contentPage;
    /**
     * Both start empty, but loadIntentData overwrites them with getStringExtra, which yields null
     * when the extra is absent.
     */
    private String couponAmount = "",couponName = "";
    /**
     * The whole bundle is kept so it can be forwarded unchanged to PaySuccessActivity.
     */
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paysdk2_activity_virtual_ticket_restitution_layout);
        loadIntentData();
        initViews();
    }

    private void loadIntentData(){
        // The amount arrives as a string and is passed through StringUtil.fenToYuan only at
        // display time.
        couponAmount = getIntent().getStringExtra("amount");
        couponName = getIntent().getStringExtra("couponName");
        extras = getIntent().getExtras();
    }

    private void initViews(){
        tv_virtual_ticket_restitution_coupon_amount = (TextView)findViewById(R.id.tv_virtual_ticket_restitution_coupon_amount);
        tv_virtual_ticket_restitution_coupon_name = (TextView)findViewById(R.id.tv_virtual_ticket_restitution_coupon_name);
        bt_virtual_ticket_restitution_finish = (Button)findViewById(R.id.bt_virtual_ticket_restitution_finish);
        wholepage = (LinearLayout)findViewById(R.id.wholepage);
        contentPage = (LinearLayout)findViewById(R.id.contentpage);
        tipTextView = (TextView)findViewById(R.id.tip);
        tv_virtual_ticket_restitution_coupon_amount.setText(StringUtil.fenToYuan(couponAmount));
        tv_virtual_ticket_restitution_coupon_name.setText(couponName);
        // Html.fromHtml renders three coloured font runs as one hint line, with the middle run in
        // a highlight colour.
        tipTextView.setText(Html.fromHtml(
                "<font color=\"#999999\">您可以到</font>" +
                "<font color=\"#ffe400\">易付宝-电子券</font>" +
                "<font color=\"#999999\">中查看</font>"));

        bt_virtual_ticket_restitution_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAfterRestitution();
            }
        });
        wholepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAfterRestitution();
            }
        });
        // An empty handler makes the content panel clickable, so taps inside it never reach
        // wholepage; only taps outside the panel move on.
        contentPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });
    }

    private void proceedAfterRestitution(){
        // Exits unless the bundle says isFirstSimplePwd is false and isPayPwd is true. A missing
        // isFirstSimplePwd defaults to true and a missing isPayPwd to false, so either missing key
        // also exits.
        if(extras.getBoolean("isFirstSimplePwd", true)
                || !extras.getBoolean("isPayPwd")){
            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
            return;
        }

        // Only the case isFirstSimplePwd=false, isPayPwd=true reaches here, and it carries every
        // original extra along.
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
    }
}
