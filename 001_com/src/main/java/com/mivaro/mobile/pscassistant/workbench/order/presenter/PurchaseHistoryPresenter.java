/*
 * Loads purchase history for one product code. queryPurchaseHistory forwards the code to a
 * PurchaseHistoryModel built with this presenter. onNetResult turns the result for task id 10000
 * into one of four view calls: history shown, empty history, business failure or request error.
 * The failure and error calls are reported through StatisticsToolsUtil; the empty case is not.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.PurchaseHistoryBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.PurchaseHistoryModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.PurchaseHistoryView;

public class PurchaseHistoryPresenter extends BasePresenter<PurchaseHistoryView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    private PurchaseHistoryModel model;

    public PurchaseHistoryPresenter(SuningActivity mContext) {
        model = new PurchaseHistoryModel(this, mContext);
    }

    public void queryPurchaseHistory(String productCode) {
        // A loaded Robust patch replaces this method when isSupported is true.
        if (PatchProxy.proxy(new Object[]{productCode}, this, changeQuickRedirect, false, 28170,
                new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        model.queryPurchaseHistory(productCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28171,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // Base handling runs first, before the null guard.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // Any other task id is ignored.
        switch (task.getId()) {
            case 10000:
                // At the outer level, the request must succeed and carry a payload; otherwise
                // onQueryPurchaseHistoryError is called without detail.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    PurchaseHistoryBean bean = (PurchaseHistoryBean) result.getData();
                    // At the inner level, the PurchaseHistoryBean has its own success flag. When
                    // that flag is false, the same object is passed to the view cast to
                    // BaseRespBean.
                    if (bean.isSuccess()) {
                        // A null or empty data list is an empty state, not a failure.
                        if (GeneralUtils.isNotNullOrZeroSize(bean.getData())) {
                            view.showPurchaseHistory(bean);
                        } else {
                            view.onPurchaseHistoryEmpty();
                        }
                    } else {
                        view.onQueryPurchaseHistoryFail((BaseRespBean) result.getData());
                        StatisticsToolsUtil.bizCustomData(task);
                    }
                } else {
                    view.onQueryPurchaseHistoryError();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
            default:
                break;
        }
    }
}
