package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.willpay.CashierCreditResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * A page that pays a credit payment with the typed password: sends it and shows the success page,
 * or hands a refusal to onErrorResponse.
 */
public class NewPayHandlerFragment extends NewPayBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_CREDIT_PAY = 1036;
    protected SdkNetDataHelperBuilder<CashierCreditResponseInfoBean> willPayNetDataHelperBuilder;
    protected NetworkObserver<NetResponse> willPaymentObserver;
    /** The password as the server takes it. */
    protected String pwd;

    protected void sendWillPayRequest(String payOrderId, String payModeKey, String simplePass) {
        if (PatchProxy.proxy(new Object[]{payOrderId, payModeKey, simplePass}, this, changeQuickRedirect, false, 909382, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("payOrderId", payOrderId);
        bundle.putString("payModeKey", payModeKey);
        bundle.putString("simplePass", simplePass);
        bundle.putString("payPwd", pwd);
        willPayNetDataHelperBuilder.sendNetRequest(bundle, REQUEST_CREDIT_PAY, willPaymentObserver, CashierCreditResponseInfoBean.class);
    }

    /** errorCode "" means the request failed on the way. */
    protected void onErrorResponse(String errorCode, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg}, this, changeQuickRedirect, false, 909383, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ProgressView.getInstance().dismissProgress();
    }

    public class WillPaymentObserver implements NetworkObserver<NetResponse> {
        @Override
        public void onUpdate(NetResponse response) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            if (response == null) {
                onErrorResponse("", ResUtil.getString(R.string.paysdk2_server_wrong));
            } else if ("0000".equals(response.getResponseCode())) {
                baseSheetActivity.addFragmentWithAnim(new PaySuccessEasyFragment(), PaySuccessEasyFragment.class.getSimpleName(), false);
            } else {
                onErrorResponse(response.getResponseCode(), response.getResponseMsg());
            }
        }
    }
}
