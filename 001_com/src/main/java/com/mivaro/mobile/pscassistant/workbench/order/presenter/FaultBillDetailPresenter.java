/*
 * Presents the detail of one fault bill. queryFaultBillDetail hands the order and sub-order codes
 * to a FaultBillModel that was given this presenter, and responses come back through onNetResult.
 * A successful FaultBillDetailInfo payload goes to showFaultBillDetail; every other outcome is
 * reported through StatisticsToolsUtil and then sent to onQueryFaultBillDetailFail.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.InstallServiceBasicsInfo;
import com.mivaro.mobile.pscassistant.workbench.order.bean.FaultBillDetailInfo;
import com.mivaro.mobile.pscassistant.workbench.order.model.FaultBillModel;
import com.mivaro.mobile.pscassistant.workbench.order.view.FaultBillDetailView;

public class FaultBillDetailPresenter extends BasePresenter<FaultBillDetailView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FaultBillModel model;

    public FaultBillDetailPresenter(SuningActivity mContext) {
        model = new FaultBillModel(mContext, this);
    }

    public void queryFaultBillDetail(String orderId, String subOrderCode) {
        // If Robust has a patch loaded for this method, proxy runs the patched code and reports
        // isSupported, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{orderId, subOrderCode}, this, changeQuickRedirect, false, 28172, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.queryFaultBillDetail(orderId, subOrderCode);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28173,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        // The base class sees every result first, including those that the null check below then
        // drops.
        super.onNetResult(task, result);
        if (result == null || view == null) {
            return;
        }
        // The instanceof test also rejects a null payload, so a successful result without a
        // FaultBillDetailInfo takes the failure branch.
        if (result.isSuccess() && result.getData() != null && result.getData() instanceof FaultBillDetailInfo) {
            FaultBillDetailInfo info = (FaultBillDetailInfo) result.getData();
            view.showFaultBillDetail(info);
        } else {
            StatisticsToolsUtil.bizCustomData(task);
            // The payload, null included, is handed to the view as an InstallServiceBasicsInfo.
            InstallServiceBasicsInfo info = (InstallServiceBasicsInfo) result.getData();
            view.onQueryFaultBillDetailFail(info);
        }

    }
}
