package com.mivaro.mobile.pscassistant.workbench.bonus.request;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店的奖励商品：按奖励起止日期、关键字（商品名或编码）与品类编码（逗号分隔）分页，每页 10 条。
 * 成功时结果为 BonusGoodsListBean；被拒时失败结果带回服务端的提示。
 */
public class BonusGoodsListRequest extends com.mivaro.mobile.pscassistant.common.net.BaseNetRequest {
    public static final String PAGE_SIZE = "10";

    private final String startDate;
    private final String endDate;
    private final String keyword;
    private final String pageNo;
    private final String categoryCodes;

    public BonusGoodsListRequest(String startDate, String endDate, String keyword, String pageNo, String categoryCodes) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.categoryCodes = categoryCodes;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/commision/getCommisionGoodsList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("startDate", startDate == null ? "" : startDate));
        params.add(new BasicNameValuePair("endDate", endDate == null ? "" : endDate));
        params.add(new BasicNameValuePair("keyword", keyword == null ? "" : keyword));
        params.add(new BasicNameValuePair("categoryCodes", categoryCodes == null ? "" : categoryCodes));
        params.add(new BasicNameValuePair("pageNo", pageNo == null ? "1" : pageNo));
        params.add(new BasicNameValuePair("pageSize", PAGE_SIZE));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            BonusGoodsListBean bean = JsonParser.fromJson(response, BonusGoodsListBean.class);
            if (bean != null && bean.isSuccess()) {
                return new BasicNetResult(true, bean);
            }
            return new BasicNetResult(bean == null ? "" : bean.getMsg());
        } catch (Exception e) {
            return new BasicNetResult("");
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult("");
    }
}
