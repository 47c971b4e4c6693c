/*
 * Acts as a hand-operated launcher for other screens and payment actions. bindViews looks up each
 * tappable view in the layout and registers this activity as the one click listener for all of
 * them, and onClick dispatches on the clicked view's id. Most ids start another screen with an
 * explicit Intent, and the back icon finishes this activity. The sign-in and settle buttons pass
 * this activity to PayUtils, and the refund button opens MSTCCBTestActivity. No state is carried
 * between taps; the fields only hold view references while the activity lives.
 */
package com.mivaro.mobile.pscassistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.ui.MSTNewPaymentOptionsActivity;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui.MSTNewPaySuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTScanCodePayActivity;
import com.mivaro.mobile.pscassistant.workbench.posconfig.ui.MSTPosConfigActivity;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnMoneySuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.ui.MSTShiftSettlementActivity;

/**
 * 微店路由
 *
 */
public class MSTTestIntentActivity extends SuningActivity implements View.OnClickListener {
    /**
     * View references filled by bindViews and used only to attach click listeners; onClick tells
     * views apart by id, not by these references.
     */
    private TextView bindView;
    private TextView settleView;
    private TextView shiftSettlementView;
    private TextView returnMoneySuccessView;
    private TextView paySuccessView;
    private TextView choosePayMethodView;
    private ImageView backView;
    private TextView cart3View;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mst_test);
        // Must follow setContentView, since findViewById searches the layout that call inflated.
        bindViews();
    }

    private void bindViews() {
        backView= (ImageView) findViewById(R.id.category_search_iv_back);
        bindView=(TextView) findViewById(R.id.ll_bind);
        cart3View=(TextView) findViewById(R.id.ll_cart3);
        // These buttons and printerView are held only as locals; once the listener is set, the
        // view tree keeps them alive and onClick recognises them by id.
        Button jianhang_tuikuan=(Button) findViewById(R.id.ll_jianhang_refund);
        Button jianhang_to_pay=(Button) findViewById(R.id.ll_jianhang_to_pay);
        Button jianhang_settle=(Button) findViewById(R.id.ll_jianhang_settle);
        Button jianhang_signin=(Button) findViewById(R.id.ll_jianhang_sign_in);
        settleView=(TextView) findViewById(R.id.tv_settle);
        shiftSettlementView=(TextView) findViewById(R.id.tv_shift_settlement);
        returnMoneySuccessView=(TextView) findViewById(R.id.tv_return_money_success);
        paySuccessView=(TextView) findViewById(R.id.tv_pay_success);
        TextView printerView= (TextView) findViewById(R.id.tv_printer);
        // findViewById returns null for an id absent from activity_mst_test, and the matching
        // setOnClickListener call would then throw.
        backView.setOnClickListener(this);
        choosePayMethodView=(TextView) findViewById(R.id.tv_choose_pay_method);
        jianhang_to_pay.setOnClickListener(this);
        jianhang_tuikuan.setOnClickListener(this);
        jianhang_settle.setOnClickListener(this);
        jianhang_signin.setOnClickListener(this);
        bindView.setOnClickListener(this);
        cart3View.setOnClickListener(this);
        settleView.setOnClickListener(this);
        shiftSettlementView.setOnClickListener(this);
        returnMoneySuccessView.setOnClickListener(this);
        paySuccessView.setOnClickListener(this);
        choosePayMethodView.setOnClickListener(this);
        printerView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case must match an id registered in bindViews; an id with no case reaches default
        // and does nothing.
        switch (view.getId()){
            case R.id.category_search_iv_back:
                // finish pops this screen, returning to whichever screen started it.
                finish();
                break;
            case R.id.ll_bind:
                // startActivity pushes the target above this screen, so pressing back there
                // returns here.
                startActivity(new Intent(this,MSTBindStoreActivity.class));
                break;
            case R.id.ll_cart3:
                startActivity(new Intent(this,MSTNewPaymentOptionsActivity.class));
                break;
            case R.id.tv_shift_settlement:
                startActivity(new Intent(this,MSTShiftSettlementActivity.class));
                break;
            case R.id.tv_settle:
                startActivity(new Intent(this,MSTPosConfigActivity.class));
                break;
            case R.id.ll_jianhang_to_pay:
                toPayJianhang();
                break;
            case R.id.ll_jianhang_refund:
                // The refund button's id routes to openCcbTest, which only opens another screen.
                openCcbTest();
                break;

            case R.id.ll_jianhang_settle:
                settleJianhang();
                break;
            case R.id.ll_jianhang_sign_in:
                signInJianhang();
                break;
            case R.id.tv_choose_pay_method:
                startActivity(new Intent(this,MSTScanCodePayActivity.class));
                break;
            case R.id.tv_return_money_success:
                startActivity(new Intent(this,MSTReturnMoneySuccessActivity.class));
                break;
            case R.id.tv_pay_success:
                startActivity(new Intent(this,MSTNewPaySuccessActivity.class));
            default:
                break;
        }
    }
    private void signInJianhang(){
        // Hands this activity to PayUtils.signIn as its context; the sign-in work itself happens
        // in PayUtils.
        PayUtils.signIn(this);
    }
    private void settleJianhang(){
        // Same pattern as signInJianhang: this activity is passed to PayUtils.settle as its
        // context.
        PayUtils.settle(this);
    }
    private void openCcbTest(){
           startActivity(new Intent(this,MSTCCBTestActivity.class));
    }
    private void toPayJianhang(){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
