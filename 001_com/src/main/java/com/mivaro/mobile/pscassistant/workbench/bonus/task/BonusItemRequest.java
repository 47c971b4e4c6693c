package com.mivaro.mobile.pscassistant.workbench.bonus.task;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;
import com.mivaro.mobile.pscassistant.workbench.bonus.bean.BonusGoodsListBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一件商品在本店的奖励规则（按商品编码、经营模式、品类、同码类型与奖励类型）。成功时结果为 BonusGoodsListBean。
 */
public class BonusItemRequest extends BaseNetRequest {
    private final String snCmmdtyCode;
    private final String businessModel;
    private final String categoryId;
    private final String sameCodeType;
    private final String commisionType;

    public BonusItemRequest(String snCmmdtyCode, String businessModel, String categoryId, String sameCodeType, String commisionType) {
        this.snCmmdtyCode = snCmmdtyCode;
        this.businessModel = businessModel;
        this.categoryId = categoryId;
        this.sameCodeType = sameCodeType;
        this.commisionType = commisionType;
    }

    @Override
    public String getUrl() {
        return UrlConfig.BASE_URL + "pos-cart/commision/getCommisionGoodsList.tk";
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("keyword", snCmmdtyCode == null ? "" : snCmmdtyCode));
        params.add(new BasicNameValuePair("businesModel", businessModel == null ? "" : businessModel));
        params.add(new BasicNameValuePair("categoryCodes", categoryId == null ? "" : categoryId));
        params.add(new BasicNameValuePair("sameCodeType", sameCodeType == null ? "" : sameCodeType));
        params.add(new BasicNameValuePair("commisionType", commisionType == null ? "" : commisionType));
        params.add(new BasicNameValuePair("pageNo", "1"));
        params.add(new BasicNameValuePair("pageSize", "10"));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            BonusGoodsListBean bean = JsonParser.fromJson(response, BonusGoodsListBean.class);
            return bean != null && bean.isSuccess() ? new BasicNetResult(true, bean) : new BasicNetResult(bean == null ? "" : bean.getMsg());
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
