package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.InputBlueAmountRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.QueryBlueAInputRequest;

import java.util.List;

/**
 * 蓝A金额的请求，结果按 id 回到 BlueAInputPresenter：13 查询可用蓝A，8 提交蓝A金额。
 */
public class BlueAInputModel {
    private final RequestDispatcher dispatcher;

    public BlueAInputModel(RequestDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
    }

    public void queryBlueAInput(List<NameValuePair> params) {
        QueryBlueAInputRequest request = new QueryBlueAInputRequest();
        request.setRequestBody(params);
        request.setId(13);
        dispatcher.executeTask(request);
    }

    public void submitBlueAInput(List<NameValuePair> params) {
        InputBlueAmountRequest request = new InputBlueAmountRequest();
        request.setRequestParams(params);
        request.setId(8);
        dispatcher.executeTask(request);
    }
}
