/*
 * Looks up the label list for the logged-in store with a GET to the service domain. The
 * constructor fixes the search inputs. getRequestBody then adds store code, store level and city
 * from LoginSession, and sends either configValue or searchText depending on searchType. The reply
 * is mapped onto PlatformFilterBean and returned in a BasicNetResult that succeeds only when its
 * code is "000000". A transport error goes through the base handler and gives a failure. Every
 * method except onNetResponse and getMethod lets PatchProxy return a patched result first.
 */
package com.mivaro.mobile.pscassistant.goods.list.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.StoreInfo;
import com.mivaro.mobile.lsy.base.service.user.session.UserSession;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.goods.list.model.PlatformFilterBean;
import com.mivaro.mobile.pscassistant.login.account.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询标签列表
 */
public class LabelListTask extends BaseNetRequest {
    /**
     * Patch hook read by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the value "1" changes behaviour. Any other value, null included, makes the request send
     * searchText.
     */
    private String searchType;
    private String searchText;
    /**
     * Sent only when searchType is "1".
     */
    private String configValue;

    @Override
    public SuningNetResult onNetResponse(Object response) {
        return parseResponse((JSONObject) response);
    }

    /**
     * @param searchText 搜索文字
     * @param searchType 搜索类型，为"1"时按configValue查询
     * @param configValue 搜索类型为"1"时传入
     */
    public LabelListTask(String searchText , String searchType ,String configValue){
        // Values are stored as given with no null check, so a null reaches the request parameters
        // unchanged.
        this.searchText  = searchText;
        this.searchType  = searchType;
        this.configValue = configValue;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21753, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built afresh on every call. getRequestBody also calls it for its log line.
        return new StringBuilder(UrlConfig.SERVICE_DOMAIN).append("srcsf/pos/b2b/label/getLabelList.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21754, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        UserSession.getChannelTemplet();
        // storeInfo may be null, in which case cityCode falls back to "" below.
        StoreInfo storeInfo = LoginSession.getStoreInfo();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("storeCode", LoginSession.getStoreCode()));
        params.add(new BasicNameValuePair("storeLeval", LoginSession.getStoreLevel()));
        // Exactly one of configValue or searchText is sent. E.g. searchType "1" with configValue
        // "A" sends configValue=A, while searchType "0" sends searchText instead.
        if("1".equals(searchType)){
            params.add(new BasicNameValuePair("configValue", configValue));
        }else {
            params.add(new BasicNameValuePair("searchText", searchText));
        }
        params.add(new BasicNameValuePair("cityCode", storeInfo == null ? "" : storeInfo.getCityCode()));
        // getUrl is called here only to build the log text, and that call also runs its PatchProxy
        // check.
        SuningLog.d("==GPGFormSearchWordTask url:" + getUrl() + " params:" + params);
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21755, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // The base handler's result is discarded.
        super.parseResponse(response);
        if (null != response) {
            // An unmappable reply leaves bean null and takes the failure branch with a null
            // payload. A mapped bean with another code is returned as the failure payload, so
            // callers can still read it.
            PlatformFilterBean bean = JsonParser.parseObject(response, PlatformFilterBean.class);
            if (null != bean && "000000".equals(bean.getCode())) {
                return new BasicNetResult(true, bean);
            } else {
                return new BasicNetResult(false, bean);
            }
        }
        // A null response gives a failure with no payload.
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 21756, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        // Base error handling runs first, then a plain failure is returned.
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
