/*
 * Runs the refund screen. It reads pre-pay, refund and payment-validation parameters from the
 * launching intent, then shows the refund amount, the pay method and any bank card. The refund
 * button starts a chain: each pre-pay entry is validated in turn through the presenter. After the
 * last one succeeds, final payment validation starts at once (a single entry of type "6"), or a
 * refund activity is launched by pay method, and its result returns through the bank callbacks
 * into final validation. On final success the return-money success screen opens, an order refresh
 * event is posted and this screen closes.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.common.utils.SuningTextUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.order.event.OrderRefreshEvent;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.bank.RefundParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.AppendPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.local.RefundCashierParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PaymentValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.PrePayValidateParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.bank.IPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PaymentValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.PrePayValidateResult;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.PayValidationCallback;
import com.mivaro.mobile.pscassistant.workbench.pay.presenter.impl.RefundCashierPresenter;
import com.mivaro.mobile.pscassistant.workbench.pay.PayUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.PayResultInfo;
import com.mivaro.mobile.pscassistant.workbench.pay.PayOperations;
import com.mivaro.mobile.pscassistant.workbench.pay.util.PayCashierUtil;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.ui.MSTReturnMoneySuccessActivity;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 退款收银台页面
 */
public class MSTRefundCashierActivity extends MSTPayBaseActivity implements PayContract.PayContractView, PayOperations.PayCallback {

    /**
     * Pre-pay entries from the intent. Index 0 supplies the order code and pay type, and every
     * entry is validated one by one before any refund is launched.
     */
    private PrePayValidateParams[] prePayParams;
    /**
     * Refund entries per pay method. Entries with method code "6" only feed the separate tip and
     * are skipped when the amount and the refund to launch are picked.
     */
    private RefundParams[] refundParams;
    /**
     * Body for final payment validation. Its pay info entries are filled in place before each
     * send, retries included.
     */
    private PaymentValidateParams paymentValidateParams;
    /**
     * Entries still waiting for pre-pay validation. The list is rebuilt from prePayParams on every
     * button press, so a new press starts again from the first entry.
     */
    private List<PrePayValidateParams> remainingPrePayParams;
    private String payType;
    /**
     * Result of the launched refund activity. It stays null when final validation starts without
     * one, and fillPayInfo then falls back to the session merchant number, an empty reference and
     * the current time.
     */
    private PayResultInfo bankPayResult;
    /**
     * Paid money of the first refund entry whose method code is not "6", or "0" when there is none
     * or it is empty. It is shown on screen and sent with append-pay.
     */
    private String payMoney;

    /**
     * Supplies the presenter to the base class. Later calls cast presenter to
     * RefundCashierPresenter, so this must keep returning that type.
     */
    @Override
    public PayValidationCallback createPresenter3() {
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_cashier_layout, true);
        setHeaderTitle(R.string.refund_cashier);
        setSatelliteMenuVisible(false);
        setupRefundButton();   //  设置退款按钮
        setupBuluTip();         // 设置补录提示
        TextView tipToJiexin = (TextView) findViewById(R.id.refund_to_jiexin_tip);
        TextView tvRefundMoney = (TextView) findViewById(R.id.refund_money);
        TextView tvRefundType = (TextView) findViewById(R.id.refund_pay_type);
        TextView tvBankName = (TextView) findViewById(R.id.refund_bank_name);
        TextView tvBankCard = (TextView) findViewById(R.id.refund_bank_cardNo);

        // Leaves the fields null when the intent, its extras or the parcel is missing. The check
        // below then closes the screen before any field is used.
        readIntentParams();
        if (prePayParams == null || prePayParams.length == 0 || paymentValidateParams == null || refundParams == null || refundParams.length == 0) {
            finish();
            return;
        }

        // Example: refund entries "6" paid "20" and "4" paid "100" give payMoney "100". With only
        // "6" entries it stays empty and becomes "0" below.
        payMoney = "";
        for (int i = 0; i < refundParams.length; i++) {
            if (!"6".equals(refundParams[i].getPayMethodCode())) {
                payMoney = refundParams[i].getPaidMoney();
                break;
            }
        }

