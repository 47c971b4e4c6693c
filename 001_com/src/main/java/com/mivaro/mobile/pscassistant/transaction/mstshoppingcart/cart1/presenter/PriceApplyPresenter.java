package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTApplyAuthorizeResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTQueryAuthorizeStateResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.PriceApplyView;

import java.util.List;

/**
 * 改价（旧购物车）：提交改价授权申请、查询申请状态、取消申请
 */
public class PriceApplyPresenter extends BasePresenter<PriceApplyView> {
    private static final int SUBMIT = 1;
    private static final int STATUS = 2;
    private static final int CANCEL = 3;

    public PriceApplyPresenter(PriceApplyView view) {
        attachView(view);
    }

    public void submitApply(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/submitPriceApply.tk", params, MSTApplyAuthorizeResp.class), SUBMIT);
    }

    public void queryStatus(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cloudCartOne/getApplyState.tk", params, MSTQueryAuthorizeStateResp.class), STATUS);
    }

    public void cancelApply(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cloudCartOne/cancelApply.tk", params, MSTApplyAuthorizeResp.class), CANCEL);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        if (view != null) {
            view.onLoadStart();
        }
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null) {
            return;
        }
        view.onLoadFinish();
        switch (task.getId()) {
            case SUBMIT:
                MSTApplyAuthorizeResp applyResp = (MSTApplyAuthorizeResp) result.getData();
                if (result.isSuccess() && applyResp.getData() != null) {
                    view.onApplyCreated(applyResp.getData().getApplyId());
                } else {
                    view.showToast();
                }
                break;
            case STATUS:
                MSTQueryAuthorizeStateResp stateResp = (MSTQueryAuthorizeStateResp) result.getData();
                if (result.isSuccess() && stateResp.getData() != null) {
                    view.onApplyResult(stateResp.getData().getAuthStatus(), stateResp.getData().getActualAuthType());
                } else {
                    view.resetApplyState();
                }
                break;
            case CANCEL:
                if (result.isSuccess()) {
                    view.closePage();
                } else {
                    view.closeOnError();
                }
                break;
            default:
                break;
        }
    }
}
