package com.mivaro.mobile.pscassistant.workbench.order.model;

import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.workbench.order.contract.install.InstallServiceApi;
import com.mivaro.mobile.pscassistant.workbench.order.request.ServiceDetailRequest;

/**
 * 服务单（安装、维修）的进度，结果回到 InstallServicePresenter。
 */
public class InstallServiceModel implements InstallServiceApi {
    private static final String TAG = "InstallServiceModel";
    private final RequestDispatcher dispatcher;

    public InstallServiceModel(SuningLsyBaseActivity activity, RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        dispatcher.attachActivity(activity);
    }

    @Override
    public void queryInstallService(String serviceOrderCode, String serviceType) {
        ServiceDetailRequest request = new ServiceDetailRequest(serviceOrderCode, serviceType);
        request.setId(1020);
        dispatcher.executeTask(request);
    }
}
