/*
 * Drives active-scan collection from an activity: scanPay sends the collection request (task id
 * 103), and scanPayLoop polls for the resulting trade status (task id 120). Both methods only
 * forward to a ScanPayModel built with this presenter, which delivers replies to onNetResult. A
 * successful collection reply goes to the view as is. For the poll, only a trade status of "1" is
 * reported as a result; every other outcome, including a failed request, is reported as a timeout.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayLoopParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.params.server.ScanPayParams;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayLoopResult;
import com.mivaro.mobile.pscassistant.workbench.pay.bean.result.server.ScanPayResult;
import com.mivaro.mobile.pscassistant.workbench.pay.contract.PayContract2;
import com.mivaro.mobile.pscassistant.workbench.pay.model.ScanPayModel;

/**
 * Decription : 主扫收钱模块逻辑管理类
 */

public class ScanPayPresenter extends BasePresenter<PayContract2.ScanPayView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor with this presenter as the receiver of its network replies.
     */
    private PayContract2.ScanPayModelContract delegate;

    public ScanPayPresenter(SuningActivity activity) {
        this.delegate = new ScanPayModel(this,activity);
    }
    public void scanPay(ScanPayParams params){
        // Robust hot-patch guard: a patch that supports this method runs instead of the body. The
        // same guard heads each method here.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29145,
                new Class[]{ScanPayParams.class}, void.class).isSupported) {
            return;
        }
        delegate.scanPay(params);
    }

    public void scanPayLoop(ScanPayLoopParams params){
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 29146,
                new Class[]{ScanPayLoopParams.class}, void.class).isSupported) {
            return;
        }
        delegate.scanPayLoop(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29147,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // A null task or result, or a detached view, is ignored, but only after the base class has seen it.
        if(task == null || result == null || view == null){
            return;
        }
        // The data is read once and shared by both cases below.
        Object data = result.getData();
        switch (task.getId()){
            // 主扫收款
            case 103:
                if(result.isSuccess()){
                    // On success the data is cast directly to ScanPayResult; null data passes the
                    // cast and reaches the view as null.
                    ScanPayResult scanPayResult = (ScanPayResult) data;
                    view.onScanPayResult(scanPayResult);
                } else {
                    // instanceof is already false for null. When the data is a BaseRespBean,
                    // MSTNetBackUtils shows its failure message first, and onPayFailed then runs
                    // whatever the data was.
                    if (data != null && data instanceof BaseRespBean) {
                        MSTNetBackUtils.showFailedMessage((BaseRespBean) data);
                    }
                    view.onPayFailed();
                }
                break;
            case 120:
                //用户扫描条码后，轮询扫码支付结果
                if(result.isSuccess()){
                    // The poll reply is cast without a type test, so its data must be a
                    // ScanPayLoopResult.
                    ScanPayLoopResult scanPayLoopResult = (ScanPayLoopResult) data;
                    ScanPayLoopResult.ScanPayLoopResultBean dataBean = scanPayLoopResult.getData();
                    // "1".equals is null-safe, so a null trade status counts as not paid. Status
                    // "1" reaches onScanPayLoopResult; a null bean or any other status, for
                    // example "0", reaches onPayTimeout.
                    if(dataBean != null && "1".equals(dataBean.getTradeStatus())){
                        view.onScanPayLoopResult(scanPayLoopResult);
                    } else {
                        view.onPayTimeout();
                    }
                } else {
                    // A failed poll request is reported to the view as a timeout too, so the view
                    // gets the same callback for a failed poll request as for an unpaid trade.
                    view.onPayTimeout();
                }
                break;
        }

    }
}
