package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDeliveryTimeResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.MSTInstallView;

import java.util.List;

/**
 * 送货与安装时间（旧购物车）
 */
public class MSTInstallPresenter extends BasePresenter<MSTInstallView> {

    public MSTInstallPresenter(MSTInstallView view) {
        attachView(view);
    }

    public void queryDeliveryTime(List<NameValuePair> params) {
        CartTask<MSTDeliveryTimeResp> task = new CartTask<>("pos-cart/cart/queryDeliveryTime.tk", params, MSTDeliveryTimeResp.class);
        task.setId(1);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null || task.getId() != 1) {
            return;
        }
        if (!result.isSuccess()) {
            view.onQueryFailed();
        } else if (GeneralUtils.isNotNullOrZeroSize(((MSTDeliveryTimeResp) result.getData()).getData())) {
            view.onDeliveryTimeLoaded(((MSTDeliveryTimeResp) result.getData()).getData());
        } else {
            view.onEmptyResult();
        }
    }
}
