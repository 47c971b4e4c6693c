package com.mivaro.mobile.pscassistant.home.task;

import com.google.gson.Gson;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.home.bean.RecommendRequestBean;
import com.mivaro.mobile.pscassistant.home.bean.RecommendResp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 店长推荐商品，按页取
 */
public class RecommendTask extends BaseNetRequest {
    private RecommendRequestBean requestBean;

    public void setRequestBean(RecommendRequestBean requestBean) {
        this.requestBean = requestBean;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "home/getRecommendGoods.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", requestBean.getStoreCode()));
        params.add(new BasicNameValuePair("sharedFloor", requestBean.getSharedFloor()));
        params.add(new BasicNameValuePair("pageNum", String.valueOf(requestBean.getPageNum())));
        params.add(new BasicNameValuePair("pageSize", requestBean.getPageSize()));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        if ("000000".equals(response.optString("code"))) {
            return new BasicNetResult(true, new Gson().fromJson(response.toString(), RecommendResp.class));
        }
        return new BasicNetResult(response.optString("msg"));
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
