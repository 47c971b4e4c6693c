package com.mivaro.mobile.pscassistant.goods.search.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.search.bean.MSTAssoWordBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入中的关键字的联想词
 */
public class AssoWordTask extends BaseNetRequest {
    private final String keyword;

    public AssoWordTask(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getUrl() {
        return UrlConfig.SEARCH_BASE_URL + "srcsf/b2c/search/getAssociateWords.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("keyword", keyword));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            MSTAssoWordBean bean = JsonParser.parse(response, MSTAssoWordBean.class);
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
