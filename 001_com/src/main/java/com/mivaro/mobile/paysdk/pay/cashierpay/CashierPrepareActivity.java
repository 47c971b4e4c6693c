/*
 * Sends the cashier render request and routes the user to the next payment screen based on the
 * reply. initData picks one request helper (external or channel) and calls sendNetReq. The reply
 * reaches PrepareCashier and then onUpdateAction, which either exits the SDK, opens a fast-pay
 * success page or guide, or moves on to the main cashier or the activation flow. Network failures
 * go to errorListener, which records them and exits. When a fast-pay guide reports ABORT, the
 * request is sent again through initNoFastPay or initPreFastPay. moduleName, startTime and showUrl
 * are shared by every send and by the listeners.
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
import com.mivaro.mobile.paysdk.kernel.SessionManager;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.ErrorTracker;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.ResetPayPwdUtils;
import com.mivaro.mobile.paysdk.kernel.utils.net.ErrorMessage;
import com.mivaro.mobile.paysdk.kernel.utils.net.NeedLogonError;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.AccountInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.NoCardResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.PreSingleClickPayInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.SingleClickPayInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayNewLeadInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySecurity;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkExternalPrepareNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.cashierpay.newActivity.NewPayEnteryActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.service.PayAddCardManager;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.PaySdkPrepareErrorHandler;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.fastpay.FastPayGuideManager;
import com.mivaro.mobile.paysdk.pay.fastpay.net.NoFastPayNetHelper;
import com.mivaro.mobile.paysdk.pay.password.h5.H5PageHelper;
import com.mivaro.mobile.paysdk.pay.qpayfirst.QPayFirstActivity;

/**
 * 收银台渲染
 */
public class CashierPrepareActivity extends PaySdkPrepareActivity {

    // 业务来源（版块名），便于查找日志
    private String moduleName;
    /**
     * Holds the value returned by the most recent send call. errorListener uses it when it records
     * and uploads a failure, so each send path must assign it.
     */
    private String showUrl;

    // 请求的时间，执行相关逻辑
    private long startTime = 0;
    /**
     * Set by sendAddCardReq just before the activation request, because AddCardObserver reads it
     * to forward the bean to QPayFirstActivity. It is null until then.
     */
    private CashierResponseInfoBean cashierNoActivateResponseInfoBean;
    /*正常收银台渲染*/
    private NetworkObserver<NetResponse> mPrepareCashier;
    /**
     * initData creates only one of these two helpers, chosen by isFromExternal, and leaves the
     * other null. Every later send must branch on the same flag, or it would call a null helper.
     */
    private SdkNetDataHelperBuilder<CashierResponseInfoBean> mPrepareNetDataHelperBuilder;
    private SdkNetDataHelperBuilder<CashierResponseInfoBean> mExternalPrepareNetDataHelperBuilder;
    /*从快捷免密退出*/
    private NoFastPayNetHelper<CashierResponseInfoBean> noFastPayPrepareNetDataHelperBuilder;

    /*
     *初始化数据
     */
    @Override
    public void initData() {
        // The tracking key is the caller's "moduleName" plus a fixed suffix; if the key is absent
        // the prefix is empty. For example, "mall" becomes "mall渲染支付收银台". It must be set before
        // markStart and before recordCostTime use it.
        moduleName = (paramBundle.containsKey("moduleName") ? paramBundle.getString("moduleName") : "") + "渲染支付收银台";
        mPrepareCashier = new PrepareCashier();
        ErrorTracker.markStart(moduleName);
        // The helper has to exist before sendNetReq below dereferences it.
        if (SNPay.getInstance().isFromExternal()) {
            mExternalPrepareNetDataHelperBuilder = new SdkExternalPrepareNetHelper<>();
        } else {
            mPrepareNetDataHelperBuilder = new SdkChannelNetHelper<>();
        }
        sendNetReq();
    }

