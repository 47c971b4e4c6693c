/*
 * Fetches a loan protocol address from the server and opens it in WapViewActivity. getInstance
 * lazily creates one shared instance; getLoanProtocol shows a dialog progress view, sends the
 * caller's bundle with request code 1035 through a new SdkProtocolQueNetHelper, and handles the
 * reply in an anonymous observer that either starts the web page or shows a toast.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.openapi.LoanProtocol;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkProtocolQueNetHelper;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;
import com.mivaro.mobile.paysdk.pay.wapview.WapViewActivity;

public class LoanProtocolManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static LoanProtocolManager instance;

    public static LoanProtocolManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14611, new Class[0], LoanProtocolManager.class);
        if (result.isSupported) {
            return (LoanProtocolManager) result.result;
        }
        if (instance == null) {
            instance = new LoanProtocolManager();
        }
        return instance;
    }

    /**
     * b is sent as given, so the caller must fill in the query parameters; activity is final so
     * the observer can use it when the reply arrives.
     */
    public void getLoanProtocol(final Activity activity, Bundle b) {
        if (PatchProxy.proxy(new Object[]{activity, b}, this, changeQuickRedirect, false, 14612, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ProgressView.getInstance().showDilaogProgressView(activity, null);
        SdkProtocolQueNetHelper<LoanProtocol> netHelper = new SdkProtocolQueNetHelper<>();
        netHelper.sendNetRequest(b, 1035, new NetworkObserver<NetResponse>() {
            @Override
            public void onUpdate(NetResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14613, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Returns before dismissing the progress view when the activity is null or
                // finishing, so the finished screen is not touched.
                if (activity == null || ActivityStateUtils.isFinishing(activity)) {
                    return;
                }
                ProgressView.getInstance().dismissProgress();
                // A null response shows a generic server error toast and stops.
                if (null == response) {
                    ToastUtil2.showToast(ResUtil.getString(R.string.paysdk2_server_wrong));
                    return;
                }
                LoanProtocol loanProtocol = (LoanProtocol) response.getData();
                // Only code "0000" opens the page, passing the protocol URL and a true protocol
                // flag as extras; any other code shows the server's message.
                if ("0000".equals(response.getCode())) {
                    Intent i = new Intent(activity, WapViewActivity.class);
                    i.putExtra("url", loanProtocol.getUrl());
                    i.putExtra("protolTag", true);
                    activity.startActivity(i);
                } else {
                    ToastUtil2.showToast(response.getMessage());
                }
            }
        }, LoanProtocol.class);
    }
}
