/*
 * Presenter for the consignee delivery and installation screen. Three query methods pass their
 * arguments to one CartRequest, and onTaskResult maps replies with ids 8, 11 and 12 to
 * DeliveryView calls. Every method is guarded by PatchProxy and returns early when that call is
 * supported. In all three cases a failed reply is recorded through StatisticsToolsUtil before the
 * view is told.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.model.CartRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTDeliveryAndInstallResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTInstallTimeByDeliveryResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.DeliveryView;

import java.util.List;

/**
 * 收货人信息
 */

public class DeliveryPresenter extends BasePresenter<DeliveryView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor with this presenter and the activity, and shared by all three
     * query methods.
     */
    private CartRequest cartRequest;

    public DeliveryPresenter(SuningActivity activity) {
        cartRequest = new CartRequest(this, activity);
    }

    public void queryDeliveryInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestDeliveryInfo();
    }

    /**
     * The pairs reach requestInstallTime as given; this presenter adds nothing to them. The same
     * holds for queryDeliveryAndInstall below.
     */
    public void queryInstallTime(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24523, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestInstallTime(pairs);
    }

    public void queryDeliveryAndInstall(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24524, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestDeliveryAndInstall(pairs);
    }

    @Override
    public void onTaskResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonTask, suningNetResult}, this, changeQuickRedirect, false, 24525, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(suningJsonTask, suningNetResult);
        // The base class handles the result first. A null result or no view stops
        // here, and ids not listed are ignored.
        if (suningNetResult != null && view != null) {
            switch (suningJsonTask.getId()) {
                // A null body and a failed reply both log the task and show the empty view, so the
                // screen looks the same in both cases. showInstallGroups receives the inner data,
                // which is not checked here.
                case 8://获取收货人发货信息
                    if (suningNetResult.isSuccess()) {
                        MSTDeliveryAndInstallResp deliveryAndInstallResp = (MSTDeliveryAndInstallResp) suningNetResult.getData();
                        if (deliveryAndInstallResp != null) {
                            view.showInstallGroups(deliveryAndInstallResp.getData());
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.showEmptyView();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showEmptyView();
                    }
                    break;
                // Installation times: a non-null body passes its inner data to updateInstallBean.
                // The other outcomes log the task and call showFailure, and a failed reply's body
                // is cast to BaseRespBean for it.
                case 11://获取时间
                    if (suningNetResult.isSuccess()) {
                        MSTInstallTimeByDeliveryResp timeByDeliveryResp = (MSTInstallTimeByDeliveryResp) suningNetResult.getData();
                        if (timeByDeliveryResp != null) {
                            view.updateInstallBean(timeByDeliveryResp.getData());
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.showFailure(timeByDeliveryResp);
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showFailure((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                // Saving the delivery and installation choices: success reads no body and only
                // calls onSubmitSuccess. Failure logs first and then passes the body as
                // BaseRespBean to showSubmitFailure.
                case 12://保存收货和安装信息
                    if (suningNetResult.isSuccess()) {
                        view.onSubmitSuccess();
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showSubmitFailure((BaseRespBean) suningNetResult.getData());
                    }
                    break;
            }
        }
    }

    /**
     * Only the patch check and the base-class call run here, so array replies produce no
     * DeliveryView callback.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask suningJsonArrayTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonArrayTask, suningNetResult}, this, changeQuickRedirect, false, 24526, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(suningJsonArrayTask, suningNetResult);
    }
}
