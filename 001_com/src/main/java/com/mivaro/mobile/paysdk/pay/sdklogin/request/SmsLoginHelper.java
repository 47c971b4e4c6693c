/*
 * Drives the SMS login flow through one SdkLoginNetHelper. sendSmsCode requests a code for an
 * alias, loginWithSmsCode logs in with the member ID and the received code, and queryEppAccount
 * runs the pre-login risk check for an account name. Each method packs its inputs under the bundle
 * keys its builder reads. Its anonymous observer maps code "0000" to a success callback and
 * anything else to a failure callback. Only queryEppAccount also reports transport errors, since
 * its request alone uses the forwarding error listener.
 */
package com.mivaro.mobile.paysdk.pay.sdklogin.request;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.AccountInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.sdklogin.model.SdkLoginNetHelper;
import com.mivaro.mobile.paysdk.pay.sdklogin.model.bean.EppAccountBean;
import com.mivaro.mobile.paysdk.pay.sdklogin.model.bean.SdkLoginSmsBean;

/**
 * Function:用户账号登录
 */
public class SmsLoginHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private SdkNetDataHelperBuilder netDataHelper;

    public SmsLoginHelper() {
        netDataHelper = new SdkLoginNetHelper();
    }

    public void loginWithSmsCode(String username,String smscode, final SmsCallback callback) {
        if (PatchProxy.proxy(new Object[]{username, smscode, callback}, this, changeQuickRedirect, false, 15899, new Class[]{String.class, String.class, SmsCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The keys must match what the SMS branch of requestPasswordLogin reads: memberID, plus
        // code in place of loginPWD.
        bundle.putString("memberID",username);
        bundle.putString("code",smscode);
        // SMSCODE_LOGIN reuses the password-login endpoint, which sends loginType "1" and an empty
        // loginPWD.
        netDataHelper.sendNetRequest(bundle, SdkLoginNetHelper.RequestType.SMSCODE_LOGIN, new NetworkObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpdate(Object obj) {
                handleResponse((NetResponse) obj);
            }

            public void handleResponse(NetResponse res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 15902, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(SdkLoginNetHelper.PARAM_CODE_SUCCESS.equals(res.getCode())){
                    CashierResponseInfoBean bean = (CashierResponseInfoBean) res.getBean();
                    // Same guards as password login. loginAccount changes only if a first account
                    // entry exists, and onLoginSuccess still runs with a possibly null bean.
                    if (bean != null && bean.getEppAccountUserInfoList() != null && !bean.getEppAccountUserInfoList().isEmpty()
                            && bean.getEppAccountUserInfoList().get(0) != null){
                        SDKUtils.loginAccount = ((AccountInfoBean) bean.getEppAccountUserInfoList().get(0)).getUserName();
                    }
                    callback.onLoginSuccess(bean);
                } else {
                    // The first argument is the response code and the second the message.
                    callback.onLoginFailure(res.getCode(), res.getMessage());
                }

            }
        }, CashierResponseInfoBean.class);
    }

    public void sendSmsCode(String username,final SmsCallback callback) {
        if (PatchProxy.proxy(new Object[]{username, callback}, this, changeQuickRedirect, false, 15900, new Class[]{String.class, SmsCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The SMS-send builder reads only userAlias from the bundle.
        bundle.putString("userAlias",username);
        netDataHelper.sendNetRequest(bundle, SdkLoginNetHelper.RequestType.SMSCODE_SEND, new NetworkObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpdate(Object obj) {
                handleResponse((NetResponse) obj);
            }

            public void handleResponse(NetResponse res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 15903, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(SdkLoginNetHelper.PARAM_CODE_SUCCESS.equals(res.getCode())){
                    // The cast matches the SdkLoginSmsBean class passed to sendNetRequest below.
                    SdkLoginSmsBean bean = (SdkLoginSmsBean) res.getBean();
                    callback.onSmsSuccess(bean);
                } else {
                    callback.onSmsFailure(res.getCode(), res.getMessage());
                }

            }
        }, SdkLoginSmsBean.class);
    }

    public void queryEppAccount(String username,final AccountQueryCallback callback) {
        if (PatchProxy.proxy(new Object[]{username, callback}, this, changeQuickRedirect, false, 15901, new Class[]{String.class, AccountQueryCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // Sent as eppAccountName, together with device, risk and platform info, to the
        // riskControlBeforeLogin endpoint.
        bundle.putString("eppAccountName",username);
        netDataHelper.sendNetRequest(bundle, SdkLoginNetHelper.RequestType.QUERY_ACCOUNT, new NetworkObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpdate(Object obj) {
                handleResponse((NetResponse) obj);
            }

            public void handleResponse(NetResponse res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 15904, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error test comes first. A transport failure arrives as a NetResponse with
                // only the error set, so checking here keeps it out of the code-based branches.
                if(res.getError() != null) {
                    callback.onQueryError(res.getError());
                } else if(SdkLoginNetHelper.PARAM_CODE_SUCCESS.equals(res.getCode())){
                    // The bean is cast to EppAccountBean, the class passed to sendNetRequest
                    // below.
                    EppAccountBean bean = (EppAccountBean) res.getBean();
                    callback.onQuerySuccess(bean);
                } else {
                    callback.onQueryFailure(res.getCode(), res.getMessage());
                }

            }
        }, EppAccountBean.class);
    }

    /**
     * One interface serves both sendSmsCode and loginWithSmsCode, so a caller implements all four
     * methods even when it uses only one flow.
     */
    public interface SmsCallback {
        void onLoginSuccess(CashierResponseInfoBean responseInfoBean);
        void onSmsSuccess(SdkLoginSmsBean smsBean);
        void onLoginFailure(String message, String msg);
        void onSmsFailure(String message, String msg);
    }

    /**
     * onQueryError receives transport failures other than NeedLogonError, which are only logged.
     * onQueryFailure receives replies whose code is not "0000", with the code as its first
     * argument.
     */
    public interface AccountQueryCallback {
        void onQueryError(VolleyError error);

        void onQuerySuccess(EppAccountBean responseInfoBean);
        void onQueryFailure(String message, String msg);
    }

}
