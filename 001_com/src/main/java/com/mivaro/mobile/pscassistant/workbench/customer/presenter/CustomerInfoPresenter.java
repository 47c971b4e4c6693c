/*
 * Loads a customer's profile through a CustomerStatsSender and shows it on a CustomerInfoView.
 * loadCustomerInfo only sends the parameters, and the reply arrives later in onNetResult. There, a
 * successful reply with a non-null data body reaches showCustomerInfo. Every other outcome is
 * recorded with StatisticsToolsUtil.bizCustomData and then shown as a load error.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.customer.sender.CustomerStatsSender;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerInfoView;

import java.util.List;

public class CustomerInfoPresenter extends BasePresenter2<CustomerInfoView> {
    private static final String TAG = CustomerInfoPresenter.class.getSimpleName();

    /**
     * Built with this presenter as listener, so each reply to loadCustomerInfo is handled by
     * onNetResult.
     */
    private CustomerStatsSender infoModel;

    public CustomerInfoPresenter(BaseFragment homeBaseFrag) {
        super();
        infoModel = new CustomerStatsSender(this, homeBaseFrag);
    }

    public void loadCustomerInfo(List<NameValuePair> params) {
        infoModel.send(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Replies with no result object, or arriving while no view is attached, stop here once the
        // base class has processed them.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 1:
                if (result.isSuccess()) {
                    CustomerInfoResp infoResp = null;
                    // A cast failure is caught and logged, which leaves infoResp null. The reply
                    // then falls through to the -1 error path instead of throwing.
                    try {
                        infoResp = (CustomerInfoResp) result.getData();
                    } catch (Exception e) {
                        SuningLog.e(TAG, "onNetResult: " + e);
                    }
                    if (GeneralUtils.isNotNull(infoResp) && GeneralUtils.isNotNull(infoResp.getData())) {
                        view.showCustomerInfo(infoResp.getData());
                    } else {
                        StatisticsToolsUtil.bizCustomData(task);
                        // -1 with an empty message marks a successful reply that had no usable
                        // body. This is distinct from the failed-call branch below, which passes
                        // the server's own code and message.
                        view.showLoadError(-1,"");
                    }
                } else {
                    StatisticsToolsUtil.bizCustomData(task);
                    view.showLoadError(result.getErrorCode(),result.getErrorMessage());
                }
                break;
        }
    }

}
