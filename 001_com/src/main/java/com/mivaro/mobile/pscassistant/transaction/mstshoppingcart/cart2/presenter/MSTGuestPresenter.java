package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTGuestInfoResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTQueryGuestInfoResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.MSTGuestView;

import java.util.List;

/**
 * 顾客信息（旧购物车）：按手机号查顾客、保存顾客
 */
public class MSTGuestPresenter extends BasePresenter<MSTGuestView> {
    private static final int QUERY = 1;
    private static final int SUBMIT = 2;

    public MSTGuestPresenter(MSTGuestView view) {
        attachView(view);
    }

    public void queryGuestInfo(List<NameValuePair> params) {
        CartTask<MSTQueryGuestInfoResp> task = new CartTask<>("pos-cart/cart/queryCustomer.tk", params, MSTQueryGuestInfoResp.class);
        task.setId(QUERY);
        executeTask(task);
    }

    public void submitGuestInfo(List<NameValuePair> params) {
        CartTask<MSTGuestInfoResp> task = new CartTask<>("pos-cart/cart/saveCustomer.tk", params, MSTGuestInfoResp.class);
        task.setId(SUBMIT);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null) {
            return;
        }
        if (task.getId() == QUERY) {
            MSTQueryGuestInfoResp resp = (MSTQueryGuestInfoResp) result.getData();
            if (result.isSuccess() && resp.getData() != null) {
                view.onGuestLoaded(resp.getData());
            } else {
                // 没有该顾客：清空已填的内容
                view.resetForm();
                view.onEmptyResult();
            }
        } else if (task.getId() == SUBMIT) {
            MSTGuestInfoResp resp = (MSTGuestInfoResp) result.getData();
            if (result.isSuccess() && GeneralUtils.isNotNullOrZeroLenght(resp.getData())) {
                view.onCustIdReceived(resp.getData());
            } else {
                view.onSubmitFailed();
            }
        }
    }
}
