/*
 * Backs the order search page. loadSearchPage asks OrderSearchModel for the page data, and
 * onNetResult shows it through OrderSearchView when task 1022 succeeds with data. On failure no
 * error view is shown. If the reply still carries data, that data is read as a BaseRespBean and
 * its message is shown as a toast. Both methods first let PatchProxy take the call, and failures
 * are not reported to StatisticsToolsUtil.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.kotlin.utils.KotlinToolsUtils;
import com.mivaro.mobile.pscassistant.workbench.order.bean.OrderSearchBean;
import com.mivaro.mobile.pscassistant.workbench.order.model.OrderSearchModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.OrderSearchView;

/**
 * 订单搜索
 */

public class OrderSearchPresenter extends BasePresenter<OrderSearchView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private OrderSearchModel model;

    public OrderSearchPresenter(SuningActivity activity) {
        model = new OrderSearchModel(this, activity);
    }

    /**
     * No parameters are sent from here; the result arrives in onNetResult.
     */
    public void loadSearchPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        model.loadSearchPage();
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28202, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1022:
                if (result == null || !result.isSuccess() || result.getData() == null) {
                    // Reached on a failed flag or on missing data. When data is missing nothing is
                    // shown at all; when the flag failed but data is present, that data must be a
                    // BaseRespBean for the cast to succeed.
                    if (result != null && result.getData() != null) {
                        BaseRespBean baseResult = (BaseRespBean) result.getData();
                        KotlinToolsUtils.showToast(baseResult.getMsg());
                    }
                } else {
                    // Success needs both the flag and non-null data.
                    OrderSearchBean resultData = (OrderSearchBean) result.getData();
                    view.showSearchResult(resultData);
                }
                break;
            default:
                break;
        }
    }

}
