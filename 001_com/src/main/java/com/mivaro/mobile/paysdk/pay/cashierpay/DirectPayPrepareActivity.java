/*
 * Prepares a payment session and hands it to the right payment screen. initData sends the first
 * prepare request through the front-cashier helper. Its response goes through PrepareCashier to
 * onUpdateAction, which may exit the SDK, show a DirectPayFragment, open DirectPayEnteryActivity,
 * start a fast-pay guide, or switch to the common cashier. The switch to the common cashier
 * happens in initCommonPay: it swaps in the channel helper and CommonPrepareCashier, whose
 * response ends in NewPayEnteryActivity. Every send shares the inherited paramBundle plus the
 * helper, observer, moduleName, startTime and showUrl fields, so whichever init method ran last
 * decides where the next response goes.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.FingerPrintUtils;
import com.mivaro.mobile.paysdk.kernel.utils.ResetPayPwdUtils;
import com.mivaro.mobile.paysdk.kernel.utils.net.ErrorMessage;
import com.mivaro.mobile.paysdk.kernel.utils.net.NeedLogonError;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.CashierApplication;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.PreSingleClickPayInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayNewLeadInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySecurity;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkFrontCashierNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.DirectPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.NewPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.directPay.DirectPayFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.PaySdkPrepareErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.SdkPreferenceUtil;
import com.mivaro.mobile.paysdk.pay.fastpay.FastPayGuideManager;

public class DirectPayPrepareActivity extends PaySdkPrepareActivity {
    /**
     * Patch hook read by every PatchProxy.proxy guard in this class: when a patch claims a method,
     * isSupported is true and the original body is skipped, with the patch's result returned for
     * non-void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Front-cashier helper, set by initData and initPreFastPay; it is used for sending only while
     * mPrepareCommonNetDataHelperBuilder is still null, and onDestroy cancels its pending
     * requests.
     */
    private SdkFrontCashierNetHelper<CashierResponseInfoBean> mPrepareNetDataHelperBuilder;
    /**
     * Channel helper, set only by initCommonPay; once it is non-null, every send path in this
     * class picks it over the front-cashier helper.
     */
    private SdkNetDataHelperBuilder<CashierResponseInfoBean> mPrepareCommonNetDataHelperBuilder;
    /**
     * Value returned by the most recent send call; the error listener uses it as the url tag for
     * ErrorTracker records and uploads.
     */
    private String showUrl;
    /**
     * Label under which ErrorTracker records start, load time and errors; each request starter
     * overwrites it, so records are filed under the request most recently started.
     */
    private String moduleName;
    /**
     * Set just before each send and subtracted in onUpdateAction; for example, a send at 1000 ms
     * and a response at 1350 ms record a load time of 350.
     */
    private long startTime = 0;
    /**
     * Observer handed to the helper on each send; swapping it between PrepareCashier and
     * CommonPrepareCashier makes the same send code deliver to onUpdateAction or
     * onCommonUpdateAction.
     */
    private NetworkObserver<NetResponse> mPrepareCashier;
    /**
     * Data from the latest front-cashier response; pwdTransaction and switchActivity read it, so
     * they must only run after onUpdateAction has assigned it.
     */
    CashierResponseInfoBean cashierResponse;

    /**
     * Branches are tried in order and the first match wins, so an earlier branch (new single-click
     * flow, failed fast-pay, scene "1") takes precedence over signing and password routing.
     */
    private void onUpdateAction(NetResponse netResponse) {
        if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13446, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response ends the SDK with ERROR before any load time is recorded.
        if (netResponse == null) {
            SNPay.getInstance().setPayErrorMsg("系统繁忙，请稍后再试");
            SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            return;
        }
        // Load time is recorded for every non-null response, whatever its response code.
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        ErrorTracker.recordLoadTime(moduleName, time);
        // Only code "0000" reads the data; any other code is passed to PaySdkPrepareErrorHandler.
        if ("0000".equals(netResponse.getResponseCode())) {
            cashierResponse = (CashierResponseInfoBean) netResponse.getData();
            // The inherited check returns true when it has taken over handling, in which case
            // nothing else runs.
            if (checkChangePwdInfo(cashierResponse)) {
                return;
            }
            // The reset-password flag is stored before any branch hands off, so every later screen
            // sees it.
            ResetPayPwdUtils.setShowResetPayPwd(cashierResponse.isShowResetPayPwd());
            // True means the inherited new single-click check has started its own flow, so this
            // method stops here.
            if (executeNewSingleClickPay(cashierResponse)) {
                // 新预开通
                return;
            } else if (cashierResponse.isSingleClickPayFail()) {
                // 快捷支付开通失败 从新请求收银台
                initCommonPay();
            } else if (cashierResponse.getSingleClickPayScene() != null && "1".equals(cashierResponse.getSingleClickPayScene())) {
                // Scene "1" ends the SDK with SUCCESS and shows no payment screen; the success URL
                // and pay order id are copied to SNPay only when present.
                if (!TextUtils.isEmpty(cashierResponse.getPaySuccessUrl())) {
                    SNPay.getInstance().setPaySuccessUrl(cashierResponse.getPaySuccessUrl());
                }
                if (cashierResponse.getOrderInfo() != null) {
                    SNPay.getInstance().setPayOrderId(cashierResponse.getOrderInfo().getPayOrderId());
                }
                SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                return;
            } else if (needSign(cashierResponse)) {
                // Signing is needed, so routing continues with isSign true.
                pwdTransaction(true);
            } else {
                // A pre-single-click result of "0" opens the fast-pay guide; any other value, or
                // no result object, goes to password routing without signing.
                if (cashierResponse.getPreSingleClickPayResult() != null && "0".equals(cashierResponse.getPreSingleClickPayResult().getPreSingleClickPay())) {
                    // 快捷支付开通
                    toFastPayGuide(cashierResponse.getPreSingleClickPayResult());
                } else {
                    pwdTransaction(false);
                }
            }
        } else {
            // Non-"0000" codes are left to the shared prepare error handler.
            new PaySdkPrepareErrorHandler(this).handlePrepareError(netResponse);
        }
    }

    /**
     * 小额免密小额签约
     */
    private boolean needSign(CashierResponseInfoBean cashierBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cashierBean}, this, changeQuickRedirect, false, 13449, new Class[]{CashierResponseInfoBean.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True only for a non-empty flag other than "1": null or "" gives false, "1" gives false,
        // "2" gives true.
        return !TextUtils.isEmpty(cashierBean.getSignTypeFlag()) && !"1".equals(cashierBean.getSignTypeFlag());
    }

    /**
     * 根据简密和指纹状态选择支付页面
     *
     * @param isSign 是否需要去签约
     */
    void pwdTransaction(boolean isSign) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13450, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        String simplePass = cashierResponse.getSimplePass();
        // simplePass "3" or "4" keeps the user in this activity with a DirectPayFragment in
        // non-fingerprint mode; the bundle keys must match what the fragment reads.
        if (!TextUtils.isEmpty(simplePass) && (simplePass.equals("3") || simplePass.equals("4"))) {
            DirectPayFragment directPayFragment = new DirectPayFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("cashierPrepaResponseInfoBean", cashierResponse);
            arguments.putBoolean("isFingerprint", false);
            arguments.putBoolean("isSecSign", isSign);
            directPayFragment.setArguments(arguments);
            addFragment(directPayFragment, DirectPayFragment.class.getSimpleName(), true);
        } else if (cashierResponse.isFingerprint()) {
            // Fingerprint mode needs both state 2 from FingerPrintUtils for this token and a
            // non-empty IFAA server response; otherwise it falls through to the else branch.
            int i = FingerPrintUtils.getFingerprintState(1, cashierResponse.getFingerPrintToken());
            if (i == 2 && !TextUtils.isEmpty(cashierResponse.getIfaaServerResponse())) {
                // 设备和服务端均支持调用指纹或faceId功能
                DirectPayFragment directPayFragment = new DirectPayFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("cashierPrepaResponseInfoBean", cashierResponse);
                arguments.putBoolean("isFingerprint", true);
                arguments.putBoolean("isSecSign", isSign);
                directPayFragment.setArguments(arguments);
                addFragment(directPayFragment, DirectPayFragment.class.getSimpleName(), true);
            } else {
                // In any other state, the token from this response is reset and the user goes to
                // the direct-pay entry activity instead.
                FingerPrintUtils.resetFingerprintToken(cashierResponse.getFingerPrintToken());
                switchActivity(isSign);
            }
        } else {
            // With no matching simplePass and no fingerprint flag, the entry activity is used
            // directly.
            switchActivity(isSign);
        }
    }

    /**
     * direct pay
     */
    private void switchActivity(boolean isSign) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSign ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13451, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bean travels under "cashierBean", not the fragment's "cashierPrepaResponseInfoBean"
        // key; finish removes this prepare screen once the entry activity starts.
        Intent intent = new Intent(this, DirectPayEnteryActivity.class);
        intent.putExtra("cashierBean", cashierResponse);
        intent.putExtra("isSecSign", isSign);
        startActivity(intent);
        finish();
    }

    /**
     * common pay
     */
    private void switchCommonActivity(CashierResponseInfoBean cashierResponseInfoBean) {
        if (PatchProxy.proxy(new Object[]{cashierResponseInfoBean}, this, changeQuickRedirect, false, 13452, new Class[]{CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike switchActivity, this method does not finish; onCommonUpdateAction calls finish
        // right after it.
        Intent intent = new Intent(this, NewPayEnteryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("cashierBean", cashierResponseInfoBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到快捷支付开通页面
     */
    private void toFastPayGuide(PreSingleClickPayInfo preSingleClickPayInfo) {
        if (PatchProxy.proxy(new Object[]{preSingleClickPayInfo}, this, changeQuickRedirect, false, 13453, new Class[]{PreSingleClickPayInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The detail link, user agreement and result path all come from the pre-single-click
        // result; only the callback's ABORT result triggers anything here.
        FastPayGuideManager.getInstance().openPreSingleClickPayGuide(this, preSingleClickPayInfo.getSingleClickPayDetailLink(), preSingleClickPayInfo.getSingleClickPayUserAgreement(), preSingleClickPayInfo.getResultPath(), new FastPayGuideManager.FastPayGuideCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOpenCallBack(KernelConfig.SDKResult result, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{result, bundle}, this, changeQuickRedirect, false, 13463, new Class[]{KernelConfig.SDKResult.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (result) {
                    case ABORT:
                        //预开通中断，需要重启
                        initPreFastPay(bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initPreFastPay(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13454, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resets the helper and observer so the reply returns to onUpdateAction and goes through
        // the full branching again.
        moduleName = "预开通重启收银台";
        ErrorTracker.recordModuleStart(moduleName);
        this.mPrepareNetDataHelperBuilder = new SdkFrontCashierNetHelper<CashierResponseInfoBean>();
        this.mPrepareCashier = new PrepareCashier();
        // Overwrites any "2" set by initData; if the guide bundle has no such key,
        // Bundle.getString yields null and null is stored.
        paramBundle.putString("preSingleClickPay", bundle.getString("preSingleClickPay"));
        sendNetReq();
    }

    private void initCommonPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        moduleName = "渲染收银台";
        ErrorTracker.recordModuleStart(moduleName);
        // Once this is set, sendNetReq, onReqPermissionPassed and the permission listener all send
        // through the channel helper with CommonPrepareCashier.
        this.mPrepareCommonNetDataHelperBuilder = new SdkChannelNetHelper<CashierResponseInfoBean>();
        this.mPrepareCashier = new CommonPrepareCashier();
        sendNetReq();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13457, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pending requests queued through the front-cashier helper are cancelled before the parent
        // teardown.
        if (mPrepareNetDataHelperBuilder != null) {
            mPrepareNetDataHelperBuilder.cancelPendingRequests();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The helper and observer are set before sendNetReq, which reads both.
        moduleName = "渲染车三支付收银台";
        this.mPrepareNetDataHelperBuilder = new SdkFrontCashierNetHelper<CashierResponseInfoBean>();
        this.mPrepareCashier = new PrepareCashier();
        // 预开通开关
        if (SdkPreferenceUtil.getBoolean(CashierApplication.getInstance(), "preFastPaySwitch", false)) {
            paramBundle.putString("preSingleClickPay", "2");
        }
        sendNetReq();
    }

    /**
     * The override neither calls super nor finishes, so the back key does nothing while this
     * screen is shown.
     */
    @Override
    public void onBackPressed() {
        // 当前页限制返回
    }

    private void sendNetReq() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If isPermissionPassed returns true, the request goes out at once; otherwise the listener
        // sends the same request when onCustomAgree is called.
        if (isPermissionPassed(new OnCustomPermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCustomAgree() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13465, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each send path restarts the timer just before sending, so a permission wait is
                // not counted as load time.
                startTime = System.currentTimeMillis();
                // The same helper choice as the direct path below, so an agreed permission and an
                // immediate send behave identically.
                if (mPrepareCommonNetDataHelperBuilder != null) {
                    showUrl = mPrepareCommonNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
                } else {
                    showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
                }
            }
        })) {
            startTime = System.currentTimeMillis();
            if (mPrepareCommonNetDataHelperBuilder != null) {
                showUrl = mPrepareCommonNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            } else {
                showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        }
    }

    /**
     * Handles transport-level failures for every prepare request; each one is recorded under the
     * current moduleName and showUrl, and then the SDK exits.
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onErrorResponse(VolleyError error) {
            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 13462, new Class[]{VolleyError.class}, Void.TYPE).isSupported) {
                return;
            }
            NetworkResponse response = error.networkResponse;
            // The HTTP status code is recorded only when Volley supplied a network response.
            if (response != null) {
                ErrorTracker.recordError(moduleName, showUrl, error.getClass().getSimpleName(), response.statusCode + " $ " + error.getMessage());
            } else {
                ErrorTracker.recordError(moduleName, showUrl, error.getClass().getSimpleName(), " $ " + error.getMessage());
            }
            // Server, auth and timeout errors get the same handling as the fallback branch:
            // upload, store the message, exit with FAILURE.
            if (error instanceof ServerError || error instanceof AuthFailureError || error instanceof TimeoutError) {
                FunctionUtils.uploadSysNetErr(showUrl, error);
                SNPay.getInstance().setPayErrorMsg(ErrorMessage.getMessage(error));
                SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
            } else if (error instanceof NeedLogonError) {
                // A logon error exits with NEEDLOGON without uploading or setting an error
                // message.
                SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            } else {
                FunctionUtils.uploadSysNetErr(showUrl, error);
                SNPay.getInstance().setPayErrorMsg(ErrorMessage.getMessage(error));
                SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
            }
        }
    };

    private class PrepareCashier implements NetworkObserver<NetResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdate(NetResponse netResponse) {
            if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13467, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Responses that arrive while the activity is finishing are dropped without exiting
            // the SDK.
            if (!ActivityStateUtils.isActivityFinishing(DirectPayPrepareActivity.this)) {
                onUpdateAction(netResponse);
            }
        }
    }

    private class CommonPrepareCashier implements NetworkObserver<NetResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onUpdate(NetResponse netResponse) {
            if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13466, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Applies the same finishing guard for responses from the common cashier.
            if (!ActivityStateUtils.isActivityFinishing(DirectPayPrepareActivity.this)) {
                onCommonUpdateAction(netResponse);
            }
        }
    }

    private void onCommonUpdateAction(NetResponse netResponse) {
        if (PatchProxy.proxy(new Object[]{netResponse}, this, changeQuickRedirect, false, 13447, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same null and response-code handling as onUpdateAction, except that no load
        // time is recorded.
        if (netResponse == null) {
            SNPay.getInstance().setPayErrorMsg("系统繁忙，请稍后再试");
            SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            return;
        }
        if ("0000".equals(netResponse.getResponseCode())) {
            CashierResponseInfoBean cashierResponseInfoBean = (CashierResponseInfoBean) netResponse.getData();
            if (checkChangePwdInfo(cashierResponseInfoBean)) {
                return;
            }
            // The merchant number and reset flag are stored before the common entry activity
            // starts.
            saveMerchantNo(cashierResponseInfoBean);
            ResetPayPwdUtils.setShowResetPayPwd(cashierResponseInfoBean.isShowResetPayPwd());
            switchCommonActivity(cashierResponseInfoBean);
            // Removes this prepare screen after NewPayEnteryActivity has been started.
            finish();
        } else {
            new PaySdkPrepareErrorHandler(this).handlePrepareError(netResponse);
        }
    }

    private void saveMerchantNo(CashierResponseInfoBean cashierResponseBean) {
        if (PatchProxy.proxy(new Object[]{cashierResponseBean}, this, changeQuickRedirect, false, 13460, new Class[]{CashierResponseInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // SessionManager is updated only when the order info carries a non-empty merchant number.
        if (cashierResponseBean.getOrderInfo() != null && !TextUtils.isEmpty(cashierResponseBean.getOrderInfo().getMerchantNo())) {
            SessionManager.setMerchantNo(cashierResponseBean.getOrderInfo().getMerchantNo());
        }
    }

    @Override
    public void sendCurrentNetReq() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Re-sends with whichever helper, observer and paramBundle are current, so after
        // initCommonPay this repeats the common-cashier request.
        sendNetReq();
    }

    @Override
    public void onReqPermissionPassed(boolean isPassedPermissions) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPassedPermissions ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13459, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // When permission has passed, the request is sent directly without another
        // isPermissionPassed check; otherwise sendNetReq runs that check again.
        if (isPassedPermissions) {
            startTime = System.currentTimeMillis();
            if (mPrepareCommonNetDataHelperBuilder != null) {
                showUrl = mPrepareCommonNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            } else {
                showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        } else {
            sendNetReq();
        }
    }

    @Override
    public void toNewFastPayGuide(SingleClickPaySecurity securityInfo, SingleClickPayNewLeadInfo newLeadInfo) {
        if (PatchProxy.proxy(new Object[]{securityInfo, newLeadInfo}, this, changeQuickRedirect, false, 13456, new Class[]{SingleClickPaySecurity.class, SingleClickPayNewLeadInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // On ABORT the new single-click guide falls back to the common cashier request; other
        // results are ignored here.
        FastPayGuideManager.getInstance().openNewSingleClickPayGuide(this, securityInfo, newLeadInfo, new FastPayGuideManager.FastPayGuideCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOpenCallBack(KernelConfig.SDKResult resultCode, Bundle bundle) {
                if (PatchProxy.proxy(new Object[]{resultCode, bundle}, this, changeQuickRedirect, false, 13464, new Class[]{KernelConfig.SDKResult.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (resultCode) {
                    case ABORT:
                        initCommonPay();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
