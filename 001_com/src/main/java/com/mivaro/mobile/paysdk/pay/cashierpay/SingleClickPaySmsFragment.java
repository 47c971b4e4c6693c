/*
 * Drives the SMS verification step of one-click payment. onCreate reads the SMS info and the
 * pre-purchase flag from the arguments and the order id from SNPay. It also creates two observers
 * and a FastPayDataHelper. The get-code button sends request 1039, whose result goes to the base
 * class's SmsObserver logic. The next button validates the typed code and sends request 1041 with
 * the order id, the code and the signing fields from the SMS info. PaymentObserver turns that
 * result into an SDK exit, a success toast, a failure dialog or error handling. Both requests show
 * a progress view, and the observers dismiss it before doing anything else.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.ValidateUtil;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayResult;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySmsInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySuccessInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaymentResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.sms.SmsResponseInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.SingleClickPayToastDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.CashierSingleClickPayErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.SingleClickErrDialogUtils;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.common.view.SdkPopWindow;
import com.mivaro.mobile.paysdk.pay.config.PayConfig;
import com.mivaro.mobile.paysdk.pay.fastpay.net.FastPayDataHelper;

/**
 * @category 闪付2.0输入短信页面
 */
public class SingleClickPaySmsFragment extends SmsBaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Order id read from SNPay once in onCreate and sent with both requests.
     */
    private String payOrderId;
    /**
     * Parcelable from the arguments. It supplies the masked phone, the cycle pay mode key, and the
     * uuid, signature and sign time that are sent with the payment.
     */
    private SingleClickPaySmsInfo singleClickPaySmsInfo;
    private SdkNetDataHelperBuilder payNetDataHelperBuilder;
    private NetworkObserver<NetResponse> mPaymentObserver;
    /**
     * Created in onCreate as a SmsObserver and used for the get-code request.
     */
    protected NetworkObserver<NetResponse> mSmsObserver;
    /**
     * When true, a non-empty success URL from the payment response is stored on SNPay.
     */
    protected boolean isPreEbuy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13685, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // 获取订单号
        payOrderId = SNPay.getInstance().getPayOrderId();
        singleClickPaySmsInfo = getArguments().getParcelable("singleClickPaySmsInfo");
        isPreEbuy = getArguments().getBoolean("isPreEbuy", false);
        // Must be set here, before onCreateView runs initView, because initView starts the 60 s
        // countdown only when the first SMS was already sent.
        isFirstSendSuccess = singleClickPaySmsInfo.isSendSmsStatus();
        mBaseActivity = (BaseActivity) getActivity();
        mPaymentObserver = new PaymentObserver();
        mSmsObserver = new SmsObserver();
        // The same helper sends both the get-code request and the pay request.
        payNetDataHelperBuilder = new FastPayDataHelper<>();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Runs after initView inside onCreateView, so the phone tip views and the buttons are
        // already bound.
        smsTipInit();

        mBtnGetSmsCode.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mProtocolView.setOnClickListener(this);
    }

    /* 短信提示文案显示 **/
    private void smsTipInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base value is kept when the info has no masked phone; showPhoneTip then shows the
        // no-phone text.
        if(singleClickPaySmsInfo !=null && !TextUtils.isEmpty(singleClickPaySmsInfo.getHidePhone())){
            hidePhone = singleClickPaySmsInfo.getHidePhone();
        }
        showPhoneTip();
    }

    /**
     * 发送短信支付请求
     */
    private void sendSmsPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mCode must already hold the trimmed input that onClick validated before calling this.
        Bundle bundle = new Bundle();
        bundle.putString("payOrderId", payOrderId);
        bundle.putString("smsCode", mCode);
        bundle.putString("uuidStr", singleClickPaySmsInfo.getUuidStr());
        bundle.putString("signature", singleClickPaySmsInfo.getSignature());
        bundle.putString("signTime", singleClickPaySmsInfo.getSignTime());
        bundle.putString("cyclePayModeKey", singleClickPaySmsInfo.getCyclePayModeKey());
        // The response body is parsed as SingleClickPaymentResponse and delivered to
        // PaymentObserver.onUpdate.
        payNetDataHelperBuilder.sendNetRequest(bundle, 1041, mPaymentObserver, SingleClickPaymentResponse.class);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13689, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.epp_getsms_code) {
            // Each branch hides the safe keyboard popup before it acts.
            hideNewPaySafeKeyboardPopWindow();
            ProgressView.getInstance().showProgressView(getActivity(), ResUtil.getString(R.string.paysdk_loading));
            Bundle bundle = new Bundle();
            bundle.putString("cyclePayModeKey", singleClickPaySmsInfo.getCyclePayModeKey());
            bundle.putString("payOrderId", payOrderId);
            // Asks for a new code. On "0000", SmsObserver restarts the countdown and may update
            // the masked phone.
            payNetDataHelperBuilder.sendNetRequest(bundle, 1039, mSmsObserver, SmsResponseInfo.class);
        } else if (id == R.id.next) {
            hideNewPaySafeKeyboardPopWindow();
            mCode = mEditTextSmsCode.getText().toString().trim();
            FunctionUtils.hideSoftInputFromWindow(mBaseActivity);
            // Two checks run in order. A bad format shows one tip, and a well-formed code of the
            // wrong length shows another; only a code that passes both is submitted. The button is
            // enabled only at six characters, but these checks still run.
            if (!ValidateUtil.isValidFormat(mCode)) {
                ToastUtil2.showToast(R.string.paysdk_sms_error_tip);
                return;
            }
            if (ValidateUtil.isValidLength(mCode)) {
                // The progress view stays up until PaymentObserver dismisses it.
                ProgressView.getInstance().showProgressView(getActivity(), ResUtil.getString(R.string.paysdk_paying_str));
                sendSmsPay();
            } else {
                ToastUtil2.showToast(ResUtil.getString(R.string.paysdk2_sms_error_tip));
            }
        } else if (id == R.id.paysdk2_no_sms_protoy) {
            hideNewPaySafeKeyboardPopWindow();
            // The popup spans the full width and wraps its height.
            SdkPopWindow noSmsPopWindow = new SdkPopWindow(mBaseActivity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noSmsPopWindow.initCustomPop(PayConfig.getInstance().noSmsPopIcon, ResUtil.getString(R.string.paysdk_no_sms_tip));
            noSmsPopWindow.showPopWindow(rootView);
        }
    }

    /**
     * 闪付2.0短信支付提交结果处理
     */
    private class PaymentObserver implements NetworkObserver<NetResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdate(NetResponse netResponse) {
            if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13690, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Dismissed before any check, so the spinner goes away even when the screen is gone,
            // the response is null or it carries an error. Those cases then return with no
            // message.
            ProgressView.getInstance().dismissProgress();
            boolean actInvalid = ActivityStateUtils.isActivityInvalid(getActivity(), SingleClickPaySmsFragment.this);
            if (actInvalid || null == netResponse || null != netResponse.getError()) {
                return;
            }
            SingleClickPaymentResponse body = (SingleClickPaymentResponse) netResponse.getBody();
            //请求成功
            if ("0000".equals(netResponse.getCode())) {
                String paySuccessUrl = body.getPaySuccessUrl();
                //一期购时记录支付成功跳转地址
                if (isPreEbuy && !TextUtils.isEmpty(paySuccessUrl)) {
                    SNPay.getInstance().setPaySuccessUrl(paySuccessUrl);
                }
                // payResultScene picks the outcome. "1" ends with SUCCESS, showing a toast for
                // 3000 ms first when success info is present. "3" shows the fail dialog built from
                // the cycle pay fail info, or exits with ABORT when that info is missing. An empty
                // or other value leaves the screen as it is.
                String payResultScene = body.getPayResultScene();
                SingleClickPayResult singleClickPayResult = body.getSingleClickPayResult();
                if (!TextUtils.isEmpty(payResultScene)) {
                    if ("1".equals(payResultScene)) {
                        // 1-支付成功
                        if (singleClickPayResult == null) {
                            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                        } else {
                            // A result without success info exits at once, the same as a null
                            // result.
                            SingleClickPaySuccessInfo paySuccessInfo = singleClickPayResult.getPaySuccessInfo();
                            if (paySuccessInfo != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("money", paySuccessInfo.getPromotionDesc());
                                bundle.putString("channel", paySuccessInfo.getFinalPayChannel());
                                // The toast gets 3000L, and the SDK exit happens only in its
                                // timeEnd callback.
                                SingleClickPayToastDialog.show(getFragmentManager(), bundle, 3000L, new SingleClickPayToastDialog.TimeEndListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void timeEnd() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13691, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                                    }
                                });
                            } else {
                                SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                            }
                        }
                    } else if ("3".equals(payResultScene)) {
                        if (singleClickPayResult != null && singleClickPayResult.getCyclePayFailInfo() != null) {
                            SingleClickErrDialogUtils.showSingleClickPayFail(getFragmentManager(), singleClickPayResult.getCyclePayFailInfo());
                        } else {
                            SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                        }
                    }
                }
            } else {
                // Any code other than "0000" goes, with its message, to
                // CashierSingleClickPayErrorHandler.handleSmsError.
                String code = netResponse.getCode();
                String message = netResponse.getMessage();
                new CashierSingleClickPayErrorHandler(getActivity()).handleSmsError(getFragmentManager(), code, message);
            }

        }

    }
}
