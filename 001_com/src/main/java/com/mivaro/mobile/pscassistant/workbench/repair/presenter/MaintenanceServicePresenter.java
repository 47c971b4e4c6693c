package com.mivaro.mobile.pscassistant.workbench.repair.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.IBaseView;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.RepairOrderListBean;
import com.mivaro.mobile.pscassistant.workbench.repair.contract.RepairOrderView;

/**
 * 订单行的维修单：1 分页列表，2 能否新建维修单（能则由页面进报修页）
 */
public class MaintenanceServicePresenter extends ServiceOrderPresenter<RepairOrderView> {
    private static final String TAG = "MaintenanceServicePresenter";

    public MaintenanceServicePresenter(Object host) {
        if (host instanceof IBaseView) {
            setCallback((IBaseView) host);
        }
        if (host instanceof RepairOrderView) {
            attachView((RepairOrderView) host);
        }
    }

    public void queryRepairOrderList(String orderCode, String orderItemCode, String refreshFlag, String serviceStatus,
                                     String pageNum, String pageSize) {
        send("order/sale/queryRepairOrderList.tk", params("orderCode", orderCode, "orderItemCode", orderItemCode,
                "refreshFlag", refreshFlag, "serviceStatus", serviceStatus, "pageNum", pageNum, "pageSize", pageSize),
                RepairOrderListBean.class, 1);
    }

    public void requestCreateRepairOrder(String orderCode, String orderItemCode) {
        send("order/sale/checkCreateRepairOrder.tk", params("orderCode", orderCode, "orderItemCode", orderItemCode),
                BaseRespBean.class, 2);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        BaseRespBean bean = result.getData() instanceof BaseRespBean ? (BaseRespBean) result.getData() : null;
        if (result.isSuccess() && task.getId() == 1) {
            view.showOrderList((RepairOrderListBean) bean);
        } else if (result.isSuccess()) {
            view.showLoading();
        } else if (bean == null && task.getId() == 1) {
            view.onLoadError();
        } else {
            view.showFailure(bean == null ? null : bean.getCode(), bean == null ? result.getErrorMessage() : bean.getMsg());
        }
    }
}
