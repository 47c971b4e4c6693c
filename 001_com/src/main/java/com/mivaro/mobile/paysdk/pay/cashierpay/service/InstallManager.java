/*
 * Loads installment options for the selected pay channel and, on success, opens the installment
 * selection fragment. setParam must run first: it stores the activity, fragment, cashier response,
 * selected channel index, preselected installment count and password flag, and copies the order's
 * merchant order ids and pay order id. sendInstallDetailRequest shows a progress view, builds the
 * request bundle with buildInstallmentParam and sends it under one of two request codes chosen by
 * isRxf. InstallmentListener handles the reply, showing a toast when installments are unavailable,
 * or filling mInstallmentItems and calling toInstallment, which hands the list and the matched
 * index to NewPayInstallFragment.
 */
package com.mivaro.mobile.paysdk.pay.cashierpay.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.epa.kits.utils.ToastUtil2;
import com.mivaro.mobile.paysdk.kernel.utils.ActivityStateUtils;
import com.mivaro.mobile.paysdk.kernel.utils.LogUtils2;
import com.mivaro.mobile.paysdk.kernel.utils.net.NetworkObserver;
import com.mivaro.mobile.paysdk.kernel.utils.net.ResponseModels.NetResponse;
import com.mivaro.mobile.paysdk.pay.R;
import com.mivaro.mobile.paysdk.pay.cashierpay.PayBaseSheetActivity;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.CashierResponseInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.PayChannelInfoBean;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay.InstallmentDetail;
import com.mivaro.mobile.paysdk.pay.cashierpay.model.creditpay.InstallmentItem;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkChannelNetHelper;
import com.mivaro.mobile.paysdk.pay.cashierpay.net.SdkNetDataHelperBuilder;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayBaseFragment;
import com.mivaro.mobile.paysdk.pay.cashierpay.newFragment.NewPayInstallFragment;
import com.mivaro.mobile.paysdk.pay.common.utils.FunctionUtils;
import com.mivaro.mobile.paysdk.pay.common.utils.ResUtil;
import com.mivaro.mobile.paysdk.pay.common.view.ProgressView;

import java.util.ArrayList;

public class InstallManager {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class and its listener; a patch
     * reporting isSupported replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PayBaseSheetActivity activity;
    private NewPayBaseFragment fragment;
    private CashierResponseInfoBean cashierPrepaResponseInfoBean;
    /**
     * Index into the cashier response's pay mode list; used to fetch the selected
     * PayChannelInfoBean both when building the request and when picking the failure toast.
     */
    private int checkedModel;
    /**
     * Compared as a string with each item's getInstalments() in toInstallment; an empty value is
     * treated as "1" there.
     */
    protected String mInstallments = "1"; // 选中的期数
    /**
     * Keeps its previous value, 0 at first, when no item matches the selected count.
     */
    protected int mInstallmentIndex = 0; // 选中的期数位置
    private boolean hasVerifyPwd; //是否有验密
    /**
     * Set on each request and read later by the listener, which runs after
     * sendInstallDetailRequest has returned.
     */
    private boolean isRxf;//是否是融信付支付渠道
    /**
     * Request codes handed to the net helper; which one is sent depends on isRxf.
     */
    private static final int MSG_GET_INSTALLMENT_DETAIL = 1034;
    private static final int MSG_GET_CONSUME_RXF_INSTALLMENT_DETAIL = 1004;
    /**
     * Cleared and refilled on each successful reply rather than reallocated.
     */
    protected ArrayList<InstallmentItem> mInstallmentItems;
    /**
     * Both helper and listener are recreated on every sendInstallDetailRequest call, so these
     * fields hold only the latest ones.
     */
    protected NetworkObserver<NetResponse> mInstallmentListener;
    protected SdkNetDataHelperBuilder<InstallmentDetail> mInstallmentHelper;
    /**
     * Stay null unless setParam found a non-empty value, in which case buildInstallmentParam
     * leaves the matching key out.
     */
    private String payOrderId;
    private String[] merchantOrderIds;

