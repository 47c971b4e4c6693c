/*
 * Loads one return/exchange detail for a ReturnOrderListView. queryReturnDetail sends the body
 * through a ReturnDetailRequestSender as task id 1, and onJsonResult maps the reply to the view. A
 * detail bean goes to showItem. A bean that GeneralUtils.isNull rejects goes to showSelectedIndex,
 * and a failed or empty reply goes to showLoadFailed; both of those cases are also recorded with
 * StatisticsToolsUtil. A null result, a missing view or any other task id leads to no view call.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.request2.ReturnDetailRequestSender;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.view.ReturnOrderListView;

import java.util.List;

/**
 * 退换货详情的Presenter
 */
public class ReturnOrderDetailPresenter extends BasePresenter<ReturnOrderListView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReturnDetailRequestSender requestSender;

    public ReturnOrderDetailPresenter(SuningActivity mActivity) {
        // The presenter is passed as the dispatcher, so the sender binds it to the activity and
        // runs the detail task on it.
        requestSender = new ReturnDetailRequestSender(this, mActivity);
    }

    /**
     * 查询退换货详情
     */
    public void queryReturnDetail(List<NameValuePair> body) {
        if(PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 29525, new Class[]{List.class}, Void.TYPE).isSupported){
            return;
        }
        requestSender.queryReturnDetail(body);
    }

    @Override
    public void onJsonResult(SuningJsonTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29526, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        // The base class handles the reply first, before any null check here.
        super.onJsonResult(task, result);
        // Without a result or an attached view there is nothing to update.
        if (result == null || view == null) {
            return;
        }
        ReturnOrderDetailBean returnDetailBean;

        switch (task.getId()) {
            // Only id 1, the detail query set by ReturnDetailRequestSender, is handled; every
            // other id falls through the switch.
            case 1:
                if ( result.isSuccess() && result.getData() != null) {
                    returnDetailBean = (ReturnOrderDetailBean) result.getData();
                    // A non-null payload that GeneralUtils.isNull still rejects is routed to
                    // showSelectedIndex with the id, not to showItem.
                    if (GeneralUtils.isNull(returnDetailBean)) {
                        view.showSelectedIndex(task.getId());
                        StatisticsToolsUtil.bizCustomData(task);
                    } else {
                        view.showItem(returnDetailBean, task.getId());
                    }
                } else {
                    view.showLoadFailed();
                    StatisticsToolsUtil.bizCustomData(task);
                }
                break;
        }
    }

    @Override
    public void onJsonArrayResult(SuningJsonArrayTask task, SuningNetResult result) {
        if(PatchProxy.proxy(new Object[]{task, result}, this, changeQuickRedirect, false, 29527, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported){
            return;
        }
        // Array replies are left entirely to the base class.
        super.onJsonArrayResult(task, result);
    }
}
