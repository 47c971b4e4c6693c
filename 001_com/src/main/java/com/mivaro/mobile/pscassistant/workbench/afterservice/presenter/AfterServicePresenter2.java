package com.mivaro.mobile.pscassistant.workbench.afterservice.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.SuningLsyBaseActivity;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.view.AfterServiceDetailView;
import com.mivaro.mobile.pscassistant.workbench.installbill.presenter.ServiceOrderPresenter;

/**
 * 售后服务单（安装、维修、拆机）详情
 */
public class AfterServicePresenter2 extends ServiceOrderPresenter<AfterServiceDetailView> {
    private static final String TAG = "AfterServicePresenter2";

    public AfterServicePresenter2(SuningLsyBaseActivity activity) {
        super(activity);
    }

    public void queryServiceDetail(String serviceCode, String orderItemCode, String orderSrvType, String cscSrvType) {
        send("pos-order/afterService/queryServiceDetail.tk", params("serviceCode", serviceCode, "orderItemCode", orderItemCode,
                "orderSrvType", orderSrvType, "cscSrvType", cscSrvType), AfterServiceDetailBean.class, 1);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        if (view == null || result == null) {
            return;
        }
        AfterServiceDetailBean bean = result.getData() instanceof AfterServiceDetailBean ? (AfterServiceDetailBean) result.getData() : null;
        if (result.isSuccess() && bean != null) {
            view.showAfterServiceInfo(bean.getData());
        } else {
            view.showAfterServiceDetail(bean);
        }
    }
}
