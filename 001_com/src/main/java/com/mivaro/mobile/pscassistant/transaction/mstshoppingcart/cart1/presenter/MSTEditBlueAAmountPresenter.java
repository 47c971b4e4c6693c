package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTEditBlueAAmountResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.MSTEditBlueAAmountView;

import java.util.List;

/**
 * 修改商品使用的蓝A金额（页面的 createPresenter 以 MvpPresenter 交回它）
 */
public class MSTEditBlueAAmountPresenter extends MvpPresenter<MSTEditBlueAAmountView> {

    public MSTEditBlueAAmountPresenter(MSTEditBlueAAmountView view) {
        attachView(view);
    }

    public void submitAmount(List<NameValuePair> params) {
        CartTask<MSTEditBlueAAmountResp> task = new CartTask<>("pos-cart/cart/editBlueAAmount.tk", params, MSTEditBlueAAmountResp.class);
        task.setAnyReplySuccess(true);
        task.setId(1);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null || task.getId() != 1) {
            return;
        }
        MSTEditBlueAAmountView view = (MSTEditBlueAAmountView) this.view;
        MSTEditBlueAAmountResp resp = (MSTEditBlueAAmountResp) result.getData();
        if (!result.isSuccess() || resp == null) {
            view.onUpdateError();
        } else if ("000000".equals(resp.getCode()) && resp.getData() != null) {
            view.onAmountResult(resp.getData());
        } else if (resp.getMsg() != null && !resp.getMsg().isEmpty()) {
            view.showErrorMessage(resp.getMsg());
        } else {
            view.onUpdateFailed();
        }
    }
}
