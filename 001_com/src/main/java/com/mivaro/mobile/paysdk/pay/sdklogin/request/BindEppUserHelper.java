/*
 * Binds the account by sending a BIND_EPP_USER request through a SdkLoginNetHelper and turning the
 * response code into one of two callbacks. Code "0000" calls onBindSuccess, and any other code
 * calls onBindFailure with the code and message. Transport errors go through the dismissing error
 * listener, which never calls the observer, so the callback then receives neither method.
 */
package com.mivaro.mobile.paysdk.pay.sdklogin.request;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.sdklogin.model.SdkLoginNetHelper;

/**
 * Function:绑定账户
 */
public class BindEppUserHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each instance owns its own helper, held as the raw base type, so sendNetRequest is called
     * without generic checks.
     */
    private SdkNetDataHelperBuilder netDataHelper = new SdkLoginNetHelper();

    public BindEppUserHelper() {
    }

    public void bindEppUser(final BindCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 15895, new Class[]{BindCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Left empty because the bind builder reads nothing from the bundle.
        Bundle bundle = new Bundle();
        netDataHelper.sendNetRequest(bundle, SdkLoginNetHelper.RequestType.BIND_EPP_USER, new NetworkObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpdate(Object obj) {
                handleResponse((NetResponse) obj);
            }

            public void handleResponse(NetResponse res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 15896, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null code fails the constant-first equals and goes to onBindFailure.
                if(SdkLoginNetHelper.PARAM_CODE_SUCCESS.equals(res.getCode())){
                    callback.onBindSuccess();
                } else {
                    callback.onBindFailure(res.getCode(), res.getMessage());
                }

            }
        }, CashierResponseInfoBean.class);
    }


    public interface BindCallback {
        void onBindSuccess();
        void onBindFailure(String code, String msg);
    }

}
