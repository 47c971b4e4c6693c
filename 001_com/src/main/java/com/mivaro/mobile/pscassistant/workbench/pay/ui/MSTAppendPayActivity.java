/*
 * Collects the details of a payment or refund made outside the app for an existing order and
 * submits them in two server steps. The launch intent supplies an AppendPayParams parcel. Its
 * payWay picks the payment ("0") or refund ("-1") wording and success screen, and its payType
 * decides which fields show. For payWay "0" the user may change payType from a server-loaded list.
 * Tapping commit checks the inputs and sends a pre-validation through PayPresenter; only its
 * success callback stores the returned data and sends the full payment, and a failed payment can
 * be retried without pre-validating again. Most methods first ask PatchProxy whether something
 * else handles the call and run their own body only when it does not.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart4.ui.MSTNewPaySuccessActivity;
import com.mivaro.mobile.pscassistant.workbench.miningsales.custom.wheelview.view.TimePickerView;
import com.mivaro.mobile.pscassistant.workbench.order.dialog.OrderDialogs;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayTypeContract;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.MSTPayWayBean;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.MobilePayType;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnMoneySuccessActivity;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
 * 追加付款
 * */
public class MSTAppendPayActivity extends MSTPayBaseActivity implements View.OnClickListener, PayTypeContract.PayTypeView, PayContract.PayContractView {

    /**
     * Handed to the PatchProxy.proxy call at the start of most methods, together with a per-method
     * number; when the proxy result reports isSupported, the method's own body is skipped or its
     * result returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Text inputs read by checkInputComplete and submitPayment; merchantIdInput is prefilled from
     * the login session and locked when a merchant number exists.
     */
    private EditText merchantIdInput, transIdInput, refsIdInput, bankCardInput, bankCardNameInput;
    /**
     * Containers for the bank card fields, made visible only when payType is "4" and payWay is
     * "0".
     */
    private View bankCardLayout, bankCardNameLayout;
    /**
     * transDateText and transTimeText hold the picker output that becomes payTime;
     * appendPayTypeText shows the chosen pay method name and is checked for completeness.
     */
    private TextView transTimeText, transDateText, appendPayTypeText, refsOrderCodeText;
    /**
     * Date and hour-minute pickers, opened from onClick, each writing formatted text back into its
     * text view.
     */
    private TimePickerView transTimePicker, transDatePicker;

    /**
     * Parcel from the launch intent under the key "toAppendPayParams"; it supplies the order code,
     * amount, shop code and fallback pay code.
     */
    private AppendPayParams appendPayParams;