        if (TextUtils.isEmpty(payMoney)) {
            payMoney = "0";
        }
        tvRefundMoney.setText(getString(R.string.refund_money, SuningTextUtil.getTwoDecimal(payMoney)));

        // The first pre-pay entry decides the pay type for the labels, the refund branch and
        // append-pay.
        payType = prePayParams[0].getPayType();

        String payTypeName = "";
        // For pay type "6" the method line is hidden, and the tip is formatted with an empty name.
        if ("6".equals(payType)) {
            tvRefundType.setVisibility(View.GONE);
        } else {
            payTypeName = PayCashierUtil.getPayMethodName(this, payType);
        }

        tvRefundType.setText(getString(R.string.refund_cashier_tip, payTypeName));

        // With several refund entries of method code "4", the last one's bank name and card number
        // are shown, because this loop does not break.
        if ("4".equals(payType)) {
            for (int i = 0; i < refundParams.length; i++) {
                if ("4".equals(refundParams[i].getPayMethodCode())) {
                    RefundParams bankParam = refundParams[i];
                    tvBankName.setText(getString(R.string.refund_cashier_bank_name, bankParam.getBankName()));
                    tvBankCard.setText(getString(R.string.refund_cashier_bank_cardno, bankParam.getBanKCardNo()));
                }
            }
        } else {
            tvBankName.setVisibility(View.GONE);
            tvBankCard.setVisibility(View.GONE);
        }