    /**
     * Must run before sendInstallDetailRequest; cashierResponseInfoBean and its order info are
     * dereferenced here. The ids are assigned only when non-empty, so a later call with empty ids
     * keeps the earlier values.
     */
    public void setParam(PayBaseSheetActivity context, NewPayBaseFragment fragment,
                         CashierResponseInfoBean cashierResponseInfoBean, int checkedModel,
                         String installments, boolean hasVerifyPwd) {
        if (PatchProxy.proxy(new Object[]{context, fragment, cashierResponseInfoBean, checkedModel, installments, new Byte(hasVerifyPwd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14606, new Class[]{PayBaseSheetActivity.class, NewPayBaseFragment.class, CashierResponseInfoBean.class, int.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.activity = context;
        this.fragment = fragment;
        this.cashierPrepaResponseInfoBean = cashierResponseInfoBean;
        this.checkedModel = checkedModel;
        this.mInstallments = installments;
        this.hasVerifyPwd = hasVerifyPwd;
        if (cashierResponseInfoBean.getOrderInfo().getMerchantOrderIds() != null && cashierResponseInfoBean.getOrderInfo().getMerchantOrderIds().length > 0) {
            merchantOrderIds = cashierResponseInfoBean.getOrderInfo().getMerchantOrderIds();
        }
        if (!FunctionUtils.isEmpty(cashierResponseInfoBean.getOrderInfo().getPayOrderId())) {
            this.payOrderId = cashierResponseInfoBean.getOrderInfo().getPayOrderId();
        }
    }

    /**
     * 请求分期详情接口所需数据
     */
    public Bundle buildInstallmentParam(String[] merchantOrderIds, String payOrderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{merchantOrderIds, payOrderId}, this, changeQuickRedirect, false, 14607, new Class[]{String[].class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Order ids go in only when present; channel keys are added only for channels supporting
        // quick-pay installment, and the two auth keys only when that channel also has a qpay
        // stamp.
        Bundle b = new Bundle();
        if (null != merchantOrderIds && merchantOrderIds.length > 0) {
            b.putStringArray("merchantOrderIds", merchantOrderIds);
        }
        if (!TextUtils.isEmpty(payOrderId)) {
            b.putString("payOrderId", payOrderId);
        }
        // checkedModel must be a valid index into the pay mode list, whose elements are cast to
        // PayChannelInfoBean.
        PayChannelInfoBean payChannelInfoBean = (PayChannelInfoBean) cashierPrepaResponseInfoBean.getPayModeStamp().get(checkedModel);
        if (payChannelInfoBean.isSupportQuickPayInstallment()) {// 快捷渠道传递参数
            b.putString("payTypeCode", payChannelInfoBean.getPayTypeCode());
            b.putString("payChannelCode", payChannelInfoBean.getPayChannelCode());
            b.putString("providerCode", payChannelInfoBean.getProviderCode());
            if (payChannelInfoBean.getQpayStamp() != null) {
                b.putString("quickAuthId", payChannelInfoBean.getQpayStamp().getQuikAuthId());
                b.putString("quickAuthType", payChannelInfoBean.getQpayStamp().getQuickAuthType());
            }
        }
        return b;
    }

    /**
     * 分期
     */
    public void sendInstallDetailRequest(boolean isRxf) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRxf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14608, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress view is shown before the request is built and is dismissed in
        // InstallmentListener.onUpdate.
        ProgressView.getInstance().showNewProbressVew(activity, ResUtil.getString(R.string.paysdk_loading), false);
        // Stored so the listener can choose the right toast when the reply arrives.
        this.isRxf = isRxf;
        Bundle b = buildInstallmentParam(merchantOrderIds, payOrderId);
        // A fresh helper and listener per call; e.g. isRxf true sends
        // MSG_GET_CONSUME_RXF_INSTALLMENT_DETAIL, false sends MSG_GET_INSTALLMENT_DETAIL.
        mInstallmentHelper = new SdkChannelNetHelper<>();
        mInstallmentListener = new InstallmentListener();
        if (isRxf) {
            mInstallmentHelper.sendNetRequest(b, MSG_GET_CONSUME_RXF_INSTALLMENT_DETAIL, mInstallmentListener, InstallmentDetail.class);
        } else {
            mInstallmentHelper.sendNetRequest(b, MSG_GET_INSTALLMENT_DETAIL, mInstallmentListener, InstallmentDetail.class);
        }
    }

    /**
     * Inner class so the reply handler reads the manager's activity, fragment, isRxf and selection
     * fields at the time the reply arrives.
     */
    public class InstallmentListener implements NetworkObserver<NetResponse> {
        @Override
        public void onUpdate(NetResponse response) {
            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 14610, new Class[]{NetResponse.class}, Void.TYPE).isSupported) {
                return;
            }
            // Progress is dismissed first, so it is cleared even when the screen is finishing and
            // the rest is skipped.
            ProgressView.getInstance().dismissProgress();
            if (ActivityStateUtils.isFinishing(activity, fragment)) {
                return;
            }
            if (response != null) {
                InstallmentDetail data = (InstallmentDetail) response.getData();
                // Three outcomes: not able gives a toast, able but not installable shows the
                // response message, able and installable opens the selection screen.
                if (!data.isAble()) {
                    // With no server warning a local message is picked: isRxf decides first, then
                    // whether the selected channel supports quick-pay installment chooses the
                    // credit or loan text.
                    if (TextUtils.isEmpty(data.getWarning())) {
                        // 不可分期支付
                        if (isRxf) {
                            ToastUtil2.showToast(ResUtil.getString(R.string.paysdk2_change_installment));
                        } else {
                            PayChannelInfoBean payChannelInfoBean = (PayChannelInfoBean) cashierPrepaResponseInfoBean.getPayModeStamp().get(checkedModel);
                            if (payChannelInfoBean.isSupportQuickPayInstallment()) {
                                ToastUtil2.showToast(ResUtil.getString(R.string.paysdk2_credit_change_installment));
                            } else {
                                ToastUtil2.showToast(ResUtil.getString(R.string.paysdk2_loan_change_installment));
                            }
                        }
                    } else {
                        ToastUtil2.showToast(data.getWarning());
                    }
                } else {
                    if (data.isCanInstalment()) {
                        if (mInstallmentItems != null) {
                            mInstallmentItems.clear();
                        } else {
                            mInstallmentItems = new ArrayList<>();
                        }
                        mInstallmentItems.addAll(data.getInstalmentInfos());
                        // A null or empty disclaimer becomes "", so the fragment always receives a
                        // non-null string.
                        toInstallment(TextUtils.isEmpty(data.getDisclaimer()) ? "" : data.getDisclaimer());
                    } else {
                        ToastUtil2.showToast(response.getMessage());
                    }

                }

            } else {
                // A null response is only logged; the user gets no toast.
                LogUtils2.logError("Installment", "installment detail failure");
            }

        }
    }

    /**
     * 创建分期fragment,并跳转。请求成功跳转到分期
     */
    public void toInstallment(String disclaimer) {
        if (PatchProxy.proxy(new Object[]{disclaimer}, this, changeQuickRedirect, false, 14609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Finds the position of the preselected count: e.g. mInstallments "6" with item counts
        // "1", "3", "6" sets index 2. The empty-to-"1" default is applied inside the loop, so an
        // empty list leaves mInstallments unchanged.
        NewPayInstallFragment installFragment = new NewPayInstallFragment();
        Bundle installBunble = new Bundle();
        installBunble.putParcelableArrayList("installment", mInstallmentItems);
        for (int i = 0; i < mInstallmentItems.size(); i++) {
            if (TextUtils.isEmpty(mInstallments)) {
                mInstallments = "1";
            }
            if (mInstallments.equals(mInstallmentItems.get(i).getInstalments())) {
                mInstallmentIndex = i;
                break;
            }
        }
        // The fragment receives the same channel index, cashier response and password flag this
        // manager holds, plus the matched index and disclaimer.
        installBunble.putInt("checkedModel", checkedModel);
        installBunble.putParcelable("cashierBean", cashierPrepaResponseInfoBean);
        installBunble.putBoolean("hasVerifyPwd", hasVerifyPwd);
        installBunble.putInt("index", mInstallmentIndex);
        installBunble.putString("disclaimer", disclaimer);
        installFragment.setArguments(installBunble);

        // Tagged with NewPayInstallFragment's simple class name.
        activity.addFragmentWithAnim(installFragment,
                NewPayInstallFragment.class.getSimpleName(), true);

    }
}
