package com.mivaro.mobile.pscassistant.workbench.afterservice.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.IBaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceListBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceListView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;

/**
 * 订单行的某类售后服务单（1 安装、4 拆机、5 维修）：1 分页列表，2 能否新建（能则进新建页）
 */
public class AfterServicePresenter extends ServiceOrderPresenter<AfterServiceListView> {
    private static final String TAG = "AfterServicePresenter";

    public AfterServicePresenter(Object host) {
        if (host instanceof IBaseView) {
            setCallback((IBaseView) host);
        }
    }

    public void loadServiceList(String serviceType, String orderItemCode, String orderCode, String pageNum) {
        send("pos-order/afterService/queryServiceList.tk", params("serviceType", serviceType, "orderItemCode", orderItemCode,
                "orderCode", orderCode, "pageNum", pageNum, "pageSize", "10"), AfterServiceListBean.class, 1);
    }

    public void checkNewService(String serviceType, String orderItemCode) {
        send("pos-order/afterService/checkNewService.tk", params("serviceType", serviceType, "orderItemCode", orderItemCode),
                HandleAfterServiceResult.class, 2);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        Object data = result.getData();
        if (task.getId() == 1) {
            if (result.isSuccess() && data instanceof AfterServiceListBean) {
                view.showOrderPage(((AfterServiceListBean) data).getData());
            } else {
                view.showAfterServiceList(data instanceof AfterServiceListBean ? (AfterServiceListBean) data : null);
            }
        } else if (task.getId() == 2) {
            if (result.isSuccess()) {
                view.showEmptyState();
            } else {
                view.showMessage(data instanceof HandleAfterServiceResult ? ((HandleAfterServiceResult) data).getMsg() : null);
            }
        }
    }
}
