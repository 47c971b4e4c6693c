/*
 * Loads a page of stock-in documents for an InStockListView. loadInStockList passes the caller's
 * name/value pairs to an OrderListPresenter helper, which is built with this presenter and the
 * activity. The finished JSON task comes back through onJsonTaskResult, which handles only task id
 * 2. From that task it unpacks the MSTInStockListResp and sends the list and its total page count
 * to the view, or it reports a load failure or a network error.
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
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockBean;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MSTInStockListResp;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter.OrderListPresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.view.InStockListView;

import java.util.List;

/**
 * @description...  入库单查询Presenter
 */

public class InStockPresenter extends BasePresenter2<InStockListView> {

    /**
     * Created once in the constructor with this presenter as its callback target, so the helper's
     * results arrive in onJsonTaskResult below.
     */
    private OrderListPresenter presenter;

    public InStockPresenter(BaseActivity context) {
        presenter = new OrderListPresenter(this, context);
    }

    /**
     * The pairs are passed through unchanged; this class adds no parameters of its own.
     */
    public void loadInStockList(List<NameValuePair> requestBody) {
        presenter.requestOrderList(requestBody);
    }

    @Override
    public void onJsonTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onJsonTaskResult(task, result);
        // The base callback runs first. A missing result or a detached view ends handling here, so
        // the branches below do not check the view again.
        if (result == null || view == null) {
            return;
        }
        // Only id 2 is handled; for any other task id the view is left untouched.
        switch (task.getId()) {
            // 入库单列表请求
            case 2:
                if (result.isSuccess() && result.getData() != null
                        && result.getData() instanceof MSTInStockListResp) {
                    MSTInStockListResp inStockListResp = (MSTInStockListResp) result.getData();
                    if (inStockListResp != null) {
                        if (inStockListResp.isSuccess()) {
                            List<MSTInStockBean> outStockList = inStockListResp.getData().getDataList();
                            String totalPage = inStockListResp.getData().getTotalPageCount();
                            // A null or empty list goes to onLoadFailed with the task id, like a
                            // business failure, but no statistics record is made.
                            if (GeneralUtils.isNotNullOrZeroSize(outStockList)) {
                                view.onInStockListLoaded(outStockList, task.getId(), totalPage);
                            } else {
                                view.onLoadFailed(task.getId());
                            }
                        } else {
                            view.onLoadFailed(task.getId());
                            StatisticsToolsUtil.bizCustomData(task);
                        }
                    } else {
                        view.onLoadFailed(task.getId());
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    // A failed transport result, or data that is not an MSTInStockListResp, is
                    // reported as a network error and recorded through
                    // StatisticsToolsUtil.bizCustomData.
                    view.onNetworkError();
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
