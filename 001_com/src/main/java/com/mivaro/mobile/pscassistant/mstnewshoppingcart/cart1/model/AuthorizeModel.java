package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.task.SuningJsonTask;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTApplyRequestBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTNewApplyAuthorizeResp;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.CancelApplyRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.QueryAuthApplyStateRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.QueryEditPriceDetailRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.CartTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 改价页的请求，结果按 id 回到 AuthorizePresenter：2 申请授权，3 查询申请状态，4 取消申请，9 改价明细。
 */
public class AuthorizeModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final RequestDispatcher dispatcher;

    public AuthorizeModel(RequestDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
    }

    public void applyAuthorize(MSTApplyRequestBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 24171, new Class[]{MSTApplyRequestBean.class}, Void.TYPE).isSupported) {
            return;
        }
        execute(applyTask(bean), 2);
    }

    /**
     * 改价明细（按购物车商品）
     */
    public void queryAuthorizeState(List<NameValuePair> params) {
        QueryEditPriceDetailRequest request = new QueryEditPriceDetailRequest();
        request.setRequestBody(params);
        execute(request, 9);
    }

    /**
     * 授权申请的状态（按 applyId）
     */
    public void queryEditPriceDetail(List<NameValuePair> params) {
        QueryAuthApplyStateRequest request = new QueryAuthApplyStateRequest();
        request.setRequestBody(params);
        execute(request, 3);
    }

    /**
     * 取消授权申请
     */
    public void queryAuthorizeResult(List<NameValuePair> params) {
        CancelApplyRequest request = new CancelApplyRequest();
        request.setRequestParams(params);
        execute(request, 4);
    }

    /**
     * 申请老板或店长授权的请求：门店、购物车、授权类型与申请改价的商品（JSON）
     */
    static SuningJsonTask applyTask(MSTApplyRequestBean bean) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", bean.getStoreCode()));
        params.add(new BasicNameValuePair("cartCode", bean.getCartCode()));
        params.add(new BasicNameValuePair("applyType", bean.getApplyType()));
        params.add(new BasicNameValuePair("authType", bean.getAuthType()));
        params.add(new BasicNameValuePair("cartItemList", new Gson().toJson(bean.getCartItemList())));
        return new CartTask<>("pos-cart/cloudCartOne/applyAuth.tk", params, MSTNewApplyAuthorizeResp.class);
    }

    private void execute(SuningJsonTask task, int id) {
        task.setId(id);
        dispatcher.executeTask(task);
    }
}
