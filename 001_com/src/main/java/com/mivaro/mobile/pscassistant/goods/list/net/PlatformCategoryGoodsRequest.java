/*
 * Loads one page of goods under a category as a GET. getRequestBody combines several sources: the
 * session's store code and level, the stored city, district and address, and the channel code from
 * LsyAccountService. It adds category, sort, page, label, config and price-range values from a
 * SearchParamsBean. parseResponse runs the reply through Gson into a PlatformGoodsBean. Failures
 * carry a NetModel typed 1 for a network error, 2 for a reply that could not be read, and 3 for a
 * null bean or a code other than "000000".
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.service.user.account.LsyAccountService;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 三级页面数据接口
 *
 */
public class PlatformCategoryGoodsRequest extends BaseNetRequest {

    /**
     * Kept by reference; its values are read when the body is built.
     */
    private SearchParamsBean searchParams;

    public PlatformCategoryGoodsRequest(SearchParamsBean searchParamsBean) {
        searchParams = searchParamsBean;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        return parseResponse((JSONObject) result);
    }

    @Override
    public String getUrl() {
        return new StringBuffer(UrlConfig.SEARCH_BASE_URL)
                .append("srcsf/b2c/search/getB2bGoodsListByCategory.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // Store info and channel template are read once per body build; when either is null, the
        // fields taken from it are sent as empty strings instead of being left out.
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        PSCChannal.ChannelTempletBean pscChannalBean = LsyAccountService.getChannelTemplet();
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        nameValuePairs.add(new BasicNameValuePair("storeLeval", LoginSession.getStoreLevel()));
        nameValuePairs.add(new BasicNameValuePair("categoryCode", searchParams.getCateCode()));
        nameValuePairs.add(new BasicNameValuePair("cityCode", storeInfo == null ? "" : storeInfo.getCityCode()));
        nameValuePairs.add(new BasicNameValuePair("districtCode", storeInfo == null ? "" : storeInfo.getDistrictCode()));
        nameValuePairs.add(new BasicNameValuePair("addrDetail", storeInfo == null ? "" : storeInfo.getDetailAddress()));
        nameValuePairs.add(new BasicNameValuePair("sort", searchParams.getSort()));
        nameValuePairs.add(new BasicNameValuePair("channelCode", pscChannalBean == null ? "" : pscChannalBean.getChannelCode()));
        // wholesalerName is always sent empty, and the page size is fixed at 10 whatever pageNum
        // asks for.
        nameValuePairs.add(new BasicNameValuePair("wholesalerName", ""));
        nameValuePairs.add(new BasicNameValuePair("pageNum", searchParams.getPageNum()));
        nameValuePairs.add(new BasicNameValuePair("pageSize", "10"));
        // Only a null label list is turned into ""; the other search values are passed through as
        // they are, null included.
        nameValuePairs.add(new BasicNameValuePair("labelList", searchParams.getLabelList() == null ? "" : searchParams.getLabelList()));
        nameValuePairs.add(new BasicNameValuePair("configType", searchParams.getConfigType()));
        nameValuePairs.add(new BasicNameValuePair("configValue", searchParams.getConfigValue()));
        nameValuePairs.add(new BasicNameValuePair("lowPrice", searchParams.getLowestPrice()));
        nameValuePairs.add(new BasicNameValuePair("highPrice", searchParams.getHighestPrice()));
        return nameValuePairs;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        // The whole parse sits in the try. A null response throws on toString and malformed JSON
        // throws from Gson, and both end as type 2.
        try {
            // A new Gson is built for each reply, and the JSONObject is turned back into text
            // because fromJson is given a string here.
            Gson gson = new GsonBuilder().create();
            // The full reply is written at error level on every call, not just on failure.
            SuningLog.e("三级页------------------------------------------" + response.toString());
            PlatformGoodsBean p清后probean = gson.fromJson(response.toString(), PlatformGoodsBean.class);
            // Success needs a non-null bean with code "000000"; anything else becomes type 3.
            if (p清后probean != null && "000000".equals(p清后probean.getCode())) {
                result = new BasicNetResult(true, p清后probean);
            } else {
                NetModel netModel = new NetModel();
                netModel.setType(3);
                result = new BasicNetResult(false, netModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            NetModel netModel = new NetModel();
            netModel.setType(2);
            result = new BasicNetResult(false, netModel);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Type 1 marks a network error, so it is kept apart from the parse-time types 2 and 3.
        NetModel netModel = new NetModel();
        netModel.setType(1);
        return new BasicNetResult(false, netModel);
    }
}
