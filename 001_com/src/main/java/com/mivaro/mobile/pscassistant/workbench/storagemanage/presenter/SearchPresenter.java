/*
 * Implements the search contract's presenter by saving an entered code against an order. sendQuery
 * wraps both strings in a SaveImeiNoTask and hands it to a request dispatcher that was attached to
 * the activity at construction.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.contract.SearchContract.Presenter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.request.SaveImeiNoTask;

/**
 * Describe : 请求保存串码
 */

public class SearchPresenter implements Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestDispatcher requester;

    /**
     * The dispatcher is attached to the activity once, here, so every later sendQuery runs through
     * that same activity.
     */
    public SearchPresenter(RequestDispatcher requester, SuningActivity activity) {
        this.requester = requester;
        requester.attach(activity);
    }

    @Override
    public void sendQuery(String result, String orderId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{result, orderId}, this,
                changeQuickRedirect, false, 29897, new Class[]{String.class, String.class}, void.class);
        if (proxy.isSupported) return;
        // The code comes first and the order id second, in the order this method receives them;
        // unlike the other presenters, no id is set on this task.
        SaveImeiNoTask task = new SaveImeiNoTask(result, orderId);
        requester.execute(task);
    }



}
