/*
 * Fetches a count from the LSY service and broadcasts it to the rest of the app. Unlike the other
 * tasks it extends BaseJsonTask, and it does not build its own parameters. A caller must hand the
 * list in through setRequestBody before the request runs, or getRequestBody returns null. Any
 * non-null parsed GetFeedBackNumReq counts as success, whatever code it holds. Its data field is
 * converted to an int, logged, and posted on the event bus inside a FeedbackEvent before the
 * success result is returned.
 */
package com.mivaro.mobile.pscassistant.myinfo.homepage.request;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.config.UrlConstants;
import com.mivaro.mobile.lsy.base.net.BaseJsonTask;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.myinfo.homepage.event.FeedbackEvent;
import com.mivaro.mobile.pscassistant.myinfo.homepage.model.GetFeedBackNumReq;
import com.mivaro.service.ebuy.service.base.event.EventBusProvider;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取反馈统计数量
 */

public class FeedbackCountTask extends BaseJsonTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplied by the caller, and getRequestBody returns this same reference unchanged.
     */
    private List<NameValuePair> requestBody;
    @Override
    public String getUrl() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25277, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Uses the LSY base URL, not the PSC base URL that the other tasks use.
        return new StringBuffer(UrlConstants.LSY_BASE_URL).append("feedback/getToEvaluateCount.tk").toString();
    }

    public void setRequestBody(List<NameValuePair> requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public int getMethod() {
        // GET
        return Method.GET;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestBody;
    }

    @Override
    public SuningNetResult onNetResponse(JSONObject jsonObject) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 25278, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetResponse(jsonObject);
        try {
            GetFeedBackNumReq getFeedBackNumReq = JsonParser.fromJson(jsonObject, GetFeedBackNumReq.class);
            if (getFeedBackNumReq != null) {
                // The success result is created before the count is derived. If any later step
                // throws, the catch below turns the outcome into a failure instead.
                BasicNetResult success = new BasicNetResult(true, getFeedBackNumReq);
                // The data field is converted by GeneralUtils.parseInt. How that helper treats a
                // missing or non-numeric value decides the count that subscribers receive.
                int count = GeneralUtils.parseInt(getFeedBackNumReq.getData());
                Log.i("GetFeedBackNumTask", "-=-=-= count:" + count);
                FeedbackEvent event = new FeedbackEvent(count);
                // Listeners get the count through this event, independent of what the caller does
                // with the returned result. A null parse, an exception or a network error posts
                // nothing.
                EventBusProvider.postEvent(event);
                return success;
            } else {
                return new BasicNetResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BasicNetResult(false);
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25279, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (patchProxyResult.isSupported) {
            return (SuningNetResult) patchProxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
