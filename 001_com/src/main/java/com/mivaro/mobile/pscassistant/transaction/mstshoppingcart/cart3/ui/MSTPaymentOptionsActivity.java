/*
 * Shows an order's amount due and a list of pay ways fetched through the presenter. It remembers
 * the chosen way and, on go-to-pay, either starts a separate cashier flow for code "6" or submits
 * one combination-pay entry for the full price. The order code and price come from the launching
 * intent in onCreate. The pay-way list is queried again on every onResume through a callback that
 * is set on the presenter just before each query. A clickable tip starts an append-pay flow and
 * closes this page, while continue-billing and the back dialog's leave button go through the app
 * exit helper.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart3.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.ebuy.snsdk.util.SuningToast;
import com.mivaro.mobile.pscassistant.AppExitHelper;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.store.StoreHelper;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter.MSTPayWayAdapter;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart3.view.MSTPaymentOptionsView;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.MSTPaymentOptionsPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.PayWayQuery;
import com.mivaro.mobile.pscassistant.workbench.pay.mvp.presenter.ScanPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.pay.ui.MSTPayBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MSTPaymentOptionsActivity extends MSTPayBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, MSTPaymentOptionsView {
    private TextView receivableValue;
    private TextView continueBilling;
    private TextView goToPay;
    private ListView payWayList;
    private List<MSTPayWayBean> payWays;
    private MSTPayWayAdapter payWayAdapter;
    /**
     * payWayCode stays null until the user taps a way or the first loaded way is auto-selected.
     * payWayName and the other strings start empty.
     */
    private String payWayCode, payWayName = "", orderCode = "", price = "", scanCode = "";


    /**
     * The base class gets its presenter from here, and later methods cast payPresenter to
     * MSTPaymentOptionsPresenter. Any override of newPresenter must therefore return that type.
     */
    @Override
    protected ScanPresenter createPayPresenter() {
        return newPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData and initListeners, because both use the views it
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mstpayment_options);
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the pay-way list.
        loadPayWays();
    }

    protected MSTPaymentOptionsPresenter newPresenter() {
        return new MSTPaymentOptionsPresenter(this, this);
    }


    /**
     * Sets the result callback before starting the query so the loaded list reaches this activity.
     * Nothing happens when no presenter exists.
     */
    private void loadPayWays() {
        if (payPresenter != null) {
            ((MSTPaymentOptionsPresenter) payPresenter).setPayWayCallback(new PayWayQuery.Callback() {
                @Override
                public void onPayWaysLoaded(List<String> payWayList) {
                    // Turns the returned code strings into pay-way beans through PayUtils, passing
                    // fixed flags, and hands them to the adapter.
                    payWays = PayUtils.buildPayWayList(payWayList, MSTPaymentOptionsActivity.this, false, true);
                    payWayAdapter.updateShowList(payWays);
                    // Auto-selects the first way only when nothing is chosen yet, so a choice made
                    // before a resume survives the reload.
                    if (TextUtils.isEmpty(payWayCode)) {
                        payWayAdapter.updateShowPayWaySelect(0);
                        payWayName = payWays.get(0).getPayWayName();
                        payWayCode = payWays.get(0).getPayWayCode();
                    }
                }
                @Override
                public void onNoPayWays() {

                }
            });
            ((MSTPaymentOptionsPresenter) payPresenter).queryPayWays(PayUtils.getPayWayQueryParam(this));
        }
    }

    private void initViews() {
        receivableValue = (TextView) findViewById(R.id.tv_receivable_value);
        continueBilling = (TextView) findViewById(R.id.tv_continue_billing);
        goToPay = (TextView) findViewById(R.id.tv_go_to_pay);
        payWayList = (ListView) findViewById(R.id.lv_pay_way);

        TextView tvDesc = (TextView) findViewById(R.id.pay_way_bulu_tip);
        // Returning true consumes long presses, so they never reach the text view's default
        // long-click handling.
        tvDesc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Builds the tip from two strings: plain text, then a second string that is clickable over
        // its whole length.
        List<CharSequence> list = new ArrayList<>();
        String text1 = getString(R.string.bulu_tip_1);
        String text2 = getString(R.string.bulu_tip_2);
        list.add(text1);
        SpannableString sp = new SpannableString(text2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed blue with no underline.
                ds.setColor(Color.parseColor("#3792FC"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                appendPay();
            }
        };
        sp.setSpan(clickableSpan, 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        list.add(sp);
        for (CharSequence s : list){
            tvDesc.append(s);
        }
        // A transparent highlight hides the tap highlight. LinkMovementMethod is what lets the
        // ClickableSpan receive clicks at all.
        tvDesc.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        payWayAdapter = new MSTPayWayAdapter(this);
        payWayList.setAdapter(payWayAdapter);
    }

    /**
     * Passes the intent's order code and price, plus the current shop code, to the append-pay
     * flow. It then finishes so this page is not left on the back stack.
     */
    private void appendPay(){
        SuningLog.i(TAG, "click onAppendPay ");
        AppendPayParams params = new AppendPayParams();
        params.setOrderCode(orderCode).setPayMoney(price).setShopCode(StoreHelper.getShopCode());
        PayCashierUtil.startAppendPay(this,params);
        finish();
    }

    private void initData() {
        orderCode = getIntent().getStringExtra("order_code");
        price = getIntent().getStringExtra("price");
        // The amount is shown only for a non-empty price. It is formatted, then placed into the
        // price-flag format string.
        if (GeneralUtils.isNotNullOrZeroLenght(price)) {
            receivableValue.setText(getString(R.string.psc_cart_price_flag, SuningTextUtil.formatPriceString(price)));
        }
    }

    private void initListeners() {
        continueBilling.setOnClickListener(this);
        goToPay.setOnClickListener(this);
        payWayList.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_billing:
                StatisticsToolsUtil.setClickEvent("点击继续开单", "1110301");
                // Continue-billing logs a statistics click and leaves through the exit helper.
                new AppExitHelper(this).exit();
                break;
            case R.id.tv_go_to_pay:
                StatisticsToolsUtil.setClickEvent("点击去收银", "1110401");
                // Payment starts only once a way code is set. Otherwise a please-choose message is
                // shown.
                if(GeneralUtils.isNotNullOrZeroLenght(payWayCode)){
                    payByWay(payWayCode);
                }else {
                    ToastUtil.showMessage(this, getResources().getString(R.string.please_choose_pay_way));
                }
                break;
        }
    }

    private void payByWay(String payWayCode) {
        // Code "6" starts the JieXin cashier with order code and price. Every other code becomes
        // one combination entry carrying the whole price and that code, submitted with the pay
        // code that resolvePayCode derives from (code, 1).
        if ("6".equals(payWayCode)) {
            JieXinPayParams params = new JieXinPayParams();
            params.setOrderCode(orderCode).setMoney(price);
            PayCashierUtil.startJieXinPay(this, params);
        } else {
            List<MSTCombinationPayBean> combinationPayList = new ArrayList<>();
            combinationPayList.add(new MSTCombinationPayBean(price, payWayCode));
            ((MSTPaymentOptionsPresenter) payPresenter).submitCombinationPay(combinationPayList, orderCode, PayCashierUtil.resolvePayCode(payWayCode,1));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((MSTPaymentOptionsPresenter) payPresenter).handleActivityResult(requestCode, resultCode, data);
        //处理扫码结果
        if (1001 == requestCode && 200 == resultCode && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("codelist");
            // Only the first entry of the "codelist" extra is used. An empty first entry shows a
            // scan-failed toast instead.
            scanCode = result.get(0);
            if (!GeneralUtils.isNotNullOrZeroLenght(scanCode)) {
                SuningToast.showMessage(this, getResources().getString(R.string.scan_code_failed));
            } else {
                handleScanResult(payWayName);
            }
        }
    }

    private void handleScanResult(String payWayName) {
        // Picks a branch by comparing the current pay-way display name with localized resource
        // strings, so it depends on the names built by PayUtils matching those resources.
        if (getResources().getString(R.string.alipay).equals(payWayName)) {
        } else if (getResources().getString(R.string.epay).equals(payWayName)) {
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes payWays, the same list last given to the adapter. Selection state, name
        // and code are all updated from that one entry.
        payWayAdapter.updateShowPayWaySelect(position);
        payWayName = payWays.get(position).getPayWayName();
        payWayCode = payWays.get(position).getPayWayCode();
        onPayWaySelected(payWayCode);
    }

    /**
     * Only records statistics: codes "2", "4", "5" and "-1" each log their own click event, and
     * "1", "3" and any other code log nothing.
     */
    private void onPayWaySelected(String payWayCode) {
        switch (payWayCode) {
            case "2":
                StatisticsToolsUtil.setClickEvent("支付宝支付", "1110202");
                break;
            case "4":
                StatisticsToolsUtil.setClickEvent("银行卡支付", "1110201");
                break;
            case "5":
                StatisticsToolsUtil.setClickEvent("微信支付", "1110203");
                break;
            case "-1":
                StatisticsToolsUtil.setClickEvent("点击补录收款信息", "1350104");
                break;
            case "1":
            case "3":
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens a leave-confirmation dialog instead of leaving directly. The method
        // returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }



    private void showExitDialog() {
        // The first button only logs a statistics click. The second logs one and then exits
        // through the app exit helper.
        displayDialog("", getString(R.string.confirm_departure_payment_page),
                getString(R.string.think_about_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent("点击我再想想", "1110501");
                    }
                }, getString(R.string.cruel_exit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsToolsUtil.setClickEvent("点击狠心离开", "1110502");
                        new AppExitHelper(MSTPaymentOptionsActivity.this).exit();
                    }
                });
    }

    public void onSuningEvent(OrderRefreshEvent event) {
        // Closes the page only for a pay-success refresh event; other event types are ignored.
        if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) {
            finish();
        }
    }

    @Override
    public String getPagerStatistics() {
        // Page name reported to statistics.
        return "收款方式_135";
    }
}
