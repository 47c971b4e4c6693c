/*
 * Backs the return/exchange record screen. queryRecorder and cancelReturn go through a
 * ReturnRequestSender as tasks 3 and 4, and onJsonResult turns each reply into one call on the
 * ReturnRecorderView. For records, a transport failure, wrong payload type or unsuccessful bean
 * shows the load-failed state, a bean without data shows the empty state, and otherwise the data
 * is shown. For cancellation, success calls onCancelSuccess, while failure shows the response's
 * message and, for code DAS_ORDER_0017, a warning as well. Failure paths are reported through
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
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.CancelOrderResp;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request2.ReturnRequestSender;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnRecorderView;

import java.util.List;

/**
 * 退换货记录的Presenter
 */
public class ReturnRecorderPresenter extends BasePresenter<ReturnRecorderView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReturnRequestSender requestSender;

    public ReturnRecorderPresenter(SuningActivity mActivity) {
        // The presenter is the dispatcher the sender binds to the activity, so both record and
        // cancel tasks run on it.
        requestSender = new ReturnRequestSender(this, mActivity);
    }

    /**
     * 查询退换货记录
     */
    public void queryRecorder(String storeCode, String subOrderCode) {
        if(PatchProxy.proxy(new Object[]{storeCode, subOrderCode}, this, changeQuickRedirect, false, 29517, new Class[]{String.class, String.class}, Void.TYPE).isSupported){
            return;
        }
        // subOrderCode reaches the sender as its orderCode argument.
        requestSender.queryRecorder(storeCode, subOrderCode);
    }

    /**
     * 取消换货请求
     */
    public void cancelReturn(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29518, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        requestSender.cancelReturn(body);
    }


    @Override
    public void onJsonResult(SuningJsonTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29519, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        super.onJsonResult(task, result);
        // Replies with no result or arriving after the view is gone are ignored.
        if (result == null || view == null) {
            return;
        }
        CancelOrderResp cancelBean;
        switch (task.getId()) {
            // Id 3 is the record query. The instanceof test rejects any payload that is not a
            // ReturnRecorderBean before the cast below.
            case 3:
                if (result == null || !result.isSuccess()
                        || result.getData() == null
                        || !(result.getData() instanceof ReturnRecorderBean)) {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }

                ReturnRecorderBean bean = (ReturnRecorderBean) result.getData();
                if (bean == null) {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                // A transport-level success can still carry a bean whose own success flag is
                // false; that case is also shown as a load failure.
                if (!bean.isSuccess()) {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                ReturnRecorderData data = bean.getData();
                // A successful bean with null data counts as no records, so the empty state is
                // shown and the task is recorded.
                if (data == null) { //无数据
                    view.showEmpty();
                    StatisticsToolsUtil.bizCustomData(task);
                } else {
                    view.showRecorder(data);
                }
                break;
            // Id 4 is the cancel request; a failed or empty reply shows an empty message and
            // records the task.
            case 4:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showMessage("");
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                cancelBean = (CancelOrderResp) result.getData();
                if (!GeneralUtils.isNotNull(cancelBean)) {
                    view.showMessage("");
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }

                // Only a successful cancel calls onCancelSuccess. A failed one is recorded first,
                // then its message is shown, and the code DAS_ORDER_0017 also triggers a warning
                // with the response's msg.
                if (cancelBean.isSuccess()) {
                    view.onCancelSuccess();
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    MSTNetBackUtils.showFailedMessage(cancelBean);
                    if (GeneralUtils.isNotNullOrZeroLenght(cancelBean.getCode()) && "DAS_ORDER_0017".equals(cancelBean.getCode())) {
                        view.showWarning(cancelBean.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onJsonArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29520, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        // Array replies get no handling beyond the base class.
        super.onJsonArrayResult(task, result);
    }
}
