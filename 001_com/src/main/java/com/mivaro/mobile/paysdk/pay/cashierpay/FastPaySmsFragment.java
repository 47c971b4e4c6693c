package com.mivaro.mobile.paysdk.pay.cashierpay;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.sms.SmsResponseInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.common.BaseActivity;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

/**
 * The SMS check of a quick-pay payment: the code went to the card's phone with the payment; "next"
 * confirms the payment with it, "get" sends a new one. A confirmed payment ends the SDK with
 * SUCCESS.
 */
public class FastPaySmsFragment extends SmsBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_SEND_SMS = 1043;
    private static final int REQUEST_CONFIRM = 1044;
    private SdkChannelNetHelper<SmsResponseInfo> smsHelper;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909349, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mBaseActivity = (BaseActivity) getActivity();
        smsHelper = new SdkChannelNetHelper<>();
        mSmsObserver = new SmsObserver();
        SmsResponseInfo sms = getArguments().getParcelable("fastPaymentSms");
        if (sms != null && sms.getSmsInfo() != null) {
            hidePhone = sms.getSmsInfo().getHidePhone();
            smsBean = sms;
            mTimeCount.start();
        }
        showPhoneTip();
        mBtnGetSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressView.getInstance().showProgressView(getActivity(), ResUtil.getString(R.string.paysdk_loading));
                smsHelper.sendNetRequest(request(), REQUEST_SEND_SMS, mSmsObserver, SmsResponseInfo.class);
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private Bundle request() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909350, new Class[]{}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("serialNo", getArguments().getString("singleClickPaySerialNo"));
        return bundle;
    }

    private void confirm() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 909351, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mCode = mEditTextSmsCode.getText().toString().trim();
        if (mCode.length() != 6) {
            ToastUtil2.showToast(R.string.paysdk_sms_error_tip);
            return;
        }
        ProgressView.getInstance().showDilaogProgressView(getActivity(), ResUtil.getString(R.string.paysdk_paying_str));
        Bundle bundle = request();
        bundle.putString("smsCode", mCode);
        new SdkChannelNetHelper<SmsResponseInfo>().sendNetRequest(bundle, REQUEST_CONFIRM, new NetworkObserver<NetResponse>() {
            @Override
            public void onUpdate(NetResponse response) {
                ProgressView.getInstance().dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                if (response != null && "0000".equals(response.getResponseCode())) {
                    SNPay.getInstance().setPaySuccessUrl(getArguments().getString("url"));
                    SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
                } else {
                    mEditTextSmsCode.setText("");
                    ToastUtil2.showToast(response == null ? ResUtil.getString(R.string.paysdk2_server_wrong) : response.getResponseMsg());
                }
            }
        }, null);
    }
}
