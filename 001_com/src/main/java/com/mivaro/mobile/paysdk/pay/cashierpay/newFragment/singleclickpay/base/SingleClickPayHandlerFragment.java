package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.singleclickpay.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayPwdInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaymentResponse;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayBaseFragment;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.SingleClickPaySuccessFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * A page that pays a single-click payment with a password or a fingerprint: sends it and shows the
 * success page, or hands a refusal to onErrorResponse.
 */
public class SingleClickPayHandlerFragment extends NewPayBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_PAY_BY_PWD = 1040;
    protected SdkNetDataHelperBuilder payNetDataHelperBuilder;
    protected NetworkObserver<NetResponse> mPaymentObserver;
    protected CashierResponseInfoBean cashierPrepaResponseInfoBean;
    protected SingleClickPayPwdInfo singleClickPayPwdInfo;
    /** The screen the page shows in, a sheet or the loading screen. */
    protected Activity directBaseActivity;
    /** The fingerprint's signed message, when a fingerprint paid. */
    protected String ifaaMessage;
    protected boolean isPreEbuy;
    protected boolean isInitShowKeyBoard = true;
    private String payPwd;
    private String pwdType;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 909387, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        directBaseActivity = (Activity) context;
    }

    protected void prepareData(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 909388, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle == null) {
            return;
        }
        cashierPrepaResponseInfoBean = bundle.getParcelable("cashierPrepaResponseInfoBean");
        if (cashierPrepaResponseInfoBean == null) {
            cashierPrepaResponseInfoBean = bundle.getParcelable("cashierBean");
        }
        singleClickPayPwdInfo = bundle.getParcelable("singleClickPayPwdInfo");
        isPreEbuy = bundle.getBoolean("isPreEbuy", false);
    }

    /** The password pages' shared part: the page takes every touch. */
    protected void initPwdCommonView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 909389, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setClickable(true);
    }

    /** type: "1" simple password. */
    protected void setPwdParam(String password, String type) {
        if (PatchProxy.proxy(new Object[]{password, type}, this, changeQuickRedirect, false, 909390, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        payPwd = password;
        pwdType = type;
    }

    @SuppressWarnings("unchecked")
    protected void sendPayRequest() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909391, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        if (cashierPrepaResponseInfoBean != null && cashierPrepaResponseInfoBean.getOrderInfo() != null) {
            bundle.putString("payOrderId", cashierPrepaResponseInfoBean.getOrderInfo().getPayOrderId());
        }
        bundle.putString("payPwd", payPwd);
        bundle.putString("pwdType", pwdType);
        bundle.putString("ifaaMessage", ifaaMessage);
        payNetDataHelperBuilder.sendNetRequest(bundle, REQUEST_PAY_BY_PWD, mPaymentObserver, SingleClickPaymentResponse.class);
    }

    /** strErrorType "" means the request failed on the way. */
    public void onErrorResponse(String strErrorType, String strErrorMsg) {
        if (PatchProxy.proxy(new Object[]{strErrorType, strErrorMsg}, this, changeQuickRedirect, false, 909392, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ProgressView.getInstance().dismissProgress();
    }

    public class PaymentObserver implements NetworkObserver<NetResponse> {
        @Override
        public void onUpdate(NetResponse response) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            ProgressView.getInstance().dismissProgress();
            if (response == null) {
                onErrorResponse("", ResUtil.getString(R.string.paysdk2_server_wrong));
            } else if ("0000".equals(response.getResponseCode())) {
                SingleClickPaySuccessFragment success = new SingleClickPaySuccessFragment();
                Bundle args = new Bundle();
                args.putParcelable("SingleClickPaymentResponse", (SingleClickPaymentResponse) response.getData());
                success.setArguments(args);
                getFragmentManager().beginTransaction().add(R.id.layout_frament, success, SingleClickPaySuccessFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                onErrorResponse(response.getResponseCode(), response.getResponseMsg());
            }
        }
    }
}
