/*
 * Fetches install-service information for an order item. queryInstallService forwards orderId and
 * itemId to an InstallServiceModel, held through the InstallServiceApi interface, and the response
 * returns through onNetResult. A successful result with an InstallServiceInfoResult payload shows
 * that result's list. A successful result without one is reported to the view as code 25 and
 * counted for statistics. An unsuccessful result passes the server's error code and message to the
 * view.
 */
package com.mivaro.mobile.pscassistant.workbench.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.InstallServiceInfoResult;
import com.mivaro.mobile.pscassistant.workbench.order.contract.install.InstallServiceApi;
import com.mivaro.mobile.pscassistant.workbench.order.contract.install.InstallServiceView;
import com.mivaro.mobile.pscassistant.workbench.order.model.InstallServiceModel;

import java.util.List;

public class InstallServicePresenter extends BasePresenter<InstallServiceView> {
    // Hot-patch redirect used by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = InstallServicePresenter.class.getSimpleName();
    private InstallServiceApi model;

    public InstallServicePresenter(SuningActivity mContext) {
        model = new InstallServiceModel(mContext, this);
    }

    public void queryInstallService(String orderId, String itemId) {
        // A loaded Robust patch for this method replaces the body when isSupported is true.
        if (PatchProxy.proxy(new Object[]{orderId, itemId}, this, changeQuickRedirect, false, 28162, new Class[]{String.class, String.class},
                void.class).isSupported) {
            return;
        }
        model.queryInstallService(orderId, itemId);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 28163,
                new Class[]{SuningJsonTask.class, SuningNetResult.class}, void.class).isSupported) {
            return;
        }
        super.onNetResult(task, result);
        // If the view, result or task is missing, the whole result is a no-op.
        if (view != null && result != null && task != null) {
            // Read up front, but used only when the result is not successful.
            int errorCode = result.getErrorCode();
            String errorMessage = result.getErrorMessage();
            if (result.isSuccess()) {
                InstallServiceInfoResult installServiceInfoResult = null;
                // A payload of another type makes the cast throw. The exception is logged and
                // installServiceInfoResult stays null, so it is handled like a missing payload.
                try {
                    installServiceInfoResult = (InstallServiceInfoResult) result.getData();

                } catch (Exception e) {
                    SuningLog.e(TAG, "onNetResult: ");
                }
                if (installServiceInfoResult != null) {
                    List<InstallServiceInfoResult.InstallServiceInfo> installServiceInfos = installServiceInfoResult.getInstallServiceInfoList();
                    view.showInstallServiceInfo(installServiceInfos);
                } else {
                    view.onQueryInstallServiceFail(25, "");
                    StatisticsToolsUtil.bizCustomData(task);
                }
            } else {
                // No statistics report on this branch, unlike the missing-payload case above.
                view.onQueryInstallServiceFail(errorCode, errorMessage);
            }
        }
    }
}
