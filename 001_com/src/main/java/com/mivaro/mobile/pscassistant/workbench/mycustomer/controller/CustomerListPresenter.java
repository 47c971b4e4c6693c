/*
 * Presenter for a customer list screen that sends list and configuration requests through a
 * MyCustomerListPresenter helper and turns their results into view calls. The helper is built with
 * this presenter as its second argument, and finished tasks come back through onTaskResult. Id
 * 1001 carries the list and id 1002 carries the configuration. A missing bean or a code other than
 * "000000" makes the view show an error; otherwise the bean's data goes to showCustomerList or
 * showConfig.
 */
package com.mivaro.mobile.pscassistant.workbench.mycustomer.controller;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerConfigBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.bean.MyCustomerInfoBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.presenter.MyCustomerListPresenter;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.request.MSTMyCustomerListRequestBean;
import com.mivaro.mobile.pscassistant.workbench.mycustomer.view.MyCustomerView;

public class CustomerListPresenter extends BasePresenter<MyCustomerView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once per presenter, so list and config requests from one screen share the same helper.
     */
    private final MyCustomerListPresenter repository;

    public CustomerListPresenter(SuningActivity activity) {
        repository = new MyCustomerListPresenter(activity, this);
    }

    /**
     * 请求列表数据
     */
    public void queryList(MSTMyCustomerListRequestBean requestBean) {
        // When a loaded Robust patch claims this method, isSupported is true and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{requestBean}, this, changeQuickRedirect, false, 27400, new Class[]{MSTMyCustomerListRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.repository.loadCustomerList(requestBean);
    }

    /**
     * 请求列表配置项
     */
    public void loadConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.repository.loadConfig();
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        if (PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 27402, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(task, result);
        // The base class has already seen the result by now, so this early return only skips the
        // view updates, for example when no view is attached.
        if (result == null || view == null) {
            return;
        }
        // An id other than 1001 or 1002 matches no case, so no view method is called for it.
        switch (task.getId()) {
            // 客户列表
            case 1001:
                // The cast expects the id-1001 task to put a MyCustomerInfoBean in the result, and
                // any other type throws ClassCastException. A null payload is caught by the check
                // below and shown as an error.
                MyCustomerInfoBean infoBean = (MyCustomerInfoBean) result.getData();
                if (infoBean == null || !TextUtils.equals("000000", infoBean.getCode())) {
                    view.showError();
                    return;
                }
                view.showCustomerList(infoBean.getData());
                break;
            // 列表配置项
            case 1002:
                MyCustomerConfigBean configBean = (MyCustomerConfigBean) result.getData();
                if (configBean == null || !TextUtils.equals("000000", configBean.getCode())) {
                    view.showError();
                    return;
                }
                view.showConfig(configBean.getData());
                break;
        }
    }
}
