/*
 * Drives a return/exchange detail screen. queryReturnDetail and cancelReturn hand their name-value
 * bodies to a ReturnRequestSender, which sends them as tasks with ids 1 and 4. onJsonResult
 * switches on the task id and turns each reply into one call on the attached
 * ReturnOrderDetailView; it also handles id 6, whose payload is a PayResultHolder. Replies that
 * arrive while no view is attached are dropped. Most failure branches also pass the task to
 * StatisticsToolsUtil.bizCustomData.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.pay.task.PayResultHolder;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request2.ReturnRequestSender;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnOrderDetailView;

import java.util.List;

/**
 * 退换货详情的Presenter
 */
public class ReturnDetailPresenter extends BasePresenter<ReturnOrderDetailView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = ReturnDetailPresenter.class.getSimpleName();
    private ReturnRequestSender requestSender;

    public ReturnDetailPresenter(SuningActivity mActivity) {
        // The presenter itself is the RequestDispatcher that the sender binds to the activity and
        // runs its tasks on.
        requestSender = new ReturnRequestSender(this, mActivity);
    }

    /**
     * 退换货详情请求
     */
    public void queryReturnDetail(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29521, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        requestSender.queryReturnDetail(body);
    }

    /**
     * 取消换货请求
     */
    public void cancelReturn(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29522, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        requestSender.cancelReturn(body);
    }

    @Override
    public void onJsonResult(SuningJsonTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29523, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        // The base class sees every reply before the null checks below.
        super.onJsonResult(task, result);
        // With no result or no attached view there is nothing to show, so the reply is ignored.
        if (result == null || view == null) {
            return;
        }
        ReturnOrderDetailBean returnDetailBean;
        switch (task.getId()) {
            // Id 1 is the detail query. A successful reply with data shows the order, unless
            // GeneralUtils.isNull reports the bean as null; in that case showStatus is called with
            // the id and the task is recorded.
            case 1:
                if ( result.isSuccess() && result.getData() != null) {
                    returnDetailBean = (ReturnOrderDetailBean) result.getData();
                    if (GeneralUtils.isNull(returnDetailBean)) {
                        view.showStatus(task.getId());
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.showOrderDetail(returnDetailBean, task.getId());
                    }
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // Id 4 is the cancel request. A failed or empty reply shows an empty message, records
            // the task and returns before any cast.
            case 4: //取消换货
                CancelOrderResp cancelBean;
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showMessage("");
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                cancelBean = (CancelOrderResp) result.getData();
                if(cancelBean==null){
                    view.showMessage("");
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                // A successful cancel calls showCount with the id. Otherwise MSTNetBackUtils shows
                // the failure message, and the code DAS_ORDER_0017 also raises a warning with the
                // response's msg.
                if (cancelBean.isSuccess()) {
                    view.showCount(task.getId());
                } else {
                    MSTNetBackUtils.showFailedMessage(cancelBean);
                    if (GeneralUtils.isNotNullOrZeroLenght(cancelBean.getCode()) && "DAS_ORDER_0017".equals(cancelBean.getCode())) {
                        view.showWarning(cancelBean.getMsg());
                    }
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;

            // Id 6 carries a PayResultHolder. A pay code of "0" counts as success, and any other
            // code, null included, counts as failure. A missing or differently typed payload is
            // also a failure, and only that case records the task.
            case 6:
                if (result!=null && result.isSuccess()
                        && result.getData()!=null
                        && result.getData() instanceof PayResultHolder
                        ) {
                    PayResultHolder holder = (PayResultHolder)result.getData();
                    if("0".equals(holder.getPayCode())){//支付成功
                        view.onSubmitSuccess();
                    }else {//支付失败或者取消支付
                        view.onSubmitFailed();
                    }
                }else{
                    view.onSubmitFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    @Override
    public void onJsonArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29524, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        // Array replies get no handling here beyond what the base class does.
        super.onJsonArrayResult(task, result);
    }
}
