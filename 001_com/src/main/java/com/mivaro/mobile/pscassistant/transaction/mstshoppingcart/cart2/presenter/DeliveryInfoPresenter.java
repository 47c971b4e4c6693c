package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.presenter;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTDistrictListResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTQueryGuestInfoResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.view.DeliveryInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送信息（旧购物车）：城市的区县、顾客的默认地址、保存配送地址
 */
public class DeliveryInfoPresenter extends BasePresenter<DeliveryInfoView> {
    private static final int DISTRICTS = 1;
    private static final int GUEST = 2;
    private static final int SAVE = 3;

    public DeliveryInfoPresenter(DeliveryInfoView view) {
        attachView(view);
    }

    public void loadDistrictList(String cityCode) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("code", cityCode));
        execute(new CartTask<>("pos-cart/cloudCartTwo/getDistrictList.tk", params, MSTDistrictListResp.class), DISTRICTS);
    }

    public void queryGuestInfo(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/queryCustomer.tk", params, MSTQueryGuestInfoResp.class), GUEST);
    }

    public void saveDeliveryInfo(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/saveCustomer.tk", params, BaseRespBean.class), SAVE);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        if (view == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case DISTRICTS:
                if (result.isSuccess()) {
                    view.onDistrictListLoaded((MSTDistrictListResp) result.getData());
                } else {
                    view.onAccountError();
                }
                break;
            case GUEST:
                if (result.isSuccess() && ((MSTQueryGuestInfoResp) result.getData()).getData() != null) {
                    view.onGuestLoaded(((MSTQueryGuestInfoResp) result.getData()).getData());
                } else {
                    view.onGuestLoadFailed();
                }
                break;
            case SAVE:
                if (result.isSuccess()) {
                    view.onSaveRequested();
                } else {
                    view.onSubmitFailed();
                }
                break;
            default:
                break;
        }
    }
}
