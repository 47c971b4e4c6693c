/*
 * Submits a sale return for one scanned IMEI and store code through a SearchPresenter helper, then
 * tells the ProductCodeView whether the save succeeded. It does not switch on task id. Every JSON
 * task result that reaches onJsonTaskResult is treated as the outcome of that submission, judged
 * only by the result's success flag.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.productcode.ProductCodePresenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.mvp.view.ProductCodeView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter.SearchPresenter;

public class SaleReturnPresenter extends BasePresenter<ProductCodeView> {

    private ProductCodePresenter presenter;

    public SaleReturnPresenter(SuningActivity context) {
        presenter = new SearchPresenter(this, context);
    }

    /**
     * The IMEI and store code go to the helper's sendQuery unchanged and in this order.
     */
    public void submitSaleReturn(String imei, String storeCode) {
        presenter.sendQuery(imei, storeCode);
    }

    @Override
    public void onJsonTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onJsonTaskResult(task, result);
        if (result.isSuccess()) {
            view.onSaveSuccess();
        } else {
            // A failed result is also recorded through StatisticsToolsUtil.bizCustomData, so each
            // failure is reported to both the view and statistics.
            view.onSaveFailure();
            StatisticsToolsUtil.bizCustomData(task);
        }

    }
}
