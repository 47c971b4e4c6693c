/*
 * Drives the password step of a credit-card payment sheet in simple mode. The user types a numeric
 * password on a custom safe keyboard, and a completed entry becomes a will-pay request. onCreate
 * takes the shared response bean from SNPay and prepares the keyboard popup, the credit net helper
 * and the result observer, and onCreateView inflates the layout and wires the title bar and
 * password field. On completion the back key and title bar are locked and the password is posted
 * to delayHandler, which shows the loading view, hides the keyboard, stores the getMD5Str result
 * in pwd and calls sendWillPayRequest with the order id, pay mode key and getSimplePass value from
 * the bean. enableView undoes the lock on resume and on an error response, and non-empty error
 * codes go on to CashierNewPayErrorHandler.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.creditPay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay.CashierCreditResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkCreditNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayHandlerFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.CashierNewPayErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ToastUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.safekeyboard.NewPaySafeKeyboardPopWindow;
import com.mivaro.mobile.paysdk.pay.common.utils.safekeyboard.PayNewSafeKeyboard;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.common.view.SecurityPasswordEditText;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayLoadingView;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;
import com.mivaro.mobile.paysdk.pay.password.helper.ForgetPasswordHelper;

/**
 * 信用卡收银台简单模式
 */

public class CreditSimpleFragment extends NewPayHandlerFragment {

    private View rootView;
    private SheetPayTitleBar titleBar;
    private SecurityPasswordEditText securityPasswordEditText;
    private EditText passwordEditText;
    private SheetPayLoadingView loadingView;

    private NewPaySafeKeyboardPopWindow safeKeyboardPopWindow;
    private CashierCreditResponseInfoBean cashierPrepaResponseInfoBean;

