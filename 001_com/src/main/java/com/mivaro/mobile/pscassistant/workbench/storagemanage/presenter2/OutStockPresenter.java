/*
 * Loads a page of stock-out documents for an OutStockListView. loadOutStockList passes the
 * caller's name/value pairs to a StockListPresenter helper, which is built with this presenter and
 * the activity. The finished JSON task returns through onJsonTaskResult, which handles only task
 * id 1. From that task it unpacks the MSTOutStockListResp and hands the list and its total page
 * count to onOrderListLoaded, or it reports an error to the view.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseActivity;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTOutStockListResp;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter.StockListPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.OutStockListView;

import java.util.List;

/**
 * @description...  出库单查询接口调用
 */

public class OutStockPresenter extends BasePresenter2<OutStockListView> {

    /**
     * Created once in the constructor with this presenter as its callback target, so the helper's
     * replies come back to onJsonTaskResult.
     */
    private StockListPresenter presenter;

    public OutStockPresenter(BaseActivity mContext) {
        presenter = new StockListPresenter(this, mContext);
    }

    /**
     * The pairs reach the helper unchanged; nothing is added here.
     */
    public void loadOutStockList(List<NameValuePair> requestBody) {
        presenter.requestStockList(requestBody);
    }

    @Override
    public void onJsonTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onJsonTaskResult(task, result);
        // The base callback runs first. A null result or a detached view stops handling, so the
        // branches below do not check the view again.
        if (result == null || view == null) {
            return;
        }
        // Only id 1 is acted on; any other task id leaves the view as it is.
        switch (task.getId()) {
            // 出库单列表请求
            case 1:
                if (result.isSuccess() && result.getData() != null
                        && result.getData() instanceof MSTOutStockListResp) {
                    MSTOutStockListResp outStockListResp = (MSTOutStockListResp) result.getData();
                    if (outStockListResp != null) {
                        if (outStockListResp.isSuccess()) {
                            List<MSTOutStockBean> outStockList = outStockListResp.getData().getDataList();
                            String totalPage = outStockListResp.getData().getTotalPageCount();
                            // A null or empty list calls onLoadError with the task id, like a
                            // business failure, but no statistics record is made.
                            if (GeneralUtils.isNotNullOrZeroSize(outStockList)) {
                                view.onOrderListLoaded(outStockList, task.getId(), totalPage);
                            } else {
                                view.onLoadError(task.getId());
                            }
                        } else {
                            view.onLoadError(task.getId());
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.onLoadError(task.getId());
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    // A transport failure, or data of another type, goes to the argument-free
                    // onLoadFailed rather than onLoadError, and is recorded through
                    // StatisticsToolsUtil.bizCustomData.
                    view.onLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask task, SuningNetResult result) {
        super.onJsonArrayTaskResult(task, result);
    }
}
