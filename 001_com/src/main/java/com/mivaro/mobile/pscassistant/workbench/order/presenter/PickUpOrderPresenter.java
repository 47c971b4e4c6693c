/*
 * Drives the pick-up order screen. queryPickUpOrders fetches a PickUpOrderListBean for an order
 * id, and confirmPickUp submits take numbers, both through PickUpOrderModel. onNetResult answers
 * task 1016 with the list or an error message, and task 1017 with the confirm result or an error
 * message. Failures here are not sent to StatisticsToolsUtil; the view gets the reply's own error
 * message instead. Each method first lets PatchProxy take the call.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PickUpOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.PickUpOrderModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.PickUpOrderView;

/**
 * 提货单
 */

public class PickUpOrderPresenter extends BasePresenter<PickUpOrderView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PickUpOrderPresenter.class.getSimpleName();

    private PickUpOrderModel model;

    public PickUpOrderPresenter(SuningActivity activity) {
        model = new PickUpOrderModel(this, activity);
    }

    public void queryPickUpOrders(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, changeQuickRedirect, false, 28203, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.queryPickUpOrders(orderId);
    }

    /**
     * takeNums is passed to the model as one string, unchanged.
     */
    public void confirmPickUp(String takeNums) {
        if (PatchProxy.proxy(new Object[]{takeNums}, this, changeQuickRedirect, false, 28204, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        model.confirmPickUp(takeNums);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28205, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // After this return the result is non-null, so the branches below can read its error
        // message without a further check.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1016:
                // A failed flag and missing data both end here with the network result's error
                // message.
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    view.showErrorMessage(result.getErrorMessage());
                } else {
                    PickUpOrderListBean resultData = (PickUpOrderListBean) result.getData();
                    view.showPickUpOrders(resultData);
                }
                break;
            case 1017:
                // Unlike 1016, data is not required. A successful reply passes its data, even when
                // null, as a BaseRespBean.
                if (result == null || !result.isSuccess()) {
                    view.showConfirmError(result.getErrorMessage());
                } else {
                    BaseRespBean resultData = (BaseRespBean) result.getData();
                    view.showConfirmResult(resultData);
                }
                break;
            default:
                break;
        }
    }

}
