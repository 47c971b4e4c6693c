/*
 * Runs a keyword or scan-code goods search as a GET, choosing the endpoint and parameters from the
 * search type taken in the constructor. Types "0" and "2" use the keyword endpoint and send store
 * level, search text and address. Type "3" uses the scan-code endpoint and sends the search text
 * as scanCode. Both cases then send the same city, district, sort, page, label and price-range
 * fields. parseResponse runs the reply through Gson into a PlatformGoodsBean, and failures come
 * back as a NetModel typed 1, 2 or 3 for a network error, an unreadable reply, or a null bean or
 * code other than "000000".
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
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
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
 * 平台商品搜索接口
 *
 */
public class PlatformSearchGoodsRequest extends BaseNetRequest {

    private SearchParamsBean searchParams;
    /**
     * Read once in the constructor, so setting a different search type on the bean later does not
     * switch endpoint or parameters.
     */
    private String searchType;

    public PlatformSearchGoodsRequest(SearchParamsBean searchParamsBean) {
        searchParams = searchParamsBean;
        // searchParams is used right away, so passing a null bean throws here.
        searchType = searchParams.getSearchType();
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
        StringBuffer sb = new StringBuffer(UrlConfig.SEARCH_BASE_URL);
        // Any searchType other than "0", "2" or "3" appends no path, which leaves only the base
        // URL.
        if ("0".equals(searchType) || "2".equals(searchType)) {
            sb.append("srcsf/b2c/search/getB2bGoodsListByKeyWord.tk");
        } else if ("3".equals(searchType)) {
            sb.append("srcsf/b2c/search/getB2bGoodsListByScanCode.tk");
        }
        SuningLog.d("==url:" + sb.toString());
        return sb.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        // When the store info is null, the address, city and district fields go out as empty
        // strings.
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        if ("0".equals(searchType) || "2".equals(searchType)) {
            nameValuePairs.add(new BasicNameValuePair("storeLeval", LoginSession.getStoreLevel()));
            nameValuePairs.add(new BasicNameValuePair("searchText", searchParams.getSearchText()));
            nameValuePairs.add(new BasicNameValuePair("addrDetail", storeInfo == null ? "" : storeInfo.getDetailAddress()));
        } else if ("3".equals(searchType)) {
            // For scans the search text is sent under scanCode, and neither storeLeval nor
            // addrDetail is sent.
            nameValuePairs.add(new BasicNameValuePair("scanCode", searchParams.getSearchText()));
        }
        nameValuePairs.add(new BasicNameValuePair("cityCode", storeInfo == null ? "" : storeInfo.getCityCode()));
        nameValuePairs.add(new BasicNameValuePair("districtCode", storeInfo == null ? "" : storeInfo.getDistrictCode()));
        nameValuePairs.add(new BasicNameValuePair("sort", searchParams.getSort()));
        nameValuePairs.add(new BasicNameValuePair("wholesalerName", ""));
        nameValuePairs.add(new BasicNameValuePair("pageNum", searchParams.getPageNum()));
        nameValuePairs.add(new BasicNameValuePair("pageSize", "10"));
        nameValuePairs.add(new BasicNameValuePair("labelList", searchParams.getLabelList() == null ? "" : searchParams.getLabelList()));
        nameValuePairs.add(new BasicNameValuePair("lowPrice", searchParams.getLowestPrice()));
        nameValuePairs.add(new BasicNameValuePair("highPrice", searchParams.getHighestPrice()));
        // reWrite is sent as "2" only for keyword types when the bean's isReWrite is true; a scan
        // search never sends it.
        if (("0".equals(searchType) || "2".equals(searchType)) && searchParams.isReWrite()) {
            nameValuePairs.add(new BasicNameValuePair("reWrite", "2"));
        }
        // Building this log line calls getUrl, which logs the URL again.
        SuningLog.d("==GPGFormSearchWordTask url:" + getUrl() + " params:" + nameValuePairs);
        return nameValuePairs;
    }

    // Logs the text in chunks of at most 3999 characters.
    private void logLongText(String TAG, String text) {
        // Null or empty text logs nothing, not even the length line.
        if (text == null || text.isEmpty()) {
            return;
        }
        int maxLogSize = 3999;
        SuningLog.d("==log.length:" + text.length());
        // Each pass logs the first 3999 characters and drops them. For example, 9000 characters
        // log as 3999 and 3999 in the loop, then 1002 after it. Text of exactly 3999 characters
        // skips the loop and logs once.
        for (; text.length() > maxLogSize; text = text.substring(maxLogSize)) {
            SuningLog.d(TAG, text.substring(0, maxLogSize));
        }
        SuningLog.d(TAG, text);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningNetResult result;
        // A null response throws on toString inside the try and ends as type 2, the same as JSON
        // that Gson cannot read.
        try {
            Gson gson = new GsonBuilder().create();
            // The reply goes through the chunked helper, so a long body is split over several log
            // lines instead of one.
            logLongText("==三级页", "==三级页------------------------------------------" + response.toString());
            PlatformGoodsBean p清后probean = gson.fromJson(response.toString(), PlatformGoodsBean.class);
            // Success needs a non-null bean with code "000000"; the bean is the payload, and
            // anything else becomes type 3.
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
        // Type 1 marks a network error, kept apart from the parse-time types 2 and 3.
        NetModel netModel = new NetModel();
        netModel.setType(1);
        return new BasicNetResult(false, netModel);
    }
}
