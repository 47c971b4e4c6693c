/*
 * Collects the payment password in a sheet and sends the single-click payment request once all
 * digits are entered. onCreate builds the data helper, payment observer and safe keyboard popup
 * and passes the arguments to prepareData. onCreateView then finds the views, wires the keyboard,
 * title bar and completion listener, and leaves the sheet enabled. A completed entry locks the
 * sheet (unAbleView), optionally encrypts the password, and sends it. A failed request unlocks it
 * again (enableView) and hands typed errors to CashierSingleClickPayErrorHandler. The title bar
 * can exit the SDK or start password recovery.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfigManager;
import com.mivaro.mobile.paysdk.kernel.password.request.FindPwdAction;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.PasswordFindUtils;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.PayNewSafeKeyboard;
import com.mivaro.mobile.paysdk.kernel.view.safekeyboard.SafeKeyboardPopWindow2;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.SingleClickPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay.base.SingleClickPayHandlerFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.CashierSingleClickPayErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayLoadingView;
import com.mivaro.mobile.paysdk.pay.common.view.SheetPayTitleBar;
import com.mivaro.mobile.paysdk.pay.fastpay.net.FastPayDataHelper;

/**
 * 类说明：一键支付免确认页面
 */
public class SingleClickPaySimpleFragment extends SingleClickPayHandlerFragment {
    private View rootView;//根view

    private EditText passwordEditText;//输入框
    private SecurityPasswordEditText securityPasswordEditText;//密码输入组件
    private SheetPayTitleBar titleBar;//标题栏
    private SheetPayLoadingView loadingView;//loading组件

    private SafeKeyboardPopWindow2 safeKeyboardPopWindow;//安全键盘

