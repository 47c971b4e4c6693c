/*
 * Turns presenter calls into network requests: each method builds a request object, tags it with a
 * fixed id and hands it to the injected RequestDispatcher for execution.
 * SettlementPresenter.onTaskResult uses these ids to tell the two responses apart, so 1 must stay
 * the daily query and 2 the confirmation.
 */
package com.mivaro.mobile.pscassistant.workbench.shiftsettlement.dispatch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request.ConfirmSettleRequest;
import com.mivaro.mobile.pscassistant.workbench.shiftsettlement.request.DailySettlementRequest;

/**
 * 类描述：交班结算Dispatcher
 */
public class SettlementDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RequestDispatcher view;

    public SettlementDispatcher(SuningActivity activity, RequestDispatcher view) {
        this.view = view;
        // The activity is attached once here, so every task this object later runs goes through a
        // dispatcher already bound to it.
        view.attachActivity(activity);
    }

    /**
     * 查询日结信息
     */
    public void queryDailySettlement(String posCode) {
        // When a loaded patch supports this method, its handling replaces the rest of the body,
        // which is skipped.
        if (PatchProxy.proxy(new Object[]{posCode}, this, changeQuickRedirect, false, 29794, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DailySettlementRequest dailySettlementRequest = new DailySettlementRequest(posCode);
        dailySettlementRequest.setId(1);
        view.executeTask(dailySettlementRequest);
    }

    /**
     * 确认交班并结算
     */
    public void confirmSettlement(String posCode, String operatorType) {
        if (PatchProxy.proxy(new Object[]{posCode, operatorType}, this, changeQuickRedirect, false, 29795, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ConfirmSettleRequest confirmSettleRequest = new ConfirmSettleRequest(posCode, operatorType);
        confirmSettleRequest.setId(2);
        view.executeTask(confirmSettleRequest);
    }
}