    /**
     * payWay is never null after parseIntent (empty when absent); payType starts from the parcel
     * and is replaced when the user picks from the pay type dialog.
     */
    private String payWay, payType;
    /**
     * Set only by onPreValidationSuccess; submitPayment prefers its pay code over the parcel's.
     */
    private PrePayValidateResult.ResultDataBean prePayResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // parseIntent must run before the title and initViews, since both branch on payWay;
        // setContentView must come before initViews so findViewById finds the views.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29210, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.mst_append_pay_activity, true);
            parseIntent();
            setHeaderTitle("0".equals(payWay) ? R.string.otherpay : R.string.append_refund_info);
            setSatelliteMenuVisible(false);
            initViews();
        }
    }

    /**
     * Builds the presenter with this activity in all three roles, so its pay type and validation
     * callbacks land on the methods below.
     */
    public PayPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29211, new Class[0], PayPresenter.class);
        if (result.isSupported) {
            return (PayPresenter) result.result;
        }
        return new PayPresenter(this, this, this);
    }

    private void parseIntent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29212, new Class[0], Void.TYPE).isSupported) {
            // A missing intent, bundle or extra leaves appendPayParams null.
            Intent intent = getIntent();
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    appendPayParams = bundle.getParcelable("toAppendPayParams");
                }
            }
            // Falls back to an empty payWay so later "0"/"-1" comparisons never meet null; with no
            // parcel, payType stays null.
            if (appendPayParams != null && appendPayParams.getPayWay() != null) {
                payWay = appendPayParams.getPayWay();
            } else {
                payWay = "";
            }
            if (appendPayParams != null) {
                payType = appendPayParams.getPayType();
            }
        }
    }


    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29213, new Class[0], Void.TYPE).isSupported) {
            transTimeText = (TextView) findViewById(R.id.trans_time);
            transDateText = (TextView) findViewById(R.id.trans_date);
            TextView tvPayMethod = (TextView) findViewById(R.id.tv_pay_method_title);
            TextView merchantType = (TextView) findViewById(R.id.merchant_type);
            TextView payMoney = (TextView) findViewById(R.id.pay_money);
            TextView tvPayMoneyTitle = (TextView) findViewById(R.id.tv_pay_money_title);
            appendPayTypeText = (TextView) findViewById(R.id.append_pay_type_value);
            ImageView ivPayMethodArrow = (ImageView) findViewById(R.id.iv_pay_method_arrow);
            refsOrderCodeText = (TextView) findViewById(R.id.tv_refs_or_oder_code);
            View choicePayType = findViewById(R.id.ll_append_pay_type);
            merchantIdInput = (EditText) findViewById(R.id.et_merchant_id);
            transIdInput = (EditText) findViewById(R.id.et_trans_id);
            refsIdInput = (EditText) findViewById(R.id.et_refs_id);
            bankCardInput = (EditText) findViewById(R.id.et_bank_card);
            bankCardNameInput = (EditText) findViewById(R.id.et_bank_card_name);
            bankCardLayout = findViewById(R.id.ll_bank_card);
            bankCardNameLayout = findViewById(R.id.ll_bank_card_name);
            transTimeText.setOnClickListener(this);
            transDateText.setOnClickListener(this);
            choicePayType.setOnClickListener(this);
            findViewById(R.id.btn_commit).setOnClickListener(this);

            // The date picker starts at the current moment and writes year-month-day back;
            // Calendar.MONTH is zero-based, so month index 2 becomes "03" after adding one and
            // padding.
            transDatePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            transDatePicker.setCyclic(false);
            transDatePicker.setCancelable(true);
            transDatePicker.setTime(new Date());
            transDatePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    if (!PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 29228, new Class[]{Date.class}, Void.TYPE).isSupported) {
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.setTime(date);
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + padNumber(calendar.get(Calendar.MONTH) + 1) + "-" + padNumber(calendar.get(Calendar.DATE));
                        transDateText.setText(dateStr);
                    }
                }
            });

            // Hour-minute picker; 9 hours 5 minutes is written as "09:05", which submitPayment
            // later extends with ":00".
            transTimePicker = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
            transTimePicker.setCyclic(false);
            transTimePicker.setCancelable(true);
            transTimePicker.setTime(new Date());
            transTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    if (!PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 29229, new Class[]{Date.class}, Void.TYPE).isSupported) {
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.setTime(date);
                        String timeStr = padNumber(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + padNumber(calendar.get(Calendar.MINUTE));
                        transTimeText.setText(timeStr);
                    }
                }
            });
            // Labels follow payWay: "0" uses payment wording, "-1" refund wording; any other value
            // keeps the layout's default texts.
            if (!TextUtils.isEmpty(payWay)) {
                if (payWay.equals("0")) {
                    merchantType.setText(R.string.append_page_pay);
                    tvPayMoneyTitle.setText(getString(R.string.payment_money_title));
                    tvPayMethod.setText(getString(R.string.pay_method_name));
                } else if (payWay.equals("-1")) {
                    merchantType.setText(R.string.append_page_refund);
                    tvPayMoneyTitle.setText(getString(R.string.refund_money_title_1));
                    tvPayMethod.setText(getString(R.string.refund_method_name));
                }
            }
            // When the session has a merchant number it is filled in and the field disabled;
            // otherwise the user must type it.
            String store = LoginSession.getMerchantNo();
            if (!TextUtils.isEmpty(store)) {
                merchantIdInput.setText(store);
                merchantIdInput.setEnabled(false);
            }
            if (appendPayParams != null) {
                payMoney.setText(getString(R.string.refund_money, SuningTextUtil.getTwoDecimal(appendPayParams.getPayMoney())));
            }
            // For refunds the arrow is hidden, matching onClick, which only opens the pay type
            // list when payWay is "0".
            if ("-1".equals(payWay)) {
                ivPayMethodArrow.setVisibility(View.GONE);
            }
            // Applies the initial payType from the parcel to the labels and bank card rows.
            updatePayTypeUi();
        }
    }

    /**
     * Re-run whenever payType changes: "2" and "5" hide the bank card rows and relabel the
     * reference field by payWay, "4" shows the rows only for payWay "0", and any other payType
     * leaves the rows as they were.
     */
    private void updatePayTypeUi() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29214, new Class[0], Void.TYPE).isSupported) {
            if ("2".equals(payType) || "5".equals(payType)) {
                if ("0".equals(payWay)) {
                    refsOrderCodeText.setText(getString(R.string.pay_order_id));
                } else if ("-1".equals(payWay)) {
                    refsOrderCodeText.setText(getString(R.string.refund_order_id));
                }
                bankCardLayout.setVisibility(View.GONE);
                bankCardNameLayout.setVisibility(View.GONE);
            } else if ("4".equals(payType)) {
                refsOrderCodeText.setText(getString(R.string.refs_id));
                if ("0".equals(payWay)) {
                    bankCardLayout.setVisibility(View.VISIBLE);
                    bankCardNameLayout.setVisibility(View.VISIBLE);
                } else {
                    bankCardLayout.setVisibility(View.GONE);
                    bankCardNameLayout.setVisibility(View.GONE);
                }
            }
            // The displayed name comes from PayCashierUtil; an empty payType leaves the previous
            // text, which checkInputComplete rejects if it is empty or still the please_choice
            // prompt.
            if (!TextUtils.isEmpty(payType)) {
                appendPayTypeText.setText(PayCashierUtil.getPayMethodName(this, payType));
            }
        }
    }

    @Override
    public void onPayTypeListLoaded(List<MobilePayType.PayType> payWayList) {
        if (!PatchProxy.proxy(new Object[]{payWayList}, this, changeQuickRedirect, false, 29215, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Converts the server list and shows a chooser; the selected index points into that
            // same converted list, whose pay way code becomes the new payType.
            final List<MSTPayWayBean> list = PayUtils.toPayWayBeans(payWayList, this, false, false);
            OrderDialogs.showPayWayDialog(this, new OrderDialogs.PayWayListener() {
                @Override
                public void onPayWaySelected(int index) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29230, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        payType = list.get(index).getPayWayCode();
                        // Refreshes visibility and the displayed name so checkInputComplete sees
                        // the new choice.
                        updatePayTypeUi();
                    }
                }

                // Cancelling keeps the current payType.
                @Override
                public void onCancel() {

                }
            }, list);
        }
    }

    @Override
    public void onPayTypeListError(int errorCode, String msg) {
        // Shows a toast and logs the server message; payType and the screen stay unchanged.
        if (!PatchProxy.proxy(new Object[]{new Integer(errorCode), msg}, this, changeQuickRedirect, false, 29216, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            ToastUtil.showMessage(getString(R.string.get_pay_type_list_fail));
            SuningLog.e(TAG, "getPayListError: " + msg);
        }
    }

    private String padNumber(int num) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, 29217, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Zero-pads values below 10 to two digits: 7 gives "07", 12 gives "12".
        return num < 10 ? "0" + num : "" + num;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29218, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Commit only starts the pre-validation step; the payment request itself is sent from
            // onPreValidationSuccess.
            if (v == transDateText) {
                transDatePicker.show();
            } else if (v == transTimeText) {
                transTimePicker.show();
            } else if (v.getId() == R.id.btn_commit) {
                if (checkInputComplete()) {
                    submitPreValidate();
                } else {
                    ToastUtil.showMessage(getString(R.string.please_input_complete));
                }
            } else if (v.getId() == R.id.ll_append_pay_type) {
                // Only payment mode loads pay types; in refund mode tapping the row does nothing.
                if ("0".equals(payWay)) {
                    ((PayPresenter) presenter).queryPayTypeList(PayUtils.getPosCode(this));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; no request codes are handled here.
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29219, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    private void submitPreValidate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29220, new Class[0], Void.TYPE).isSupported) {
            // First of the two server steps: sends the POS code, cashier code, order code and
            // current payType; the answer returns through onPreValidationSuccess or
            // onPreValidationFail.
            PrePayValidateParams preParams = new PrePayValidateParams();
            preParams.setPosCode(PayUtils.getPosCode(this)).setCreateCode(LoginSession.getCashierCode())
                    .setOrderCode(appendPayParams.getOrderCode()).setPayType(payType);
            ((PayPresenter) presenter).preValidate(preParams);
        }
    }


    private void submitPayment() {
        // Does nothing if the presenter is absent. It is called both after pre-validation succeeds
        // and from the retry callback in onPaymentFail, so it rebuilds every field from the
        // current inputs each time.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29221, new Class[0], Void.TYPE).isSupported && presenter != null) {
            PaymentValidateParams params = new PaymentValidateParams();
            String createCode = LoginSession.getCashierCode();
            // The two-decimal amount is used both in the pay info entry and as the order-level
            // paid amount.
            String paidAmount = SuningTextUtil.getTwoDecimal(appendPayParams.getPayMoney());
            // Joins the picker texts with a space and adds seconds, so a time of "09:05" ends as
            // "09:05:00" after the date text.
            String payTime = transDateText.getText().toString() + " " + transTimeText.getText().toString() + ":00";
            String merchantId = merchantIdInput.getText().toString();
            // Uses the pay code from pre-validation when one was stored, otherwise the one passed
            // in the parcel.
            String payCode = prePayResult != null ? prePayResult.getPayCode() : appendPayParams.getPayCode();
            String storeCode = appendPayParams.getShopCode();
            // An empty shop code in the parcel falls back to the session's store code.
            if (TextUtils.isEmpty(storeCode)) {
                storeCode = LoginSession.getStoreCode();
            }

            String refNO = transIdInput.getText().toString();
            PaymentValidateParams.PayInfoBean payInfoBean = new PaymentValidateParams.PayInfoBean();
            // The single pay info entry carries the reference field as pay order code, the
            // transaction field as ref number, fixed payFrom and payState values of "1", and the
            // current payWay and payType.
            payInfoBean.setCashierCode(createCode).setPayAmount(paidAmount).setPayFrom("1").setPayOrderCode(refsIdInput.getText().toString())
                    .setPayState("1").setPayTime(payTime).setPayWay(payWay).setMrchNo(merchantId).setRefNo(refNO).setPosCode(PayUtils.getPosCode(this))
                    .setPayCode(payCode).setPayType(payType);
            // Bank card and name are added for payType "4" whatever payWay is; in refund mode
            // those inputs are hidden but their text is still read.
            if ("4".equals(payType)) {
                payInfoBean.setBankCard(bankCardInput.getText().toString()).setBankName(bankCardNameInput.getText().toString());
            }
            List<PaymentValidateParams.PayInfoBean> payInfo = new ArrayList<>();
            payInfo.add(payInfoBean);
            // The request wraps a one-entry pay info list; the outcome arrives in onPaymentSuccess
            // or onPaymentFail.
            params.setCreateCode(createCode).setOrderCode(appendPayParams.getOrderCode()).setPaidAmount(paidAmount)
                    .setStoreCode(storeCode).setPayInfo(payInfo);
            ((PayPresenter) presenter).validatePayment(params);
        }
    }

    private boolean checkInputComplete() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29222, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Requires the merchant, reference and transaction inputs, both picker texts and a pay
        // method name other than the please_choice prompt.
        String merchantId = merchantIdInput.getText().toString();
        String refsId = refsIdInput.getText().toString();
        String transId = transIdInput.getText().toString();
        if (!TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(refsId) && !TextUtils.isEmpty(transId)
                && !TextUtils.isEmpty(transTimeText.getText()) && !TextUtils.isEmpty(transDateText.getText())
                && !TextUtils.isEmpty(appendPayTypeText.getText()) && !appendPayTypeText.getText().equals(getString(R.string.please_choice))) {
            // Only payType "4" with payWay "0" also needs the bank card number and name; payType
            // "4" in refund mode passes without them.
            if ("4".equals(payType)) {
                if ("0".equals(payWay)) {
                    if (!TextUtils.isEmpty(bankCardInput.getText().toString()) && !TextUtils.isEmpty(bankCardNameInput.getText().toString())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onPreValidationSuccess(PrePayValidateResult.ResultDataBean prePayData) {
        if (!PatchProxy.proxy(new Object[]{prePayData}, this, changeQuickRedirect, false, 29223, new Class[]{PrePayValidateResult.ResultDataBean.class}, Void.TYPE).isSupported) {
            SuningLog.e(TAG, "onPreValidationSuccess: " + prePayData);
            // Stored before submitPayment runs, since submitPayment takes its pay code from it.
            prePayResult = prePayData;
            submitPayment();
        }
    }

    @Override
    public void onPaymentSuccess(PaymentValidateResult.ResultDataBean payResult) {
        if (!PatchProxy.proxy(new Object[]{payResult}, this, changeQuickRedirect, false, 29224, new Class[]{PaymentValidateResult.ResultDataBean.class}, Void.TYPE).isSupported) {
            // Payment mode posts a pay-success refresh event and opens the pay success screen with
            // the result and the session store name; refund mode posts the return-money event and
            // opens the refund success screen with the order code.
            if ("0".equals(payWay)) {
                EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_PAY_SUCCESS));
                ToastUtil.showMessage(getString(R.string.pay_success));
                Intent intent = new Intent(this, MSTNewPaySuccessActivity.class);
                intent.putExtra("pay_result", payResult);
                intent.putExtra("store_name", LoginSession.getStoreInfo().getStoreName());
                startActivity(intent);
            } else if ("-1".equals(payWay)) {
                EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_RETURN_MONEY_SUCCESS));
                ToastUtil.showMessage(getString(R.string.refund_success));
                Intent intent = new Intent(this, MSTReturnMoneySuccessActivity.class);
                intent.putExtra("returnMoneyOrderCodeKey", payResult.getOrderCode());
                startActivity(intent);
            }
            // The activity closes after any success, even when payWay matched neither branch and
            // no screen was opened.
            finish();
        }
    }

    @Override
    public void onLoadEmpty() {

    }

    @Override
    public void onPreValidationFail(final int errorType, final String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errorType), errorMsg}, this, changeQuickRedirect, false, 29225, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            SuningLog.i(TAG, "onPreValidationFail: " + errorMsg);
            // Shows an alert only: payWay "0" uses the pay failure text, and every other value,
            // including an empty one, the refund failure text. prePayResult keeps any earlier
            // value.
            String message = "";
            if ("0".equals(payWay)) {
                message = getString(R.string.pay_fail);
            } else {
                message = getString(R.string.refund_fail);
            }
            PayCashierUtil.showAlertMessage(this, message);
        }
    }

    @Override
    public void onPaymentFail(final int errorType, final String errorMsg) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errorType), errorMsg}, this, changeQuickRedirect, false, 29226, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            String orderCode = "";
            String errorMessage = "";
            if ("0".equals(payWay)) {
                errorMessage = getString(R.string.pay_abnormal);
            } else {
                errorMessage = getString(R.string.refund_abnormal);
            }
            // Hands the error type to PayCashierUtil with a mode-specific message; if it calls
            // onRetry, submitPayment resends with the stored prePayResult and skips
            // pre-validation.
            PayCashierUtil.handleValidationFail(this, orderCode, errorType, errorMessage, new PayCashierUtil.RetryCallback() {
                @Override
                public void onRetry() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29231, new Class[0], Void.TYPE).isSupported) {
                        submitPayment();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Called by the base activity to obtain its presenter; unlike most methods it has no proxy
     * check of its own and goes straight to createPresenter, which has one.
     */
    @Override
    public PayValidationCallback initPresenter() {
        return createPresenter();
    }
}
