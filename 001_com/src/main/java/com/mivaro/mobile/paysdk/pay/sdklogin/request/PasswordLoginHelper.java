/*
 * Logs in with a member ID and password by storing them under "memberID" and "loginPWD", the keys
 * the password-login builder reads, and sending a PASSWORD_LOGIN request. On code "0000" it
 * records the first account's user name in the static SDKUtils.loginAccount and passes the
 * CashierResponseInfoBean to onLoginSuccess. Other codes go to onLoginFailure. Transport failures
 * use the dismissing error listener, so neither callback runs for them.
 */
package com.mivaro.mobile.paysdk.pay.sdklogin.request;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.AccountInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.sdklogin.model.SdkLoginNetHelper;

/**
 * Function:用户账号登录
 */
public class PasswordLoginHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SdkNetDataHelperBuilder netDataHelper = new SdkLoginNetHelper();

    public PasswordLoginHelper() {
    }

    public void loginWithPassword(String username,String password, final LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{username, password, callback}, this, changeQuickRedirect, false, 15897, new Class[]{String.class, String.class, LoginCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("memberID",username);
        bundle.putString("loginPWD",password);

        // The class passed last is the type that res.getBean() is cast to below.
        netDataHelper.sendNetRequest(bundle, SdkLoginNetHelper.RequestType.PASSWORD_LOGIN, new NetworkObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpdate(Object obj) {
                handleResponse((NetResponse) obj);
            }

            public void handleResponse(NetResponse res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 15898, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if(SdkLoginNetHelper.PARAM_CODE_SUCCESS.equals(res.getCode())){
                    CashierResponseInfoBean bean = (CashierResponseInfoBean) res.getBean();
                    // Each guard covers one empty case: a null bean, a null list, an empty list,
                    // or a null first entry. In any of these, loginAccount keeps its earlier
                    // value.
                    if (bean != null && bean.getEppAccountUserInfoList() != null && !bean.getEppAccountUserInfoList().isEmpty()
                            && bean.getEppAccountUserInfoList().get(0) != null){
                        // Only the first entry is read, so with two accounts only the first user
                        // name is stored. That entry is cast to AccountInfoBean.
                        SDKUtils.loginAccount = ((AccountInfoBean) bean.getEppAccountUserInfoList().get(0)).getUserName();
                    }
                    // Runs even when the bean is null, so an implementation must accept a null
                    // argument.
                    callback.onLoginSuccess(bean);
                } else {
                    // The first argument receives the response code and the second the message,
                    // whatever the parameter names say.
                    callback.onLoginFailure(res.getCode(), res.getMessage());
                }

            }
        }, CashierResponseInfoBean.class);
    }

    public interface LoginCallback {
        void onLoginSuccess(CashierResponseInfoBean responseInfoBean);
        void onLoginFailure(String message, String msg);
    }

}
