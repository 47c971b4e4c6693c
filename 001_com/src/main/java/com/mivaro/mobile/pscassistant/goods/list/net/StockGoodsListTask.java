/*
 * Searches the store's stock goods one page at a time and chooses both the endpoint and the search
 * key from the search type. setSearchParams must run before getUrl or getRequestBody, because both
 * read the type or fields it provides. With no bean set, getUrl falls back to the ByScanCode path
 * and getRequestBody throws NullPointerException. Gson parses replies into StoreCommdtyModel, and
 * a result succeeds when the model reports success. Failures carry a NetModel typed 1 for a
 * transport error, 2 for a parsing exception and 3 for an unsuccessful reply. Every method except
 * onNetResponse and getMethod lets PatchProxy return a patched result first.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.goods.list.model.StoreCommdtyModel;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StockGoodsListTask extends BaseNetRequest {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the bean. "1", then "0" or "2", then any other value each select a different
     * request shape.
     */
    private String searchType;
    /**
     * Set only through setSearchParams, and null until then.
     */
    private SearchParamsBean searchParams;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21773, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer url = new StringBuffer(UrlConfig.SERVICE_DOMAIN);
        // Type "1" uses the ByCategory path and "0" or "2" the v2 path. Any other value, null
        // included, uses the ByScanCode path.
        if ("1".equals(searchType)) {
            url.append("srcsf/b2c/search/stock/getStockGoodsListByCategory.tk");
        } else if ("0".equals(searchType) || "2".equals(searchType)) {
            url.append("srcsf/b2c/search/stock/v2/getStockGoodsList.tk");
        } else {
            url.append("srcsf/b2c/search/stock/getStockGoodsListByScanCode.tk");
        }
        return url.toString();
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        if (PatchProxy.proxy(new Object[]{searchParams}, this, changeQuickRedirect, false, 21774, new Class[]{SearchParamsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.searchParams = searchParams;
        // A null bean throws here. The type is copied now, so later changes to it are not seen,
        // while the bean's other fields are read at request time.
        this.searchType = searchParams.getSearchType();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21775, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("cityCode", LoginSession.getCityCode()));
        // These branches match getUrl so the key fits the endpoint: configValue, searchText, or
        // scanCode carrying the search text. E.g. type "3" with text "ABC" sends scanCode=ABC to
        // the ByScanCode path.
        if ("1".equals(searchType)) {
            params.add(new BasicNameValuePair("configValue", searchParams.getConfigValue()));
        } else if ("0".equals(searchType) || "2".equals(searchType)) {
            params.add(new BasicNameValuePair("searchText", searchParams.getSearchText()));
        } else {
            params.add(new BasicNameValuePair("scanCode", searchParams.getSearchText()));
        }
        // Page size is fixed at 10, and pageNum is passed through from the bean as given.
        params.add(new BasicNameValuePair("pageNum", searchParams.getPageNum()));
        params.add(new BasicNameValuePair("pageSize", "10"));
        // reWrite=2 is sent only for types "0" and "2", and only when the bean asks for it.
        if (("0".equals(searchType) || "2".equals(searchType)) && searchParams.isReWrite()) {
            params.add(new BasicNameValuePair("reWrite", "2"));
        }
        return params;

    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21776, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.parseResponse(response);
        try {
            Gson gson = new GsonBuilder().create();
            // Logs the whole raw reply at error level on every parse.
            SuningLog.e("三级页------------------------------------------" + response.toString());
            StoreCommdtyModel model = gson.fromJson(response.toString(), StoreCommdtyModel.class);
            // Success depends on the model's own isSuccess rather than on a code compared here.
            if (null != model && model.isSuccess()) {
                return new BasicNetResult(true, model);
            } else {
                // A null or unsuccessful model gives a type 3 failure, and the model itself is
                // dropped.
                NetModel netModel = new NetModel();
                netModel.setType(3);
                return new BasicNetResult(false, netModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parsing exception gives a type 2 failure, including the one a null response
            // raises at toString.
            NetModel netModel = new NetModel();
            netModel.setType(2);
            return new BasicNetResult(false, netModel);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21777, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        NetModel netModel = new NetModel();
        // Transport errors give a type 1 failure.
        netModel.setType(1);
        return new BasicNetResult(false, netModel);
    }
}
