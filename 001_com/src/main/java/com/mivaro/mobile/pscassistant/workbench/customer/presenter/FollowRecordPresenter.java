/*
 * Loads a customer's follow-up records through a CustomerListSender and shows them on a
 * CustomerRecordView. loadFollowRecords sends the parameters, and onNetResult handles the reply
 * for task id 5. A non-empty record list goes to showRecords, while an empty list, a missing body
 * or a failed reply goes to onLoadFailed.
 */
package com.mivaro.mobile.pscassistant.workbench.customer.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.BaseFragment;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter2;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.workbench.customer.sender.CustomerListSender;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.FollowRecordResp;
import com.mivaro.mobile.pscassistant.workbench.customer.view.CustomerRecordView;

import java.util.List;

public class FollowRecordPresenter
        extends BasePresenter2<CustomerRecordView> {
    /**
     * Built with this presenter as listener, so its replies come back to onNetResult.
     */
    private CustomerListSender followRecordModel;
    public FollowRecordPresenter(BaseFragment homeBaseFrag) {
        super();
        followRecordModel = new CustomerListSender(this, homeBaseFrag);
    }

    public void loadFollowRecords(List<NameValuePair> params) {
        followRecordModel.send(params);
    }

    @Override
    public void onNetResult(SuningJsonTask task, SuningNetResult result) {
        super.onNetResult(task, result);
        // Nothing reaches the view when the result is missing or no view is attached.
        if (result == null || view == null) {
            return;
        }
        switch (task.getId()) {
            case 5:
                if (result.isSuccess()) {
                    FollowRecordResp respData = (FollowRecordResp) result.getData();
                    if (GeneralUtils.isNotNull(respData)) {
                        List<FollowRecordResp.CustFollowRecordVO> dataList = respData.getData();
                        // An empty list counts as a failure. onLoadFailed receives the response's
                        // msg in that case, but null when the call failed or returned no body.
                        if (GeneralUtils.isNotNullOrZeroSize(dataList)) {
                            view.showRecords(dataList);
                        } else {
                            view.onLoadFailed(respData.getMsg());
                        }
                    } else {
                        view.onLoadFailed(null);
                    }
                } else {
                    view.onLoadFailed(null);
                }
                break;
        }
    }
}