    /*
     *发渲染请求
     */
    private void sendNetReq() {
        // If isPermissionPassed returns true, the request is sent at once in the block below.
        // Otherwise the same send sits in onCustomAgree, for when that callback is invoked. Both
        // paths stamp startTime and store showUrl.
        if (isPermissionPassed(new OnCustomPermissionListener() {
            @Override
            public void onCustomAgree() {
                // Reset just before the send, so the cost recorded in onUpdateAction covers only
                // this request.
                startTime = System.currentTimeMillis();
                if (SNPay.getInstance().isFromExternal()) {
                    showUrl = mExternalPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
                } else {
                    showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
                }
            }
        })) {
            startTime = System.currentTimeMillis();
            if (SNPay.getInstance().isFromExternal()) {
                showUrl = mExternalPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            } else {
                showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        }

    }


    /**
     * Only delegates to the parent. paramBundle is not re-read here, so a new intent does not by
     * itself trigger another render request.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /*
     *发渲染请求,（页面退出后）
     */
    private void initNoFastPay() {
        // Runs after a fast-pay guide reports ABORT. It restarts tracking with a fresh observer
        // and sends the render request through a no-fast-pay helper instead of the helper chosen
        // in initData.
        moduleName = (paramBundle.containsKey("moduleName") ? paramBundle.getString("moduleName") : "") + "渲染支付收银台";
        mPrepareCashier = new PrepareCashier();
        ErrorTracker.markStart(moduleName);


        if (isPermissionPassed(new OnCustomPermissionListener() {
            @Override
            public void onCustomAgree() {
                startTime = System.currentTimeMillis();
                // Creating the helper here also makes noFastPayPrepareNetDataHelperBuilder
                // non-null. That steers any later sendCurrentNetReq into its no-fast-pay branch.
                noFastPayPrepareNetDataHelperBuilder = new NoFastPayNetHelper<>();
                showUrl = noFastPayPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        })) {
            startTime = System.currentTimeMillis();
            noFastPayPrepareNetDataHelperBuilder = new NoFastPayNetHelper<>();
            showUrl = noFastPayPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
        }
    }

    /*
     *发渲染请求,（引导页关闭后）
     */
    private void initPreFastPay(final Bundle args) {
        // Runs after the pre-fast-pay guide reports ABORT. It always uses a channel helper,
        // whatever isFromExternal says. args must not be null, because getString is called on it.
        moduleName = (paramBundle.containsKey("moduleName") ? paramBundle.getString("moduleName") : "") + "渲染支付收银台";
        mPrepareCashier = new PrepareCashier();
        ErrorTracker.markStart(moduleName);
        if (isPermissionPassed(new OnCustomPermissionListener() {
            @Override
            public void onCustomAgree() {
                startTime = System.currentTimeMillis();
                mPrepareNetDataHelperBuilder = new SdkChannelNetHelper<>();
                // Copies the guide's "preSingleClickPay" value into the shared paramBundle. Later
                // sends that reuse paramBundle therefore carry this value too.
                paramBundle.putString("preSingleClickPay", args.getString("preSingleClickPay"));
                showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        })) {
            startTime = System.currentTimeMillis();
            mPrepareNetDataHelperBuilder = new SdkChannelNetHelper<>();
            paramBundle.putString("preSingleClickPay", args.getString("preSingleClickPay"));
            showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests on every helper that was created. Null helpers are skipped,
        // since only some of them exist on any given path.
        if (mPrepareNetDataHelperBuilder != null) {
            mPrepareNetDataHelperBuilder.cancelPendingRequests();
        }
        if (mExternalPrepareNetDataHelperBuilder != null) {
            mExternalPrepareNetDataHelperBuilder.cancelPendingRequests();
        }
        if (noFastPayPrepareNetDataHelperBuilder != null) {
            noFastPayPrepareNetDataHelperBuilder.cancelPendingRequests();
        }
        super.onDestroy();
    }

    /*
     *拿到渲染结果
     */
    private void onUpdateAction(NetResponse cashierResponseInfo) {
        // A null reply ends the SDK with ERROR and a generic busy message, before any cost is
        // recorded.
        if (cashierResponseInfo == null) {
            SNPay.getInstance().setPayErrorMsg("系统繁忙，请稍后再试");
            SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            return;
        }
        // Elapsed milliseconds since the last send. For example, startTime 1000 and now 1350 give
        // 350.
        long finishTime = System.currentTimeMillis() - startTime;
        ErrorTracker.recordCostTime(moduleName, finishTime);
        LogUtils2.logMessage("PrepareCashier onUpdate");
        // Any code other than "0000" is passed to PaySdkPrepareErrorHandler, and no routing takes
        // place.
        if ("0000".equals(cashierResponseInfo.getResponseCode())) {/*0000代表成功*/
            CashierResponseInfoBean cashierResponseInfoBean = (CashierResponseInfoBean) cashierResponseInfo.getResponseData();
            // When checkChangePwdInfo returns true, this method stops. The merchant number is not
            // saved and no routing happens.
            if (!checkChangePwdInfo(cashierResponseInfoBean)) {
                saveMerchantNo(cashierResponseInfoBean);
                // When executeNewSingleClickPay returns true it has taken over the flow, so the
                // older scene checks below are skipped.
                if (!executeNewSingleClickPay(cashierResponseInfoBean)) {

                    // 是否走快捷支付流程
                    if (cashierResponseInfoBean.getSingleClickPayInfo() != null && !TextUtils.isEmpty(cashierResponseInfoBean.getSingleClickPayInfo().getSingleClickPayScene())
                            && !cashierResponseInfoBean.getSingleClickPayInfo().getSingleClickPayScene().equals("0")) {

                        // This branch is reached only for a non-empty scene other than "0". Scene
                        // "1" means the payment already succeeded; any other value, such as "2",
                        // opens the single-click guide.
                        if (cashierResponseInfoBean.getSingleClickPayInfo().getSingleClickPayScene().equals("1")) {
                            executeSinglePaySuccess(cashierResponseInfoBean);
                        } else {
                            toFastPayGuide(cashierResponseInfoBean.getSingleClickPayInfo(), null);
                        }
                    } else if (cashierResponseInfoBean.getPreSingleClickPayResult() != null && "0".equals(cashierResponseInfoBean.getPreSingleClickPayResult().getPreSingleClickPay())) {

                        // The pre-guide is used only when the scene check did not apply and
                        // preSingleClickPay equals "0".
                        toFastPayGuide(null, cashierResponseInfoBean.getPreSingleClickPayResult());
                    } else {
                        // The reset-password flag is stored globally before leaving, so later
                        // screens can read it.
                        ResetPayPwdUtils.setShowResetPayPwd(cashierResponseInfoBean.isShowResetPayPwd());
                        switchActivity(cashierResponseInfoBean);
                    }

                }
            }

        } else {
            new PaySdkPrepareErrorHandler(CashierPrepareActivity.this).handlePrepareError(cashierResponseInfo);
        }
    }

    private void saveMerchantNo(CashierResponseInfoBean cashierResponseInfoBean) {
        // The merchant number is stored only when order info exists and the number is non-empty;
        // otherwise the previous session value stays.
        if (cashierResponseInfoBean.getOrderInfo() != null && !TextUtils.isEmpty(cashierResponseInfoBean.getOrderInfo().getMerchantNo())) {
            SessionManager.setMerchantNo(cashierResponseInfoBean.getOrderInfo().getMerchantNo());
        }
    }

    /**
     * 如果是快捷成功，执行之前Scene==1的情况
     */
    public void executeSinglePaySuccess(CashierResponseInfoBean cashierResponseInfoBean) {
        // An empty or null success URL exits at once with SUCCESS. Otherwise the H5 page is
        // opened, and that page takes over the flow.
        String singlePaySuccessUrl = cashierResponseInfoBean.getSingleClickPayInfo().getSinglePaySuccessUrl();
        if (TextUtils.isEmpty(singlePaySuccessUrl)) {
            SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
        } else {
            new H5PageHelper().openUrl(this, singlePaySuccessUrl, R.string.paysdk_fastpay_h5_default_text);
        }

    }


    private void toFastPayGuide(SingleClickPayInfo singleClickPayInfo, PreSingleClickPayInfo preSingleClickPayInfo) {
        //引导页流程

        if (singleClickPayInfo != null) {
            // Opens the single-click guide with its link, agreement, serial number and validation
            // type.
            FastPayGuideManager.getInstance().openSingleClickPayGuide(this
                    , singleClickPayInfo.getSingleClickPayDetailLink()
                    , singleClickPayInfo.getSingleClickPayUserAgreement()
                    , singleClickPayInfo.getSingleClickPaySerialNo()
                    , singleClickPayInfo.getSingleClickPayValidateType()
                    , new FastPayGuideManager.FastPayGuideCallback() {
                @Override
                public void onOpenCallBack(KernelConfig.SDKResult sdkResult, Bundle bundle) {
                    // Only ABORT is handled here; it re-sends the render request without fast pay.
                    // Every other result is ignored.
                    switch (sdkResult) {
                        case ABORT:
                            initNoFastPay();
                            break;

                    }
                }
            });
        } else if (preSingleClickPayInfo != null) {
            // On ABORT, the pre-guide hands back its own bundle. initPreFastPay reads
            // "preSingleClickPay" from that bundle.
            FastPayGuideManager.getInstance().openPreSingleClickPayGuide(this
                    , preSingleClickPayInfo.getSingleClickPayDetailLink()
                    , preSingleClickPayInfo.getSingleClickPayUserAgreement()
                    , preSingleClickPayInfo.getResultPath()
                    , new FastPayGuideManager.FastPayGuideCallback() {
                @Override
                public void onOpenCallBack(KernelConfig.SDKResult sdkResult, Bundle bundle) {
                    switch (sdkResult) {
                        case ABORT:
                            initPreFastPay(bundle);
                            break;
                    }
                }
            });
        }
    }


    /*
     *激活账号,跳到收银台首页
     */
    private void switchActivity(CashierResponseInfoBean cashierResponseInfo) {
        // Only the first account entry is checked, so the list must be non-empty and its first
        // item must be an AccountInfoBean. An inactive account goes to the activation request, and
        // an active one goes to the main page.
        AccountInfoBean accountInfoBean = (AccountInfoBean) cashierResponseInfo.getEppAccountUserInfoList().get(0);
        if (!accountInfoBean.isIsActivate()) {// 未激活
            sendAddCardReq(cashierResponseInfo);
        } else {
            jumpToMainPage(cashierResponseInfo);
        }
    }

    /*
     *跳转到收银台首页
     */
    private void jumpToMainPage(CashierResponseInfoBean cashierResponseInfo) {
        // The whole response bean is passed as the parcelable "cashierBean", and finish() keeps
        // this activity off the back stack.
        Intent intent = new Intent(CashierPrepareActivity.this, NewPayEnteryActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("cashierBean", cashierResponseInfo);
        intent.putExtras(mBundle);
        startActivity(intent);
        finish();
    }


    /*
     *激活信息请求
     */
    private void sendAddCardReq(CashierResponseInfoBean cashierResponseInfo) {
        // Stored before the request is sent, because AddCardObserver reads this field when the
        // reply arrives.
        this.cashierNoActivateResponseInfoBean = cashierResponseInfo;
        new PayAddCardManager().sendNewAddCardRequest(cashierResponseInfo.getOrderInfo(), new
                AddCardObserver());
    }

    @Override
    public void toNewFastPayGuide(SingleClickPaySecurity singleClickPaySecurity, SingleClickPayNewLeadInfo singleClickPayNewLeadInfo) {
        // The new-style guide behaves like the old one: ABORT re-sends the render request through
        // initNoFastPay, and other results are ignored.
        FastPayGuideManager.getInstance().openNewSingleClickPayGuide(this, singleClickPaySecurity, singleClickPayNewLeadInfo, new FastPayGuideManager.FastPayGuideCallback() {
            @Override
            public void onOpenCallBack(KernelConfig.SDKResult sdkResult, Bundle bundle) {
                switch (sdkResult) {
                    case ABORT:
                        initNoFastPay();
                        break;

                }
            }
        });
    }

    /**
     * Left empty, so the back button does nothing while the cashier is preparing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onReqPermissionPassed(boolean doneByUser) {
        // When doneByUser is true, the request is sent directly with the helper created in
        // initData. When it is false, sendNetReq runs again, which repeats the permission check.
        if (doneByUser) {
            startTime = System.currentTimeMillis();
            if (SNPay.getInstance().isFromExternal()) {
                showUrl = mExternalPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            } else {
                showUrl = mPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }
        } else {
            sendNetReq();
        }
    }

    @Override
    public void sendCurrentNetReq() {
        // A non-null no-fast-pay helper means initNoFastPay already ran, so the retry keeps using
        // the no-fast-pay request. Otherwise the request goes back through sendNetReq with the
        // initData helper.
        if (noFastPayPrepareNetDataHelperBuilder != null) {

            if (isPermissionPassed(new OnCustomPermissionListener() {
                @Override
                public void onCustomAgree() {
                    // A fresh observer and a new timestamp are set for the retry, just as in the
                    // first send.
                    mPrepareCashier = new PrepareCashier();
                    startTime = System.currentTimeMillis();
                    noFastPayPrepareNetDataHelperBuilder = new NoFastPayNetHelper<>();
                    showUrl = noFastPayPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
                }
            })) {
                mPrepareCashier = new PrepareCashier();
                startTime = System.currentTimeMillis();
                noFastPayPrepareNetDataHelperBuilder = new NoFastPayNetHelper<>();
                showUrl = noFastPayPrepareNetDataHelperBuilder.sendNetRequestWithErrorListenerBySn(paramBundle, 0, mPrepareCashier, errorListener, CashierResponseInfoBean.class);
            }

        } else {
            sendNetReq();
        }

    }

    // 渲染监听
    private class PrepareCashier implements NetworkObserver<NetResponse> {

        @Override
        public void onUpdate(NetResponse cashierResponseInfo) {
            // A reply that arrives after the activity is invalid is dropped, so nothing is started
            // from a dead screen.
            if (ActivityStateUtils.isActivityInvalid(CashierPrepareActivity.this)) {
                return;
            }

            onUpdateAction(cashierResponseInfo);
        }

    }

    // 激活监听
    private class AddCardObserver implements NetworkObserver<NetResponse> {


        @Override
        public void onUpdate(NetResponse cashierResponseInfo) {

            // The same invalid-activity guard as in the render observer is applied to the
            // activation reply.
            if (ActivityStateUtils.isActivityInvalid(CashierPrepareActivity.this)) {
                return;
            }

            if (cashierResponseInfo == null) {
                SNPay.getInstance().setPayErrorMsg("系统繁忙，请稍后再试");
                SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
                return;
            }

            // The response data is cast before the code is checked. It is read even on failure,
            // where it is simply not used.
            NoCardResponseInfoBean noCardResponseInfoBean = (NoCardResponseInfoBean) cashierResponseInfo.getResponseData();

            // On success, both the stored cashier bean and the activation data go to
            // QPayFirstActivity, and this activity finishes.
            if ("0000".equals(cashierResponseInfo.getResponseCode())) {
                Intent intent = new Intent(CashierPrepareActivity.this, QPayFirstActivity.class);
                intent.putExtra("cashierBean", cashierNoActivateResponseInfoBean);
                intent.putExtra("noCardResponseInfoBean", noCardResponseInfoBean);
                startActivity(intent);
                finish();
            } else {
                // On failure, the server's own message becomes the SDK error message, and the SDK
                // exits with ERROR.
                String msg = cashierResponseInfo.getResponseMsg();
                SNPay.getInstance().setPayErrorMsg(msg);
                SDKUtils.exitSDK(SNPay.SDKResult.ERROR);
            }
        }
    }

    // 错误监听
    private Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // networkResponse is null when no HTTP reply was received. In that case the
            // status-code prefix is left out; otherwise the detail looks like "500 $ message".
            NetworkResponse netRes = error.networkResponse;
            if (netRes != null) {
                ErrorTracker.recordError(moduleName, showUrl, error.getClass().getSimpleName(), netRes.statusCode + " $ " + error.getMessage());
            } else {
                ErrorTracker.recordError(moduleName, showUrl, error.getClass().getSimpleName(), " $ " + error.getMessage());
            }
            LogUtils2.logWithTag("errorListener", error.getClass().getSimpleName() + ">>> " + error.getMessage());

            // Server, auth and timeout errors, and any other error that is not NeedLogonError, all
            // upload the failure, set the message and exit with FAILURE. NeedLogonError exits with
            // NEEDLOGON and uploads nothing.
            if (error instanceof ServerError || error instanceof AuthFailureError || error instanceof TimeoutError) {
                FunctionUtils.uploadSysNetErr(showUrl, error);
                SNPay.getInstance().setPayErrorMsg(ErrorMessage.getErrorMsg(error));
                SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
            } else if (error instanceof NeedLogonError) {
                SDKUtils.exitSDK(SNPay.SDKResult.NEEDLOGON);
            } else {
                FunctionUtils.uploadSysNetErr(showUrl, error);
                SNPay.getInstance().setPayErrorMsg(ErrorMessage.getErrorMsg(error));
                SDKUtils.exitSDK(SNPay.SDKResult.FAILURE);
            }
        }
    };
}
