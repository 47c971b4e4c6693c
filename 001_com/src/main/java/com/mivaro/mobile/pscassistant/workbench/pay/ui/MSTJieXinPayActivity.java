/*
 * Screen for a JieXin installment payment on an order: it collects an optional down payment, a
 * contract number and a pay way for the down payment, then submits them together as one combined
 * payment. onCreate reads the order amount and order code from the launching intent, builds the
 * inputs, and asks the presenter for pay types, which come back through getPayListSuccess and
 * preselect the first way. While the down payment is edited, the remaining-amount label is
 * recomputed, and gotoPay later reads that label back as the installment amount. initParams must
 * run before initViews, because initViews formats the amount that initParams stores in money.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart3.adapter.MSTPayWayAdapter;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTCombinationPayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.JieXinPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.JieXinPayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 捷信分期
 */
public class MSTJieXinPayActivity extends MSTPayBaseActivity<JieXinPayPresenter>
        implements View.OnClickListener, AdapterView.OnItemClickListener, PayTypeContract.PayTypeView {

    /**
     * Set to the first pay way when the list loads and changed in onItemClick; while it is null or
     * empty, the pay button only shows a toast.
     */
    private String selectedPayWayCode;  //选择的支付方式
    /**
     * Shows money minus the down payment; gotoPay parses this label, after removing any ¥, as the
     * installment amount.
     */
    private TextView amountText; //订单还需支付的钱
    private EditText contractNumberInput;
    private EditText amountInput;
    private ListView payWayList; //支付方式列表
    private MSTPayWayAdapter payWayAdapter;
    /**
     * Filled in getPayListSuccess; onItemClick uses the clicked position directly as an index into
     * it.
     */
    private List<MSTPayWayBean> payWays;
    private JieXinPayParams payParams;
    /**
     * Order amount from the intent; initViews rounds it to two decimals, and the amount watcher
     * uses it as the upper bound for the down payment.
     */
    private String money;

    @Override
    public JieXinPayPresenter createPresenter() {
        return new JieXinPayPresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiexin_pay, true);
        setHeaderTitle(R.string.pay_method_jiexin);
        setSatelliteMenuVisible(false);
        initParams();
        initViews();
        loadPayTypes();
    }

    private void loadPayTypes() {
        // The result arrives through getPayListSuccess or getPayListError.
        presenter.queryPayTypes(PayUtils.getPayTypeQueryParam(this));
    }


    private void initViews() {
        ((Button) findViewById(R.id.jiexin_go_to_pay)).setOnClickListener(this);
        payWayList = (ListView) findViewById(R.id.jiexin_pay_method_choice);
        payWayList.setOnItemClickListener(this);
        TextView payMoney = (TextView) findViewById(R.id.jiexin_pay_money);
        amountText = (TextView) findViewById(R.id.jiexin_pay_amount);
        amountInput = (EditText) findViewById(R.id.jiexin_first_pay_amount);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // With no amount, both labels keep their layout text.
        if (!TextUtils.isEmpty(money)) {
            money = SuningTextUtil.getTwoDecimal(money);
            payMoney.setText(getString(R.string.refund_money, money));
            amountText.setText((getString(R.string.refund_money, "0")));
        }
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Down payment amounts that fail to parse count as 0, so the remaining amount
                // equals the full amount. Example: money "100.00" with input "30.5" shows 69.5 to
                // two decimals.
                String inputAmount = GeneralUtils.formatDoubleReservedTwo(editable.toString());
                double hopeUsedAmount = 0;
                double currentUseAmount = 0;
                String difAmount;
                try {
                    hopeUsedAmount = money == null ? 0 : Double.valueOf(money);
                    currentUseAmount = Double.valueOf(inputAmount);
                } catch (NumberFormatException e) {
                    SuningLog.e(TAG, "afterTextChanged: " + e.getMessage());
                }

                // A down payment above the total is replaced by the total, for example "120"
                // becomes "100.0". That setText runs this watcher again, and the second pass shows
                // a difference of 0.
                if (currentUseAmount > hopeUsedAmount) {
                    difAmount = "0";
                    amountInput.setText(String.valueOf(hopeUsedAmount));
                    amountInput.setSelection(amountInput.getText().toString().length());
                } else {
                    difAmount = SuningTextUtil.getTwoDecimal("" + (hopeUsedAmount - currentUseAmount));
                }
                amountText.setText((getString(R.string.refund_money, difAmount)));
            }
        });
        amountInput.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        // The check uses the text already in the field (dest), not the result. For
                        // "12.3" the part after the dot has one digit, so input is accepted. For
                        // "12.34" every insertion is rejected, even one before the dot. For "12."
                        // the split gives a single part, so input is accepted.
                        String dValue = dest.toString();
                        if (dValue.contains(".")) {
                            String[] splitArray = dValue.split("[.]");
                            if (splitArray.length > 1) {
                                String dotValue = splitArray[1];
                                int diff = dotValue.length() - 1;
                                if (diff > 0) {
                                    return "";
                                }
                            }
                        } else {
                            // Blocks a second "0" when the field is exactly "0", so "00" cannot be
                            // typed; returning null accepts the input unchanged.
                            if (("0").equals(source) && ("0").equals(dValue)) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tidies the text when focus leaves: "12." becomes "12", ".5" becomes "0.5", and
                // "05" is passed through getTwoDecimal. Empty text matches the first test (-1
                // equals -1) and is set empty again. Each setText reruns the amount watcher.
                if (!hasFocus) {
                    String currUseMoney = amountInput.getText().toString();
                    if (currUseMoney.indexOf(".") == (currUseMoney.length() - 1)) {
                        amountInput.setText(currUseMoney.replace(".", ""));
                    } else if (currUseMoney.startsWith(".")) {
                        amountInput.setText("0" + currUseMoney);
                    } else if (currUseMoney.startsWith("0")) {
                        currUseMoney = SuningTextUtil.getTwoDecimal(currUseMoney);
                        amountInput.setText(currUseMoney);
                    }
                }
            }
        });
        // 清空输入款
        ImageView mClearUseMoneyBefore = (ImageView) findViewById(R.id.iv_jiexin_first_pay_amount);
        mClearUseMoneyBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text reruns the amount watcher, which recomputes the remaining
                // amount.
                if (null != amountInput) {
                    amountInput.setText("");
                }
            }
        });
        contractNumberInput = (EditText) findViewById(R.id.jiexin_contract_number);
        contractNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; the text is not cut. gotoPay separately requires at least 13
                // characters after trimming.
                if (s.toString().length() > 13) {
                    ToastUtil.showMessage("请输入正确的合同号！");
                }
            }
        });
    }

    private void initParams() {
        // If there are no params, money stays null: the watcher then treats the total as 0, and
        // gotoPay returns early.
        if (getIntent() == null) {
            return;
        }
        payParams = getIntent().getParcelableExtra("toJieXinCashierParams");
        if (payParams != null) {
            money = payParams.getMoney();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jiexin_go_to_pay:  //去付款
                // Clearing focus first runs the focus-loss cleanup, so gotoPay reads the tidied
                // amount.
                if (amountInput.hasFocus()) {
                    amountInput.clearFocus();
                }
                if (GeneralUtils.isNotNullOrZeroLenght(selectedPayWayCode)) {
                    gotoPay(selectedPayWayCode);
                } else {
                    ToastUtil.showMessage(MSTJieXinPayActivity.this, getResources().getString(R.string.please_choose_pay_way));
                }
                break;
        }
    }

    /***
     * 进入支付页面
     **/
    private void gotoPay(String currPayWayCode) {
        if (payParams == null) {
            SuningLog.e(TAG, "gotoPay: 捷信分期支付参数为空");
            return;
        }
        // The installment amount is taken from the label text rather than recomputed from money.
        String mToTalPayMoneyStr = ((String) amountText.getText()).replace("¥", "");
        double mToTalPayMoney = 0.0d;
        double mUseUseBalance = 0.0d;
        try {
            mToTalPayMoney = GeneralUtils.parseDouble(mToTalPayMoneyStr);
            mUseUseBalance = GeneralUtils.parseDouble(amountInput.getText().toString());
        } catch (NumberFormatException e) {
            SuningLog.e(TAG, "gotoPay: " + e);
        }
        // Holds at most two parts. The first is the down payment, added when it is above 0, with
        // the selected way code. The second is the installment, added when it is above 0, with
        // code "6" and the contract number. Example: total 100 and input 30 give ("30", way) and
        // ("70.00", "6", contract). If both amounts are 0, the list is empty and combinationPay is
        // still called.
        List<MSTCombinationPayBean> payMentList = new ArrayList<>();
        // 首付金额不为空
        if (!TextUtils.isEmpty(amountInput.getText().toString()) && mUseUseBalance > 0) {
            payMentList.add(new MSTCombinationPayBean(amountInput.getText().toString(), currPayWayCode));
        }
        //分期支付
        if (!TextUtils.isEmpty(mToTalPayMoneyStr) && mToTalPayMoney > 0) {
            String contractNumber = contractNumberInput.getText().toString();
            // The installment part needs a contract number with at least 13 characters after
            // trimming. The untrimmed text is what gets sent.
            if (TextUtils.isEmpty(contractNumber)) {
                ToastUtil.showMessage("请输入捷信分期合同号！");
                return;
            } else if (contractNumber.trim().length() < 13) {
                ToastUtil.showMessage("请将合同号补充完整！");
                return;
            }
            payMentList.add(new MSTCombinationPayBean(mToTalPayMoneyStr, "6", contractNumber));
        }
        //调用组合支付接口
        presenter.combinationPay(payMentList, payParams.getOrderCode(),
                PayCashierUtil.resolvePayCode(currPayWayCode, 5));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result after the base handling.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Updates only the highlight in the adapter; the chosen code is kept here for gotoPay.
        payWayAdapter.updateShowPayWaySelect(position);
        selectedPayWayCode = payWays.get(position).getPayWayCode();
    }

    @Override
    public void onBackPressed() {
        // While the amount field has focus, the first back press only clears it, which triggers
        // the cleanup; a later press leaves the screen.
        if (amountInput.hasFocus()) {
            amountInput.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayFail() {

    }

    @Override
    public void getPayListSuccess(List<MobilePayType.PayType> payTypes) {
        //展示的支付方式
        payWays = PayUtils.convertPayWays(payTypes, this,
                false, false);
        //列表设置
        payWayAdapter = new MSTPayWayAdapter(this, payWays);
        // Selects the first way so that Pay works without a tap.
        payWayList.setAdapter(payWayAdapter);
        payWayAdapter.updateShowPayWaySelect(0);
        selectedPayWayCode = payWays.get(0).getPayWayCode();
        // After 500 ms on the input's message queue, focuses the amount field and toggles the soft
        // keyboard.
        amountInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                amountInput.requestFocus();
                InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);

    }

    @Override
    public void getPayListError(int errCode, String errMsg) {
        // selectedPayWayCode stays unset, so Pay shows the choose-pay-way toast.
        SuningLog.e(TAG, "getPayListError(支付方式获取失败): " + errMsg);
        ToastUtil.showMessage(getString(R.string.get_pay_type_list_fail));
    }

    public void onSuningEvent(OrderRefreshEvent event) {

        // Closes the screen only on the pay-success refresh type; other event types are ignored.
        if (OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS == event.getType()) {
            finish();
        }
    }
}
