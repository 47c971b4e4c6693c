package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.common.utils.MSTCommonUtil;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneAddressResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCartOneInfoResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.BatchDelGoodsRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.CancelApplyRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.ClearCartOneRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.ClearInvalidGoodsRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.DelGoodsRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.ModGoodsNumRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.ModGoodsPriceRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.QueryApplyStateRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.SaveCartAddressRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.ValidCartRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.model.CartRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.request.StoreSaleAreaRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车1 的请求。每个请求带上任务 id 交给 presenter 执行，结果按 id 回到 CartOnePresenter.onTaskResult：
 * 1 去结算校验，5 刷新购物车，6 改数量，7 加载购物车，10 删除商品，11 批量删除，12 清空（或清空失效商品），
 * 18 改地址，19 门店区域，20 购物车地址，21 改价，22 申请授权，23 取消申请，24 查询申请状态。
 */
public class CartOneModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String CART_ONE = "pos-cart/cloudCartOne/";

    private final RequestDispatcher dispatcher;

    public CartOneModel(RequestDispatcher dispatcher, BaseView view) {
        this.dispatcher = dispatcher;
    }

    public void validateCart(List<NameValuePair> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24161, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ValidCartRequest request = new ValidCartRequest();
        request.setRequestBody(params);
        execute(request, 1);
    }

    public void refreshCart(List<NameValuePair> params) {
        execute(new CartTask<>(CART_ONE + "queryCartOne.tk", params, MSTCartOneInfoResp.class), 5);
    }

    public void updateQuantity(List<NameValuePair> params) {
        ModGoodsNumRequest request = new ModGoodsNumRequest();
        request.setRequestParams(params);
        execute(request, 6);
    }

    public void loadCart(List<NameValuePair> params) {
        execute(new CartTask<>(CART_ONE + "queryCartOne.tk", params, MSTCartOneInfoResp.class), 7);
    }

    public void deleteItem(List<NameValuePair> params) {
        DelGoodsRequest request = new DelGoodsRequest();
        request.setRequestParams(params);
        execute(request, 10);
    }

    public void deleteItems(List<NameValuePair> params) {
        BatchDelGoodsRequest request = new BatchDelGoodsRequest();
        request.setRequestParams(params);
        execute(request, 11);
    }

    public void clearCart() {
        execute(new ClearCartOneRequest(), 12);
    }

    /**
     * 清空失效商品，与清空购物车同为任务 12
     */
    public void clearInvalidGoods() {
        execute(new ClearInvalidGoodsRequest(), 12);
    }

    public void changeAddress(List<NameValuePair> params) {
        SaveCartAddressRequest request = new SaveCartAddressRequest();
        request.setRequestBody(params);
        execute(request, 18);
    }

    public void queryArea(String storeCode) {
        StoreSaleAreaRequest request = new StoreSaleAreaRequest();
        request.setStoreCode(storeCode);
        execute(request, 19);
    }

    public void loadAreas() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("cartCode", MSTCommonUtil.getCartCode()));
        execute(new CartTask<>(CART_ONE + "queryCartOneAddress.tk", params, MSTCartOneAddressResp.class), 20);
    }

    public void updatePrice(List<NameValuePair> params) {
        ModGoodsPriceRequest request = new ModGoodsPriceRequest();
        request.setRequestParams(params);
        execute(request, 21);
    }

    public void submitApply(MSTApplyRequestBean bean) {
        execute(AuthorizeModel.applyTask(bean), 22);
    }

    public void cancelApply(List<NameValuePair> params) {
        CancelApplyRequest request = new CancelApplyRequest();
        request.setRequestParams(params);
        execute(request, 23);
    }

    public void queryApplyStatus(List<NameValuePair> params) {
        QueryApplyStateRequest request = new QueryApplyStateRequest();
        request.setRequestBody(params);
        execute(request, 24);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
