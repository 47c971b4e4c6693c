package com.mivaro.mobile.pscassistant.goods.supeiguidesearch.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 把搜索词发给扫码绑定的货架屏（按设备 IMEI），货架屏显示该词的商品
 */
public class SuperGuideSearchTask extends BaseNetRequest {
    private final String imeiId;
    private final String storeCode;
    private final String keyword;

    public SuperGuideSearchTask(String imeiId, String storeCode, String keyword) {
        this.imeiId = imeiId;
        this.storeCode = storeCode;
        this.keyword = keyword;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return UrlConfig.SEARCH_BASE_URL + "srcsf/b2c/search/superGuide/searchGoods.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("imeiId", imeiId == null ? "" : imeiId));
        params.add(new BasicNameValuePair("storeCode", storeCode == null ? "" : storeCode));
        params.add(new BasicNameValuePair("keyword", keyword));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            BaseRespBean bean = JsonParser.parse(response, BaseRespBean.class);
            return new BasicNetResult(bean != null && bean.isSuccess(), bean);
        } catch (Exception e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
