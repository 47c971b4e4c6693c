/*
 * Presenter for the cart address screens. The query methods pass their arguments to one shared
 * CartRequest, and onTaskResult sends each reply to an AddressView call chosen by task id. Every
 * method first asks PatchProxy whether it takes the call, and returns at once if it does, so its
 * own body is skipped. The view is touched only after the base class has handled the reply, and
 * only when both a reply and a view are present.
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
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAddressInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.view.AddressView;

import java.util.List;

/**
 * 购物车地址presenter
 */

public class AddressPresenter extends BasePresenter<AddressView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor with this presenter and the activity, and shared by all
     * three query methods for their requests.
     */
    private CartRequest cartRequest;

    public AddressPresenter(SuningActivity activity) {
        cartRequest = new CartRequest(this, activity);
    }

    /**
     * 客户地址
     */
    public void queryAddress(String customerNo) {
        // When PatchProxy reports the call as supported, the method ends here and no request is
        // sent. The same guard opens every method of these presenters except the constructors.
        if (PatchProxy.proxy(new Object[]{customerNo}, this, changeQuickRedirect, false, 24511, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // customerNo goes to requestGuest unchanged, with no null or blank check in this method.
        cartRequest.requestGuest(customerNo);
    }

    /**
     * 地址列表
     */
    public void queryAreaList(List<NameValuePair> pairs) {
        if (PatchProxy.proxy(new Object[]{pairs}, this, changeQuickRedirect, false, 24512, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestAreaList(pairs);
    }

    /**
     * 获取收货人默认地址
     */
    public void queryAddressInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cartRequest.requestAddressInfo();
    }

    /**
     * The base class always sees the result first. After that, a null result or a missing
     * view ends the method. Task ids not listed below are ignored.
     */
    @Override
    public void onTaskResult(SuningJsonTask suningJsonTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonTask, suningNetResult}, this, changeQuickRedirect, false, 24515, new Class[]{SuningJsonTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onTaskResult(suningJsonTask, suningNetResult);
        if (suningNetResult != null && view != null) {
            switch (suningJsonTask.getId()) {
                // A successful reply with null data makes no view call, so the screen keeps
                // whatever it showed. Only a failed reply logs the task and shows the account
                // error.
                case 2://地址列表
                    if (suningNetResult.isSuccess()) {
                        if (suningNetResult.getData() != null) {
                            view.onAreaLoaded((MSTAreaResp) suningNetResult.getData());
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showAccountError();
                    }
                    break;
                // Success closes the screen. On failure the reply body is cast to BaseRespBean for
                // showFailure, so that body has to be of that type or null for the cast to pass.
                case 4://保存地址
                    if (suningNetResult.isSuccess()) {
                        view.finishActivity();
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.showFailure((BaseRespBean) suningNetResult.getData());
                    }
                    break;
                // A null body and a failed reply end the same way: the task is logged and the
                // address is cleared. fillAddress gets the inner data with no check of its own, so
                // it can receive null.
                case 7://查询收货人默认地址
                    if (suningNetResult.isSuccess()) {
                        MSTAddressInfoResp addressInfoResp = (MSTAddressInfoResp) suningNetResult.getData();
                        if (addressInfoResp != null) {
                            view.fillAddress(addressInfoResp.getData());
                        } else {
                            StatisticsToolsUtil.bizCustomData(suningJsonTask);
                            view.onAddressCleared();
                        }
                    } else {
                        StatisticsToolsUtil.bizCustomData(suningJsonTask);
                        view.onAddressCleared();
                    }
                    break;
            }
        }
    }

    /**
     * Only the patch check and the base-class call run here, so array-shaped replies reach no view
     * callback from this presenter.
     */
    @Override
    public void onJsonArrayTaskResult(SuningJsonArrayTask suningJsonArrayTask, SuningNetResult suningNetResult) {
        if (PatchProxy.proxy(new Object[]{suningJsonArrayTask, suningNetResult}, this, changeQuickRedirect, false, 24516, new Class[]{SuningJsonArrayTask.class, SuningNetResult.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onJsonArrayTaskResult(suningJsonArrayTask, suningNetResult);
    }


}
