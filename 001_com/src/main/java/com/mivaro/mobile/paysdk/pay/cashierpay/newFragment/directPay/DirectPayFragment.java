package com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.directPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.ifaa.IfaaAuthManager;
import com.mivaro.mobile.paysdk.kernel.utils.EncryptConfig;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.kernel.view.SecurityPasswordEditText;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.PayChannelInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayBaseFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * Direct pay: pays the order with its first usable channel once the password is typed, or the
 * fingerprint checked ("isFingerprint"). "isSecSign" signs small password-free payments with it.
 */
public class DirectPayFragment extends NewPayBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_PAY = 1042;
    private CashierResponseInfoBean cashierBean;
    private SecurityPasswordEditText passwordEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 909385, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        cashierBean = getArguments().getParcelable("cashierPrepaResponseInfoBean");
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(getActivity());
        title.setText(R.string.paysdk2_pay_title_hint);
        root.addView(title);
        passwordEdit = new SecurityPasswordEditText(getActivity(), null);
        passwordEdit.setOnNumCompletedListener(new SecurityPasswordEditText.OnNumCompletedListener() {
            @Override
            public void onNumCompleted(String password) {
                pay("MD5".equals(EncryptConfig.encryptType) ? FunctionUtils.getMD5Str(password) : FunctionUtils.getEncryPwdStr(password), null);
            }
        });
        root.addView(passwordEdit);
        interceptViewClickListener(root);
        if (getArguments().getBoolean("isFingerprint")) {
            IfaaAuthManager.getInstance().startAuth(getActivity(), cashierBean.getIfaaServerResponse(), new IfaaAuthManager.IfaaAuthCallback() {
                @Override
                public void success(String ifaaMessage) {
                    pay(null, ifaaMessage);
                }

                @Override
                public void fail(String result) {
                    ToastUtil2.show(result);
                }

                @Override
                public void gotoPwd() {
                }

                @Override
                public void cancel(int result) {
                    SDKUtils.exitSDK(SNPay.SDKResult.ABORT);
                }
            });
        }
        return root;
    }

    private void pay(String password, String ifaaMessage) {
        if (PatchProxy.proxy(new Object[]{password, ifaaMessage}, this, changeQuickRedirect, false, 909386, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PayChannelInfoBean channel = null;
        if (cashierBean.getPayModeStamp() != null) {
            for (PayChannelInfoBean candidate : cashierBean.getPayModeStamp()) {
                if (candidate.isUsable()) {
                    channel = candidate;
                    break;
                }
            }
        }
        if (channel == null) {
            ToastUtil2.show(ResUtil.getString(R.string.paysdk2_server_wrong));
            return;
        }
        ProgressView.getInstance().showDilaogProgressView(getActivity(), ResUtil.getString(R.string.paysdk_paying_str));
        Bundle bundle = new Bundle();
        bundle.putString("payOrderId", cashierBean.getOrderInfo().getPayOrderId());
        bundle.putString("payTypeCode", channel.getPayTypeCode());
        bundle.putString("payChannelCode", channel.getPayChannelCode());
        bundle.putString("providerCode", channel.getProviderCode());
        if (!TextUtils.isEmpty(password)) {
            bundle.putString("payPwd", password);
        }
        if (!TextUtils.isEmpty(ifaaMessage)) {
            bundle.putString("ifaaMessage", ifaaMessage);
        }
        bundle.putBoolean("isSecSign", getArguments().getBoolean("isSecSign"));
        new SdkChannelNetHelper<CashierResponseInfoBean>().sendNetRequest(bundle, REQUEST_PAY, new NetworkObserver<NetResponse>() {
            @Override
            public void onUpdate(NetResponse response) {
                ProgressView.getInstance().dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                if (response != null && "0000".equals(response.getResponseCode())) {
                    SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                } else {
                    passwordEdit.clear();
                    ToastUtil2.show(response == null ? ResUtil.getString(R.string.paysdk2_server_wrong) : response.getResponseMsg());
                }
            }
        }, null);
    }
}
