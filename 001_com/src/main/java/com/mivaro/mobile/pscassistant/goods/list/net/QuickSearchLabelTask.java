/*
 * Loads the quick-filter label list for a search with a GET to the service domain. The constructor
 * takes a SearchParamsBean. getRequestBody reads the search text, config value and reWrite flag
 * from it, and adds store, city and channel details from the login session. Gson parses the reply
 * into QuickSearchLabelListBean, which is returned as success when its code is "000000". Failures
 * carry a NetModel whose type separates the paths: 1 for a transport error, 2 for an exception
 * while parsing, and 3 for a reply with another code. Every method except onNetResponse and
 * getMethod lets PatchProxy return a patched result first.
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
import com.mivaro.mobile.lsy.base.bean.PSCChannal;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.NetModel;
import com.mivaro.mobile.pscassistant.goods.list.model.QuickSearchLabelListBean;
import com.mivaro.mobile.pscassistant.goods.list.model.SearchParamsBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询快捷筛选标签列表
 */
public class QuickSearchLabelTask extends BaseNetRequest {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured from searchParams at construction, so later changes to the bean's search type do
     * not show here.
     */
    private String searchType;
    /**
     * Held by reference, so edits to the bean after construction do show up in getRequestBody.
     */
    private SearchParamsBean searchParams;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    public QuickSearchLabelTask(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
        // A null searchParams throws NullPointerException here, so the task cannot be built
        // without a bean.
        this.searchType = searchParams.getSearchType();
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21761, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A new StringBuffer is built on each call. getRequestBody also calls this for its log
        // line.
        return new StringBuffer(UrlConfig.SERVICE_DOMAIN)
                .append("pos/b2b/label/getQuickSearchLabelList.tk")
                .toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21762, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        // The channel template may be null, in which case channelCode falls back to "".
        PSCChannal.ChannelTempletBean channelInfo = com.mivaro.mobile.lsy.base.service.user.session.UserSession.getChannelTemplet();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("storeLeval", LoginSession.getStoreLevel()));
        // Both searchText and configValue are added on every call, unlike LabelListTask, which
        // sends only one of them.
        params.add(new BasicNameValuePair("searchText", searchParams.getSearchText()));
        params.add(new BasicNameValuePair("cityCode", storeInfo == null ? "" : storeInfo.getCityCode()));
        params.add(new BasicNameValuePair("configValue", searchParams.getConfigValue()));
        // reWrite=2 is added only when the bean asks for it; otherwise the key is absent.
        if (searchParams.isReWrite()) {
            params.add(new BasicNameValuePair("reWrite", "2"));
        }
        params.add(new BasicNameValuePair("channelCode", channelInfo == null ? "" : channelInfo.getChannelCode()));
        SuningLog.d("==GetQuickSearchLabelListTask url:" + getUrl() + " params:" + params);
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21763, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base handler's result is ignored.
        super.parseResponse(response);
        try {
            Gson gson = new GsonBuilder().create();
            // A null response throws at toString inside this try and ends as type 2, and so does
            // JSON that Gson cannot map.
            QuickSearchLabelListBean model = gson.fromJson(response.toString(), QuickSearchLabelListBean.class);
            SuningLog.d("==GetQuickSearchLabelListTask result：" + model);
            // A reply with another code, or Gson returning null, gives a type 3 failure. The
            // parsed model is not passed on.
            if (null != model && "000000".equals(model.getCode())) {
                return new BasicNetResult(true, model);
            } else {
                NetModel netModel = new NetModel();
                netModel.setType(3);
                return new BasicNetResult(false, netModel);
            }
        } catch (Exception e) {
            // Any exception while parsing becomes a type 2 failure.
            e.printStackTrace();
            NetModel netModel = new NetModel();
            netModel.setType(2);
            return new BasicNetResult(false, netModel);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21764, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.onNetErrorResponse(error);
        // Transport errors give a type 1 failure.
        NetModel netModel = new NetModel();
        netModel.setType(1);
        return new BasicNetResult(false, netModel);
    }
}