        // Only the first "6" refund entry's amount goes into the tip. Without one, the tip keeps
        // its layout visibility.
        for (int i = 0; i < refundParams.length; i++) {
            if ("6".equals(refundParams[i].getPayMethodCode())) {
                String jiexinMoney = SuningTextUtil.getTwoDecimal(refundParams[i].getPaidMoney());
                tipToJiexin.setVisibility(View.VISIBLE);
                tipToJiexin.setText(getString(R.string.jiexin_refund_tip, jiexinMoney));
                break;
            }
        }
    }

    /**
     * 设置补录提示
     */
    private void setupBuluTip() {
        TextView tvRefundTip = (TextView) findViewById(R.id.refund_to_bulu_tip);
        // Returning true consumes long presses, so a long press on the tip does nothing further.
        tvRefundTip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        List<CharSequence> tipList = new ArrayList<>();
        String tipFirst = getString(R.string.bulu_tip_3);
        String tipRefund = getString(R.string.bulu_refund);
        tipList.add(tipFirst);
        // The whole second string becomes one clickable span, and a tap on it opens append-pay.
        SpannableString spRetry = new SpannableString(tipRefund);
        ClickableSpan clickRetry = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                submitAppendPay();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(""));
                ds.setUnderlineText(false);
            }
        };
        spRetry.setSpan(clickRetry, 0, tipRefund.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipList.add(spRetry);

        // Appending the SpannableString keeps its span. A plain String would lose the click.
        for (CharSequence cs : tipList) {
            tvRefundTip.append(cs);
        }
        // A transparent highlight hides the tap background, and LinkMovementMethod is what lets
        // the ClickableSpan receive clicks at all.
        tvRefundTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvRefundTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置退款按钮
     */
    private void setupRefundButton() {
        Button toRefund = (Button) findViewById(R.id.to_refund);
        toRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press restarts the whole pre-pay chain from the first entry.
                beginPrePayValidation();
            }
        });
    }

    public RefundCashierPresenter buildPresenter() {
        return new RefundCashierPresenter(this, this);
    }

    /**
     * 提交补录
     */
    private void submitAppendPay() {
        // Needs at least one pay info entry in paymentValidateParams, because the pay code comes
        // from index 0.
        String orderCode = prePayParams[0].getOrderCode();
        String shopCode = paymentValidateParams.getStoreCode();
        String payCode = paymentValidateParams.getPayInfo().get(0).getPayCode();
        AppendPayParams appendPayParams = new AppendPayParams();
        appendPayParams.setOrderCode(orderCode).setPayType(payType).setShopCode(shopCode)
                .setPayMoney(payMoney).setPayCode(payCode).setPayWay("-1");
        // The screen finishes right after launching append-pay, so going back does not return
        // here.
        PayCashierUtil.startAppendPay(this, appendPayParams);
        finish();
    }

    /**
     * 读取页面传参
     */
    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        RefundCashierParams refundCashierParams = bundle.getParcelable("toRefundCashierParams");
        if (refundCashierParams == null) {
            return;
        }

        prePayParams = refundCashierParams.getPrePayValidateParams();
        refundParams = refundCashierParams.getRefundParams();
        paymentValidateParams = refundCashierParams.getPaymentValidateParams();
    }

    /**
     * 开始预校验
     */
    private void beginPrePayValidation() {
        // The copy is needed because Arrays.asList is fixed-size and remove would throw. onCreate
        // has already ensured at least one entry, so remove(0) is safe to call here.
        remainingPrePayParams = new ArrayList<>(Arrays.asList(prePayParams));
        validatePrePayParams(remainingPrePayParams.remove(0));
    }

    /**
     * 进行预校验
     */
    private void validatePrePayParams(PrePayValidateParams param) {
        // Missing POS codes are filled from PayUtils. This changes the shared entry in
        // prePayParams, so later presses reuse the filled code.
        if (TextUtils.isEmpty(param.getPosCode())) {
            param.setPosCode(PayUtils.getPosCode(this));
        }
        ((RefundCashierPresenter) presenter).validatePrePay(param);
    }

    @Override
    public void onPreValidationFail3(int errorCode, String errorMessage) {
        // A failure stops the chain: queued entries are not validated, and only a new button press
        // starts again.
        SuningLog.e(TAG, "onPreValidationFail(退款失败): " + errorMessage);
        PayCashierUtil.showAlertMessage(this, getString(R.string.refund_fail));
    }

    @Override
    public void onPrePayValidateSuccess(PrePayValidateResult.ResultDataBean data) {
        // Example: three entries mean the first is validated on the press, and the second and
        // third in the next two success callbacks. The branch below runs after the third.
        if (remainingPrePayParams.size() > 0) {
            validatePrePayParams(remainingPrePayParams.remove(0));
        } else {
            // Only a single entry of pay type "6" skips the external refund, so bankPayResult
            // stays null when fillPayInfo runs.
            if (prePayParams.length == 1 && "6".equals(prePayParams[0].getPayType())) {
                startFinalPaymentValidation();
            } else {
                refundByPayType();
            }
        }
    }

    /**
     * 根据支付方式进行退款
     */
    private void refundByPayType() {
        // Types "4", "2" and "5" refund the first entry whose method code is not "6". Type "1"
        // only shows a toast asking to go to the cashier desk, and other types are only logged.
        switch (payType) {
            case "4":
            case "2":
            case "5":
                for (int i = 0; i < refundParams.length; i++) {
                    if (!"6".equals(refundParams[i].getPayMethodCode())) {
                        refundByPayMethod(refundParams[i]);
                        break;
                    }
                }
                break;
            case "1":
                ToastUtil.showMessage(this,getResources().getString(R.string.please_to_cashier_desk));//请前往收银台
                break;
            default:
                SuningLog.e(TAG, "" + payType);
                break;
        }
    }

    /**
     * 按支付方式调用对应的退款
     */
    private void refundByPayMethod(RefundParams params) {

        // onBankPayFail2 checks for the values 1101 and 1201 given here. Any other method code
        // reports refund failure without launching anything.
        String payMethodCode = params.getPayMethodCode();
        switch (payMethodCode) {
            case "4":
                PayUtils.startBankCardRefund(this, params.getPaidMoney(), params.getPayDate(), params.getPayOrderCode(), 1101);
                break;
            case "2":
            case "5":
                PayUtils.startRefund(this, params, 1201);
                break;
            default:
                PayCashierUtil.showAlertMessage(this, getString(R.string.refund_fail));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handed to PayUtils with this activity as the callback target for the bank
        // success and fail methods below.
        PayUtils.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBankPaySuccess2(int payType, IPayResult result) {
        // Only a PayResultInfo result is kept and moves on to final validation. Any other result
        // is logged and the flow stops there.
        if (result instanceof PayResultInfo) {
            bankPayResult = (PayResultInfo) result;
            startFinalPaymentValidation();
        } else {
            SuningLog.e(TAG, "onBankPaySuccess(退款异常)：银行返回结果包装异常，请查看PaymentService是否定义adapt方法");
        }
    }

    @Override
    public void onBankPayFail2(int payType, String errorMessage) {
        // Failures with codes other than 1101 or 1201 show nothing to the user.
        if (payType == 1101) {
            SuningLog.e(TAG, "onBankPayFail(银行卡退款失败): " + errorMessage);
            PayCashierUtil.showAlertMessage(this, getString(R.string.refund_fail));
        }else if(payType == 1201){
            SuningLog.e(TAG, "" + errorMessage);
            PayCashierUtil.showAlertMessage(this, getString(R.string.refund_fail));
        }

    }

    @Override
    public void onRefundRetry() {

    }

    @Override
    public void onRefundCancelled() {

    }

    private void startFinalPaymentValidation() {
        SuningLog.i(TAG, "startFinalPaymentValidation");
        // Every pay info entry is refilled on each call, so a retry writes the values again from
        // the same bankPayResult.
        List<PaymentValidateParams.PayInfoBean> payInfo = paymentValidateParams.getPayInfo();
        for (int i = 0; i < payInfo.size(); i++) {
            fillPayInfo(payInfo.get(i));
        }
        ((RefundCashierPresenter) presenter).validatePayment(paymentValidateParams);
    }

    /**
     * 填充支付校验参数
     */
    private void fillPayInfo(PaymentValidateParams.PayInfoBean payInfoBean) {
        String payTypeCode = payInfoBean.getPayType();

        // The fallbacks apply only when no refund activity ran, as in the single type "6" path.
        String mchId = bankPayResult == null ? LoginSession.getMerchantNo() : bankPayResult.getMerchantId();
        String refNo = bankPayResult == null ? "" : bankPayResult.getTraceNoHead();
        String payTime = bankPayResult == null ? PayCashierUtil.getCurrentTime() : bankPayResult.getPayTime();
        payInfoBean.setMrchNo(mchId).setRefNo(refNo).setPayTime(payTime);

        // Entries of type "4", "2" or "5" read fields of bankPayResult and so need a stored
        // result. Type "6" entries overwrite the pay time with the current time.
        if ("4".equals(payTypeCode)) {
            payInfoBean.setBankCard(bankPayResult.getTraceNoTail())
                    .setBankName(bankPayResult.getCardIssuerHead()).setPayOrderCode(bankPayResult.getRefNo());
        } else if ("2".equals(payTypeCode) || "5".equals(payTypeCode)) {
            payInfoBean.setPayOrderCode(bankPayResult.getCardIssuerTail());
        } else if ("6".equals(payTypeCode)) {
            payInfoBean.setPayTime(PayCashierUtil.getCurrentTime());
        }
    }

    @Override
    public void onPaymentValidateSuccess(PaymentValidateResult.ResultDataBean data) {
        ToastUtil.showMessage(getString(R.string.refund_success));
        Intent intent = new Intent(MSTRefundCashierActivity.this, MSTReturnMoneySuccessActivity.class);
        // The success screen receives the order code returned by validation, not the one from the
        // intent.
        intent.putExtra("returnMoneyOrderCodeKey", data.getOrderCode());
        startActivity(intent);
        // The event is posted before finish so that screens listening for OrderRefreshEvent can
        // reload their return-money data.
        EventBusProvider.postEvent(new OrderRefreshEvent(OrderRefreshEvent.TYPE_REFRESH_RETURN_MONEY_SUCCESS));
        finish();
    }

    @Override
    public void onFinalValidationFail(int errorCode, String msg) {
        // Retry runs final validation again with refilled pay info. Cancel does nothing, so the
        // screen stays open and the button can restart the chain.
        PayCashierUtil.handleValidationFail(this, "", errorCode, msg, new PayCashierUtil.RetryCallback() {

            @Override
            public void onRetry() {
                startFinalPaymentValidation();
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
