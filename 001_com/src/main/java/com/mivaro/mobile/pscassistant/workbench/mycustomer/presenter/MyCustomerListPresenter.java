/*
 * Starts the two network loads of the customer list screen, the customer list and the filter
 * config, by handing tasks to a RequestDispatcher. The dispatcher is bound to the activity at
 * construction. Neither method returns anything; each task is tagged with a distinct id, 1001 for
 * the list and 1002 for the config.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.request.MSTMyCustomerListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.task.CustomerConfigTask;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.task.CustomerListTask;

/**
 * 我的顾客列表
 */
public class MyCustomerListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplied by the caller and used for every task this presenter starts.
     */
    private RequestDispatcher requestManager;

    public MyCustomerListPresenter(SuningActivity activity, RequestDispatcher dispatcher) {
        this.requestManager = dispatcher;
        // Attached here, before either load method can run, since both execute their tasks through
        // it.
        this.requestManager.attachActivity(activity);
    }

    public void loadCustomerList(MSTMyCustomerListRequestBean requestBean) {
        if (PatchProxy.proxy(new Object[]{requestBean}, this, changeQuickRedirect, false, 27391, new Class[]{MSTMyCustomerListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request bean is passed straight to the task, so the filters sent are whatever the
        // caller has set on it at this point.
        CustomerListTask task = new CustomerListTask(requestBean);
        task.setId(1001);
        requestManager.executeTask(task);
    }

    public void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CustomerConfigTask task = new CustomerConfigTask();
        // Its id differs from the list task's 1001, which keeps the two kinds of task distinct.
        task.setId(1002);
        requestManager.executeTask(task);
    }
}
