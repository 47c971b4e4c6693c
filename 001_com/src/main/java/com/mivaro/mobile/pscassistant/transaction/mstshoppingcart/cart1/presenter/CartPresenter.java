package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.presenter;

import com.mivaro.mobile.common.mvp.MvpPresenter;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.goods.list.model.ProductBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTChangeNumResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTCheckInventoryResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean.MSTQueryBlueAInfoResp;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.view.CartView;

import java.util.List;

/**
 * 购物车1（旧）：库存校验、蓝A价格、提交开单
 */
public class CartPresenter extends MvpPresenter<CartView> {
    private static final int INVENTORY = 1;
    private static final int BLUE_A_PRICE = 2;
    private static final int BLUE_A_REFRESH = 3;
    private static final int SUBMIT = 4;
    private ProductBean blueAProduct;

    @SuppressWarnings("unchecked")
    public CartPresenter(CartView view) {
        attachView(view);
    }

    public void checkInventory(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/checkInventory.tk", params, MSTCheckInventoryResp.class), INVENTORY);
    }

    public void queryBlueAPrice(List<NameValuePair> params, ProductBean product) {
        blueAProduct = product;
        execute(new CartTask<>("pos-cart/cart/queryBlueAPrice.tk", params, MSTChangeNumResp.class), BLUE_A_PRICE);
    }

    public void refreshBlueAPrice(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/refreshBlueAPrice.tk", params, MSTQueryBlueAInfoResp.class), BLUE_A_REFRESH);
    }

    public void submitOrder(List<NameValuePair> params) {
        execute(new CartTask<>("pos-cart/cart/submitCart.tk", params, BaseRespBean.class), SUBMIT);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        executeTask(task);
    }

    @Override
    public void onTaskResult(SuningJsonTask task, SuningNetResult result) {
        super.onTaskResult(task, result);
        CartView cartView = (CartView) view;
        if (cartView == null || result == null) {
            return;
        }
        switch (task.getId()) {
            case INVENTORY:
                if (result.isSuccess()) {
                    cartView.onInventoryChecked(((MSTCheckInventoryResp) result.getData()).getData());
                } else {
                    cartView.onCheckFail();
                }
                break;
            case BLUE_A_PRICE:
                MSTChangeNumResp changeResp = (MSTChangeNumResp) result.getData();
                if (!result.isSuccess() || changeResp.getData() == null) {
                    cartView.onBlueAPriceError();
                } else if ("1".equals(changeResp.getData().getIsEnough())) {
                    cartView.onBlueAPriceLoaded(changeResp.getData().getList());
                } else {
                    cartView.onBlueAPriceStockLimited(changeResp.getData().getList(), changeResp.getData().getInventory(), blueAProduct);
                }
                break;
            case BLUE_A_REFRESH:
                if (result.isSuccess()) {
                    cartView.onBlueARefreshed(((MSTQueryBlueAInfoResp) result.getData()).getData());
                } else {
                    cartView.onBlueARefreshFail();
                }
                break;
            case SUBMIT:
                if (result.isSuccess()) {
                    cartView.onSubmitSuccess();
                } else {
                    cartView.onSubmitFail();
                }
                break;
            default:
                break;
        }
    }
}
