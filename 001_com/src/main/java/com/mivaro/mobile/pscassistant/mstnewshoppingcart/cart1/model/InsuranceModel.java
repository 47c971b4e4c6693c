package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.model;

import android.app.Activity;

import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.lsy.base.net.RequestDispatcher;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.QueryInsuranceRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart.SaveSunpackageInfoRequest;

import java.util.List;

/**
 * 延保（阳光包）的请求，结果按 id 回到 InsurancePresenter：14 查询可选延保，15 保存所选延保。
 */
public class InsuranceModel {
    private final RequestDispatcher dispatcher;

    public InsuranceModel(RequestDispatcher dispatcher, Activity activity) {
        this.dispatcher = dispatcher;
    }

    public void queryInsurance(List<NameValuePair> params) {
        QueryInsuranceRequest request = new QueryInsuranceRequest();
        request.setRequestBody(params);
        request.setId(14);
        dispatcher.executeTask(request);
    }

    public void submitInsurance(List<NameValuePair> params) {
        SaveSunpackageInfoRequest request = new SaveSunpackageInfoRequest();
        request.setRequestBody(params);
        request.setId(15);
        dispatcher.executeTask(request);
    }
}
