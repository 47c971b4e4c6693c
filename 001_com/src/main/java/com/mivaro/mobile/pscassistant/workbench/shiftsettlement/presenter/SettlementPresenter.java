/*
 * Connects the shift settlement screen to the network layer: the view calls loadDailySettlement or
 * confirmSettlement, which forward to a SettlementDispatcher built with this presenter as its
 * RequestDispatcher. Results come back through onTaskResult, which reads the id set by the
 * dispatcher (1 for the daily settlement query, 2 for the confirmation) and calls the matching
 * view method. Failures are also reported through StatisticsToolsUtil.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.bean.MSTShiftSettlementResp;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.view.ShiftSettlementView;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.dispatch.SettlementDispatcher;

/**
 * 类描述：交班结算presenter
 */
public class SettlementPresenter extends BasePresenter<ShiftSettlementView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SettlementDispatcher dispatcher;

    public SettlementPresenter(SuningActivity activity) {
        // Passing this makes the presenter both the executor of the dispatcher's tasks and the
        // receiver of their results in onTaskResult.
        dispatcher = new SettlementDispatcher(activity, this);
    }

    /**
     * 查询日结信息
     */
    public void loadDailySettlement(String posCode) {
        if (PatchProxy.proxy(new Object[]{posCode}, this, changeQuickRedirect, false, 29796, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        dispatcher.queryDailySettlement(posCode);
    }

    /**
     * 确认交班并结算
     */
    public void confirmSettlement(String posCode, String operatorType) {
        if (PatchProxy.proxy(new Object[]{posCode, operatorType}, this, changeQuickRedirect, false, 29797, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dispatcher.confirmSettlement(posCode, operatorType);
    }

    /**
     * 网络处理
     */
    @Override
    public void onTaskResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonTask, suningNetResult}, this, changeQuickRedirect, false, 29798, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(suningJsonTask, suningNetResult);
        // A null result or a null view ends handling, and the base class has already processed the
        // result by then.
        if (suningNetResult == null || null == view) {
            return;
        }

        // Ids other than 1 and 2 match no case and are ignored.
        switch (suningJsonTask.getId()) {
            // 日结信息
            case 1:
                // A failed request and a successful one without data both show the load-failed
                // state and report the task to statistics.
                if(!suningNetResult.isSuccess() || suningNetResult.getData() == null){
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(suningJsonTask);
                }else{
                    MSTShiftSettlementResp resp = (MSTShiftSettlementResp) suningNetResult.getData();
                    if(resp != null){
                        view.showSettlement(resp);
                    }else{
                        view.showNoData();
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                    }
                }
                break;

            // 确认交班并结算
            case 2:
                // The view is told the outcome in both cases, and only a failure is also reported
                // to statistics.
                view.logoutAndSettle(suningNetResult.isSuccess());
                if(!suningNetResult.isSuccess()) {
                    StatisticsToolsUtil.bizCustomData(suningJsonTask);
                }
                break;
        }
    }
}
