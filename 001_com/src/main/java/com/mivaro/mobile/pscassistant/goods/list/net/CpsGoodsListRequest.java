/*
 * Fetches one page of goods for a keyword as a GET, using the session's city and store codes plus
 * page, sort, filter and keyword values from a CpsRequestBean. onNetResponse casts the reply to
 * JSONObject and passes it to parseResponse. Each failure path returns a NetModel whose type shows
 * where it failed: 1 for a network error, 2 for a null reply, 3 for a reply whose bean is null or
 * whose code is not "000000".
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsGoodsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.CpsRequestBean;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CpsGoodsListRequest extends BaseNetRequest {

    /**
     * Kept by reference, so its getters are read each time getRequestBody runs, not at
     * construction.
     */
    private CpsRequestBean cpsRequest;

    public CpsGoodsListRequest(CpsRequestBean requestBean) {
        cpsRequest = requestBean;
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
        return new StringBuilder(UrlConfig.SEARCH_BASE_URL)
                .append("srcsf/b2c/search/cps/v3/getCpsGoodsList.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The same session city code fills both searchCityCode and cityCode.
        nameValuePairs.add(new BasicNameValuePair("searchCityCode", LoginSession.getCityCode()));
        nameValuePairs.add(new BasicNameValuePair("cityCode", LoginSession.getCityCode()));
        nameValuePairs.add(new BasicNameValuePair("pageSize", "10")); //表示每页显示多少行
        // The bean's short getters map onto server names here: cp to pageNum, st to sortType, cf
        // to condition.
        nameValuePairs.add(new BasicNameValuePair("pageNum", cpsRequest.getCp()));
        nameValuePairs.add(new BasicNameValuePair("sortType", cpsRequest.getSt()));
        nameValuePairs.add(new BasicNameValuePair("condition", cpsRequest.getCf()));
        nameValuePairs.add(new BasicNameValuePair("searchText", cpsRequest.getKeyword()));
        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        // Building this log line calls getUrl again, which rebuilds the URL string.
        SuningLog.d("==GetCpsGoodsTask getUrl:" + getUrl() + " params:" + nameValuePairs);
        return nameValuePairs;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        if (response != null) {
            SuningLog.d("==GetCpsGoodsTask onNetResponse:" + response.toString());
            CpsGoodsBean cpsGoodsBean = JsonParser.parseObject(response, CpsGoodsBean.class);
            // Success needs both a parsed bean and the code "000000"; the bean itself becomes the
            // payload.
            if (cpsGoodsBean != null && "000000".equals(cpsGoodsBean.getCode())) {
                result = new BasicNetResult(true, cpsGoodsBean);
            } else {
                NetModel netModel = new NetModel();
                netModel.setType(3);
                result = new BasicNetResult(false, netModel);
            }
        } else {
            // Type 2 marks a null reply, which never reaches the parser.
            NetModel netModel = new NetModel();
            netModel.setType(2);
            result = new BasicNetResult(false, netModel);
        }
        return result;
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        // Type 1 marks a network error, so callers can tell it from the parse-time failures typed
        // 2 and 3.
        NetModel netModel = new NetModel();
        netModel.setType(1);
        return new BasicNetResult(false, netModel);
    }
}
