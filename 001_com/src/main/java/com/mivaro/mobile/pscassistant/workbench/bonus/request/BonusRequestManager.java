/*
 * Builds the bonus and commission network requests and hands them to a RequestDispatcher, which
 * runs them for the activity attached in the constructor. Each request carries an int id given by
 * the caller, set on it before execution. The two commission requests both send the current store
 * code from LoginSession as a storeCode parameter, while the bonus item request takes its filters
 * as constructor arguments. Every request method first passes through a PatchProxy hook that can
 * take over the call.
 */
package com.mivaro.mobile.pscassistant.workbench.bonus.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionListRequest;
import com.mivaro.mobile.pscassistant.myinfo.commission.task.CommissionSummaryRequest;
import com.mivaro.mobile.pscassistant.workbench.bonus.task.BonusItemRequest;

import java.util.ArrayList;
import java.util.List;

public class BonusRequestManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher presenter;

    /**
     * The activity is attached here, so the dispatcher already has it before any request method
     * runs; a null presenter throws NullPointerException at this point.
     */
    public BonusRequestManager(SuningActivity mSuningActivity, RequestDispatcher presenter) {
        this.presenter = presenter;
        this.presenter.attachActivity(mSuningActivity);
    }

    public void requestBonusItem(String snCmmdtyCode, String businesModel, String categoryId, String sameCodeType, int id, String commisionType) {
        if (PatchProxy.proxy(new Object[]{snCmmdtyCode, businesModel, categoryId, sameCodeType,new Integer(id),commisionType}, this, changeQuickRedirect, false, 26029, new Class[]{String.class, String.class, String.class, String.class, int.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id is set after construction because this constructor takes only the five filter
        // values.
        BonusItemRequest bonusItemRequest = new BonusItemRequest(snCmmdtyCode, businesModel, categoryId, sameCodeType,commisionType);
        bonusItemRequest.setId(id);
        presenter.executeTask(bonusItemRequest);
    }

    public void requestCommissionList(int id){
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 26030, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        CommissionListRequest listRequest = new CommissionListRequest();
        List<NameValuePair> params = new ArrayList<>();
        // The store code is read at call time, so a change in LoginSession shows up in the next
        // request.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        listRequest.setParams(params);
        listRequest.setId(id);
        presenter.executeTask(listRequest);
    }

    public void requestCommissionSummary(int id){
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 26031, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        CommissionSummaryRequest summaryRequest = new CommissionSummaryRequest();
        List<NameValuePair> params = new ArrayList<>();
        // Same single storeCode parameter as the list request, read fresh for this call.
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        summaryRequest.setParams(params);
        summaryRequest.setId(id);
        presenter.executeTask(summaryRequest);
    }
}
