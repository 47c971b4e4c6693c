/*
 * Drives the stock order screens for a StorageOrderListener. Three requests go through one
 * StorageRequestPresenter helper: loading an order's details, querying stock for a scanned code,
 * and submitting an in/out stock record. All their results return through onJsonTaskResult and are
 * routed by task id: 9 for details, 16 for the scan query, 17 for the submission. Ids 16 and 17
 * both deliver a MyOutStockInfo to onStockInfoLoaded, so the view gets a query reply and a submit
 * reply through the same method. On every failure path the task is also recorded through
 * StatisticsToolsUtil.bizCustomData.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MyOutStockInfo;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StorageOrderDetailsBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter.StorageRequestPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.StorageOrderListener;

/**
 * @description...  提交入库和出库单操作Presenter
 */

public class StockOrderPresenter extends BasePresenter<StorageOrderListener> {

    /**
     * The one helper serves all three requests and holds this presenter as its callback target.
     */
    private StorageRequestPresenter presenter;

    public StockOrderPresenter(SuningActivity mContext) {
        presenter = new StorageRequestPresenter(this, mContext);
    }

    public void loadOrderDetail(String orderId) {
        presenter.requestItem(orderId);
    }

    /**
     * The five strings go to requestStorageOrder in the same order; the reply is handled under
     * task id 16.
     */
    public void queryStockInfo(String versionKey, String scanBarcode, String scanCode, String orderType, String opType) {
        presenter.requestStorageOrder(versionKey, scanBarcode, scanCode, orderType, opType);
    }

    /**
     * The arguments are forwarded unchanged to requestStorageRecord; the reply is handled under
     * task id 17.
     */
    public void submitStockInfo(String orderType, String code, String assistantCode, String status, String remark) {
        presenter.requestStorageRecord(orderType, code, assistantCode, status, remark);
    }

    @Override
    public void onJsonTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onJsonTaskResult(task, result);
        // A null result or a detached view ends handling before any branch runs.
        if (result == null || view == null){
            return;
        }
        switch (task.getId()) {
            // 单据详情
            case 9:
                // Details need a successful result whose data is a StorageOrderDetailsBean.
                // Anything else calls onOrderDetailsFailed and returns at once.
                if (!(result != null && result.isSuccess() && result.getData() != null
                        && result.getData() instanceof StorageOrderDetailsBean)) {
                    view.onOrderDetailsFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                    return;
                }
                StorageOrderDetailsBean orderDetailBean = (StorageOrderDetailsBean) result.getData();
                view.showOrderDetails(orderDetailBean);
                break;
            // 扫码查询
            case 16:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    MyOutStockInfo myOutStockInfo = (MyOutStockInfo) result.getData();
                    // A transport success can still carry a business failure, so the bean's own
                    // isSuccess flag chooses between onStockInfoLoaded and onRequestFailed.
                    if (myOutStockInfo.isSuccess()) {
                        view.onStockInfoLoaded(myOutStockInfo);
                    } else {
                        view.onRequestFailed();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    view.onRequestFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            // 提交出入库
            case 17:
                if (result != null && result.isSuccess() && result.getData() != null) {
                    MyOutStockInfo myOutStockInfo = (MyOutStockInfo) result.getData();
                    // The whole bean is logged at error level before its success flag is checked.
                    SuningLog.e("devlog", "商品入库bean.tostring==========" + myOutStockInfo.toString());
                    if (myOutStockInfo.isSuccess()) {
                        view.onStockInfoLoaded(myOutStockInfo);
                    } else {
                        view.onRequestFailed();
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    view.onRequestFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }

                break;
        }
    }

}