    /**
     * Starts true. unAbleView clears it while a request is in flight so that interceptBackPressed
     * blocks back, and enableView sets it again.
     */
    private boolean isBackAble = true;//是否可以返回

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.payNetDataHelperBuilder = new FastPayDataHelper<>();
        mPaymentObserver = new PaymentObserver();
        // Created against baseSheetActivity before any view exists; it is attached to the edit
        // text later, in formatView.
        safeKeyboardPopWindow = new SafeKeyboardPopWindow2(baseSheetActivity);
        prepareData(getArguments());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sheet_pay_simple_fragment, null);
        interceptViewClickListener(rootView);
        initPwdCommonView(rootView);

        // initView has to run before enableView, which uses loadingView and titleBar without null
        // checks.
        initView();
        enableView();
        return rootView;
    }


    /**
     * 初始化view
     */
    private void initView() {
        titleBar = getView(rootView, R.id.sheet_pay_simple_titlebar);
        securityPasswordEditText = getView(rootView, R.id.sheet_pay_simple_edit);
        loadingView = getView(rootView, R.id.sheet_pay_simple_loading);
        // The keyboard is attached to the inner EditText of the password widget, not to the widget
        // itself.
        passwordEditText = securityPasswordEditText.getEditText();

        formatView();
        showSimple();
    }

    /**
     * 初始化view参数
     */
    private void formatView() {
        titleBar.initTitleBar(R.string.paysdk2_pay_title_hint, R.drawable.paysdk2_close, R.string.paysdk_forget_pwd);
        safeKeyboardPopWindow.attach(passwordEditText);
        safeKeyboardPopWindow.setMaxLength(7);
        safeKeyboardPopWindow.setOnDeleteClickListener(new PayNewSafeKeyboard.OnDeleteClickListener() {
            @Override
            public void OnDeleteClicked() {
                // The delete key calls clear() on the whole password widget.
                securityPasswordEditText.clear();
            }
        });
    }

    private void showSimple() {
        titleBar.setTitleBarInterface(new SheetPayTitleBar.TitleBarInterface() {
            @Override
            public void onTitleBarClickListener(int position) {
                // Position 0 exits the SDK and position 1 starts password recovery; any other
                // position is ignored.
                switch (position) {
                    case 0:
                        // Clears the stored session id, if one is set, before exiting with ABORT.
                        if (!TextUtils.isEmpty(SessionManager.getSessionId())) {
                            SessionManager.setSessionId(null);
                        }
                        SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                        break;
                    case 1:
                        findPwd();
                        break;
                    default:
                        break;
                }
            }
        });

        securityPasswordEditText.setOnNumCompletedListener(new SecurityPasswordEditText.OnNumCompletedListener() {
            @Override
            public void onNumCompleted(String password) {
                // With no network, the entry is neither sent nor reset and the sheet stays
                // enabled.
                if (!FunctionUtils.isNetConnect()) {
                    ToastUtil2.show(ResUtil.getString(R.string.paysdk_net_noconnection));
                    return;
                }
                // Hides the keyboard, disables it and the title bar, and shows loading before the
                // request is sent.
                unAbleView();
                // When encryption is on, the password is hashed with MD5 if
                // EncryptConfig.encryptType is "MD5" and is otherwise passed through
                // getEncryPwdStr; when encryption is off it is sent as typed.
                if (KernelConfigManager.getInstance().isPwdEncrypted() ) {
                    if("MD5".equals(EncryptConfig.encryptType)) {
                        password = FunctionUtils.getMD5Str(password);
                    } else {
                        password = FunctionUtils.getEncryPwdStr(password);
                    }
                }
                setPwdParam(password, "1");
                sendPayRequest();
            }
        });
    }

    /**
     * 找回密码
     */
    private void findPwd() {
        // The typed digits are cleared before recovery starts, so the password has to be entered
        // again afterwards.
        securityPasswordEditText.reset();

        FindPwdAction action = new FindPwdAction();
        action.start(baseSheetActivity, new PasswordFindUtils.SdkResultCallback() {
            @Override
            public void callBack(KernelConfig.SDKResult result) {
                switch (result) {
                    case SUCCESS:
                        //找回密码成功
                        ((SingleClickPayEnteryActivity) baseSheetActivity).findPwdSuccess();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 可操作
     */
    private void enableView() {
        // Used both at view creation and after a failed request: it hides loading, re-enables the
        // title bar and keyboard, and resets the entry for a fresh password.
        isBackAble = true;
        loadingView.setVisibility(View.GONE);
        titleBar.setTitleBarClickStatus(true);
        if (null != safeKeyboardPopWindow) {
            safeKeyboardPopWindow.setEnable(true);
        }
        if (null != securityPasswordEditText) {
            securityPasswordEditText.reset();
        }
    }

    private void unAbleView() {
        titleBar.setTitleBarClickStatus(false);
        loadingView.setVisibility(View.VISIBLE);
        isBackAble = false;
        if (null != safeKeyboardPopWindow) {
            safeKeyboardPopWindow.setEnable(false);
            // The keyboard is dismissed as well as disabled; the error dialog's left button in
            // handlerError shows it again.
            safeKeyboardPopWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != safeKeyboardPopWindow)
            safeKeyboardPopWindow.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInitShowKeyBoard is cleared after the first show, so the keyboard opens by itself only
        // once, and later resumes after onPause dismissed it leave it closed.
        if (null != safeKeyboardPopWindow && isInitShowKeyBoard) {
            isInitShowKeyBoard = false;
            safeKeyboardPopWindow.show();
        }

    }

    @Override
    public boolean interceptBackPressed() {
        return !isBackAble;
    }

    @Override
    public void onErrorResponse(String strErrorType, String strErrorMsg) {
        super.onErrorResponse(strErrorType, strErrorMsg);
        // Re-enabled before any error handling, so the input resets even when the error type is
        // empty and nothing else is shown.
        enableView();
        if(!strErrorType.equals("")){
            handlerError(strErrorType, strErrorMsg);
        }
    }

    private void handlerError(String strErrorType, String strErrorMsg) {
        CashierSingleClickPayErrorHandler errorHandler = new CashierSingleClickPayErrorHandler(baseSheetActivity, cashierPrepaResponseInfoBean);
        errorHandler.setHandlerInterface(new CashierSingleClickPayErrorHandler.SingleClickPayErrorHandlerInterface() {
            @Override
            public void onLeftListener() {
                // The keyboard was dismissed in unAbleView, so the dialog's left button reopens it
                // for another attempt.
                if(null!=safeKeyboardPopWindow){
                    safeKeyboardPopWindow.show();
                }
            }
        });
        errorHandler.handleSingleClickPayError(getFragmentManager(), ifaaMessage, strErrorType, strErrorMsg);
    }

}