    /**
     * Set to false once a password is submitted and back to true in enableView;
     * interceptBackPressed returns its negation, so the back key is swallowed while a request is
     * pending.
     */
    private boolean isBackAble = true;//是否可以点击返回

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because formatView, which runs from onCreateView, binds it to the
        // password field straight away.
        safeKeyboardPopWindow = new NewPaySafeKeyboardPopWindow(baseSheetActivity);
        // Read once here; the same bean supplies the order data for the request, the
        // forget-password flow and the error handler.
        cashierPrepaResponseInfoBean = SNPay.getInstance().getWillResponseInfoBean();
        /**
         * 初始化网络请求需要的helper和网络返回结果的观察者
         */
        willPayNetDataHelperBuilder = new SdkCreditNetHelper<CashierCreditResponseInfoBean>();
        // Both exist before any password can be submitted, since a request is only sent from
        // delayHandler after input completes.
        willPaymentObserver = new NewPayHandlerFragment.WillPaymentObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container plays no part in the root view's layout
        // parameters.
        rootView = inflater.inflate(R.layout.sheet_pay_simple_fragment,null);
        interceptViewClickListener(rootView);
        initView();
        return rootView;
    }

    private void initView(){
        titleBar = (SheetPayTitleBar) getView(rootView,R.id.sheet_pay_simple_titlebar);
        securityPasswordEditText = (SecurityPasswordEditText) getView(rootView,R.id.sheet_pay_simple_edit);
        loadingView = (SheetPayLoadingView) getView(rootView,R.id.sheet_pay_simple_loading);

        // The inner EditText is what the keyboard popup writes into, so it is fetched before
        // formatView binds the popup to it.
        passwordEditText = securityPasswordEditText.getSecurityEdit();
        formatView();
        showSimple();
    }

    private void formatView(){

        titleBar.initTitleBar(R.string.paysdk2_pay_title_hint, R.drawable.paysdk2_close, R.string.paysdk_forget_pwd);
        /**
         *注册pop
         */

        safeKeyboardPopWindow.setBindedEditText(passwordEditText);
        // The keyboard is shown as soon as the view is built, so input can start without a tap on
        // the field.
        safeKeyboardPopWindow.showPop();
        safeKeyboardPopWindow.initNewSafeKeyboardType(3);
        // A delete on the custom keyboard goes through delTextValue on the security field rather
        // than editing the inner EditText directly.
        safeKeyboardPopWindow.setOnDeleteClickedListener(new PayNewSafeKeyboard.OnDeleteClickedListener() {
            @Override
            public void OnDeleteClicked() {
                securityPasswordEditText.delTextValue();
            }
        });

    }


    private void showSimple(){
        titleBar.setTitleBarInterface(new SheetPayTitleBar.TitleBarInterface() {
                    @Override
                    public void onTitleBarClickListener(int flag) {
                        // Flag 0 leaves the SDK with an ABORT result, flag 1 starts the
                        // forget-password flow, and any other flag is ignored.
                        switch (flag) {
                            case 0:
                                SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                                break;
                            case 1:
                                findPwd();
                                break;
                        }
                    }
                }

        );

        securityPasswordEditText.setSecurityEditCompleListener(new SecurityPasswordEditText.SecurityEditCompleListener() {
                                    @Override
                                    public void onNumCompleted(String psw) {
                                        // Without a network only a toast is shown; nothing is
                                        // locked and the entered digits stay in the field.
                                        if (!FunctionUtils.isNetConnect()) {
                                            ToastUtil.showMessage(ResUtil.getString(R.string.paysdk_net_noconnection));
                                        } else {
                                            titleBar.setTitleBarClickStatus(false);


                                            isBackAble = false;
                                            // The raw password travels in msg.obj to delayHandler
                                            // 200 ms later; back and title clicks stay disabled
                                            // until enableView runs.
                                            delayHandler.sendMessageDelayed(delayHandler.obtainMessage(0, psw), 200);
                                        }
                                    }
                                }
        );


    }

    private void findPwd() {
        // The partly typed password is cleared before the forget-password flow starts; the
        // progress dialog opened here is not closed in this class.
        securityPasswordEditText.clearSecurityEdit();
        ProgressView.getInstance().showDilaogProgressView(baseSheetActivity, null);
        ForgetPasswordHelper forgetPasswordHelper = new ForgetPasswordHelper();
        forgetPasswordHelper.start(baseSheetActivity, cashierPrepaResponseInfoBean);
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; its only messages come from the completion listener in showSimple.
     */
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadingView.setVisibility(View.VISIBLE);
            if(safeKeyboardPopWindow != null){
                // Turning pop show off keeps the keyboard from coming back while the loading view
                // is up; enableView turns it on again.
                safeKeyboardPopWindow.setEnablePopShow(false);
                safeKeyboardPopWindow.dismiss();
            }
            // Only the getMD5Str result is kept, in the inherited pwd field; the raw text in
            // msg.obj is not stored anywhere here.
            pwd = FunctionUtils.getMD5Str((String) msg.obj);

            sendWillPayRequest(cashierPrepaResponseInfoBean.getOrderInfo().getPayOrderId(),cashierPrepaResponseInfoBean.getPayModeKey(),cashierPrepaResponseInfoBean.getSimplePass());

        }
    };



    /**
     * Reverses every lock set by the completion listener and delayHandler, and clears the field so
     * the next attempt starts empty; called from onResume and onErrorResponse.
     */
    private void enableView() {

        isBackAble = true;
        loadingView.setVisibility(View.GONE);
        titleBar.setTitleBarClickStatus(true);
        if(safeKeyboardPopWindow != null){
            safeKeyboardPopWindow.setEnablePopShow(true);
        }

        if (securityPasswordEditText != null) {
            securityPasswordEditText.clearSecurityEdit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(safeKeyboardPopWindow != null){
            safeKeyboardPopWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because enableView runs on every resume, coming back to this screen, for example after
        // the forget-password flow, shows an empty, unlocked field.
        enableView();
    }

    @Override
    public boolean interceptBackPressed() {
        return !isBackAble;
    }


    @Override
    protected void onErrorResponse(String errorCode, String errorMsg) {
        super.onErrorResponse(errorCode, errorMsg);
        enableView();
        // An empty error code only unlocks the view, while a non-empty one also goes to the error
        // handler; errorCode must not be null, since equals is called on it.
        if(!errorCode.equals("")){
            handlerError(errorCode,errorMsg);
        }
    }

    private void handlerError(String errorCode, String errorMsg) {
        // A new handler is built for each error, and its left-button callback only clears the
        // typed password.
        CashierNewPayErrorHandler errorHandler = new CashierNewPayErrorHandler(this,baseSheetActivity,cashierPrepaResponseInfoBean);
        errorHandler.setHandlerInterface(new CashierNewPayErrorHandler.PayErrorHandlerInterface() {
            @Override
            public void onLeftListener() {
                securityPasswordEditText.clearSecurityEdit();
            }
        });
        errorHandler.handleWillPayError(errorCode,errorMsg);

    }
}
