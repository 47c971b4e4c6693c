/*
 * Handles the frequent-guest info screen. It queries and submits guest info and looks up a guest
 * by phone through one CartRequest, and onTaskResult sends replies for ids 2, 3 and 6 to
 * GuestInfoView. Every method returns early when PatchProxy reports the call as supported.
 * Failures are logged with StatisticsToolsUtil and then reported either through the view or, for
 * submission, through MSTNetBackUtils.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonArrayTask;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.MSTNetBackUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.model.CartRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewGuestInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTNewQueryGuestInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.GuestInfoView;

import java.util.List;

/**
 * 常用参购信息
 */

public class GuestInfoPresenter extends BasePresenter<GuestInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with this presenter and the activity, and used by all three request methods.
     */
    private CartRequest cartRequest;

    public GuestInfoPresenter(SuningActivity activity) {
        cartRequest = new CartRequest(this, activity);
    }

    public void queryGuestInfo(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24517, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestGuestInfo(pairs);
    }

    public void submitGuestInfo(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24518, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.submitGuestInfo(pairs);
    }

    /**
     * The phone value goes to the same requestGuest call that AddressPresenter.queryAddress uses
     * with a customer number.
     */
    public void queryGuest(String miliiPhone) {
        if (PatchProxy.proxy(new Object[]{miliiPhone}, this, changeQuickRedirect, false, 24519, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestGuest(miliiPhone);
    }

    @Override
    public void onTaskResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonTask, suningNetResult}, this, changeQuickRedirect, false, 24520, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(suningJsonTask, suningNetResult);
        // Nothing after super runs for a null result or without a view. Ids other than
        // those below are ignored.
        if (suningNetResult != null && view != null) {
            switch (suningJsonTask.getId()) {
                // This matches AddressPresenter's area handling, except that a failed reply calls
                // showSubmitFailed instead of an account error. A successful reply with null data
                // makes no view call.
                case 2://地址列表
                    if (suningNetResult.isSuccess()) {
                        if (suningNetResult.getData() != null) {
                            view.onAreaLoaded((MSTAreaResp) suningNetResult.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showSubmitFailed();
                    }
                    break;
                case 3:// 提交常用参购信息
                    // The body is read before the success check, so the failure branch can pass
                    // it, null or not, to MSTNetBackUtils.showFailedMessage.
                    MSTNewGuestInfoResp infoResp = (MSTNewGuestInfoResp) suningNetResult.getData();
                    boolean showError = true;
                    // Success needs a true flag, a non-null body and data that
                    // GeneralUtils.isNotNullOrZeroLenght accepts. For example, a successful reply
                    // whose data fails that check still logs the task and shows the failure
                    // message, and the view gets no callback.
                    if (suningNetResult.isSuccess() && infoResp != null) {
                        if (GeneralUtils.isNotNullOrZeroLenght(infoResp.getData())) {
                            showError = false;
                            view.onSubmitSuccess(infoResp.getData());
                        }
                    }

                    if (showError) {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        MSTNetBackUtils.showFailedMessage(infoResp);
                    }
                    break;
                // A null body and a failed reply both log the task and clear the guest bean.
                // onGuestQueried receives the inner data with no null check in this method.
                case 6:
                    // 查询已存在的顾客信息（详细）
                    if (suningNetResult.isSuccess()) {
                        MSTNewQueryGuestInfoResp guestInfo = (MSTNewQueryGuestInfoResp) suningNetResult.getData();
                        if (guestInfo != null) {
                            view.onGuestQueried(guestInfo.getData());
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.clearGuestBean();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.clearGuestBean();
                    }
                    break;
            }
        }
    }

    /**
     * Array replies stop after the patch check and the base-class call; this presenter adds no
     * handling of its own.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask suningJsonArrayTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonArrayTask, suningNetResult}, this, changeQuickRedirect, false, 24521, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(suningJsonArrayTask, suningNetResult);
    }
}
