package com.mivaro.mobile.pscassistant.goods.category.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.category.bean.CategoryBannerInfo;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级分类页顶部的 banner
 */
public class CategoryBannerTask extends BaseNetRequest {
    private final String categoryName;

    public CategoryBannerTask(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String getUrl() {
        return UrlConfig.SEARCH_BASE_URL + "srcsf/b2c/category/getCategoryBanner.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("categoryName", categoryName == null ? "" : categoryName));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            CategoryBannerInfo bannerInfo = JsonParser.parse(response, CategoryBannerInfo.class);
            return new BasicNetResult(bannerInfo != null && bannerInfo.isSuccess(), bannerInfo);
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
