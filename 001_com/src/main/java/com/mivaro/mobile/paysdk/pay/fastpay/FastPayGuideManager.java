package com.mivaro.mobile.paysdk.pay.fastpay;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.paysdk.kernel.config.KernelConfig;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.SNPay;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPayNewLeadInfo;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.fastpay.versiontwo.SingleClickPaySecurity;
import com.mivaro.mobile.paysdk.pay.common.CustomDialog;
import com.mivaro.mobile.paysdk.pay.common.utils.SDKUtils;
import com.mivaro.mobile.paysdk.pay.fastpay.net.FastPayDataHelper;

/**
 * The offer to open single-click (password-free) pay. Opening it asks the server and answers
 * SUCCESS; declining answers ABORT with "preSingleClickPay" "1" in the Bundle, so the cashier is
 * shown again without the offer.
 */
public class FastPayGuideManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_OPEN = 1047;
    private static FastPayGuideManager instance;

    public interface FastPayGuideCallback {
        void onOpenCallBack(KernelConfig.SDKResult sdkResult, Bundle bundle);
    }

    public static synchronized FastPayGuideManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 909474, new Class[]{}, FastPayGuideManager.class);
        if (proxyResult.isSupported) {
            return (FastPayGuideManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new FastPayGuideManager();
        }
        return instance;
    }

    public void openSingleClickPayGuide(Activity activity, String detailLink, String userAgreement, String serialNo, String validateType,
                                        FastPayGuideCallback callback) {
        Bundle request = new Bundle();
        request.putString("singleClickPaySerialNo", serialNo);
        request.putString("validateType", validateType);
        showGuide(activity, userAgreement, request, callback);
    }

    public void openPreSingleClickPayGuide(Activity activity, String detailLink, String userAgreement, String resultPath,
                                           FastPayGuideCallback callback) {
        Bundle request = new Bundle();
        request.putString("resultPath", resultPath);
        showGuide(activity, userAgreement, request, callback);
    }

    public void openNewSingleClickPayGuide(Activity activity, SingleClickPaySecurity security, SingleClickPayNewLeadInfo leadInfo,
                                           FastPayGuideCallback callback) {
        Bundle request = new Bundle();
        request.putString("leadType", leadInfo == null ? null : leadInfo.getLeadType());
        request.putString("securityType", security == null ? null : security.getSecurityType());
        showGuide(activity, leadInfo == null ? null : leadInfo.getLeadTitle(), request, callback);
    }

    /** After a paid single-click payment: offers opening it for later payments, then ends the SDK with SUCCESS. */
    public void startGuide(Activity activity, String leadType, SingleClickPayNewLeadInfo leadInfo) {
        if (PatchProxy.proxy(new Object[]{activity, leadType, leadInfo}, this, changeQuickRedirect, false, 909475, new Class[]{Activity.class, String.class, SingleClickPayNewLeadInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle request = new Bundle();
        request.putString("leadType", leadType);
        showGuide(activity, leadInfo.getLeadTitle(), request, new FastPayGuideCallback() {
            @Override
            public void onOpenCallBack(KernelConfig.SDKResult sdkResult, Bundle bundle) {
                SDKUtils.exitSDK(SNPay.SDKResult.SUCCESS);
            }
        });
    }

    private void showGuide(Activity activity, String text, final Bundle request, final FastPayGuideCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, text, request, callback}, this, changeQuickRedirect, false, 909476, new Class[]{Activity.class, String.class, Bundle.class, FastPayGuideCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle args = new Bundle();
        CustomDialog.setContent(args, text == null || text.isEmpty() ? "开通免密支付，付款更便捷" : text);
        CustomDialog.setLeftBtnTxt(args, "以后再说");
        CustomDialog.setRightBtnTxt(args, "立即开通");
        CustomDialog.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismissDialog();
                Bundle result = new Bundle();
                result.putString("preSingleClickPay", "1");
                callback.onOpenCallBack(KernelConfig.SDKResult.ABORT, result);
            }
        });
        CustomDialog.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismissDialog();
                new FastPayDataHelper<Object>().sendNetRequest(request, REQUEST_OPEN, new NetworkObserver<NetResponse>() {
                    @Override
                    public void onUpdate(NetResponse response) {
                        boolean opened = response != null && "0000".equals(response.getResponseCode());
                        callback.onOpenCallBack(opened ? KernelConfig.SDKResult.SUCCESS : KernelConfig.SDKResult.FAILURE, new Bundle());
                    }
                }, null);
            }
        });
        CustomDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), args).setCancelable(false);
    }
}
