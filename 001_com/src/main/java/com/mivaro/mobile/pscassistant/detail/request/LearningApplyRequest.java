/*
 * Sends one learning application, identified by applyNo, as a POST to the learningApply path and
 * reports whether the server accepted it. setApplyNo must be called before the body is built,
 * since the single applyNo parameter is read from the field then. The JSON reply is logged, passed
 * to the base class and parsed into a BaseRespBean whose isSuccess sets the result flag, while a
 * network error produces a result built from the error's message. Every method except getMethod,
 * setApplyNo and onNetResponse first offers PatchProxy a replacement result.
 */
package com.mivaro.mobile.pscassistant.detail.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 申请学习
 */
public class LearningApplyRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String applyNo;

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20616, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.BASE_URL);
        stringBuffer.append("pos-dh/course4Page/learningApply.tk");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20617, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<NameValuePair> nameValuePair = new ArrayList<>();
        // A null applyNo is passed to BasicNameValuePair as is.
        nameValuePair.add(new BasicNameValuePair("applyNo", applyNo));
        return nameValuePair;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // Casts the raw result to JSONObject; another type throws ClassCastException before
        // parseResponse runs.
        return parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 20618, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The whole reply is written at error level through SuningLog before any parsing.
        SuningLog.e("" + json);
        super.parseResponse(json);
        BaseRespBean respBean;
        try {
            respBean = JsonParser.parseObject(json, BaseRespBean.class);
            // A null bean yields a failed result without payload, while a parsed bean is returned
            // with either flag.
            if (respBean == null) {
                return new BasicNetResult(false);
            } else {
                respBean.getCode();
                if (respBean.isSuccess()) {
                    BasicNetResult result = new BasicNetResult(true, respBean);
                    return result;
                } else {
                    BasicNetResult result = new BasicNetResult(false, respBean);
                    return result;
                }
            }
        } catch (Exception e) {
            // A parse exception becomes a failed result with no payload and no logged stack trace.
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 20619, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        // Unlike a failed parse, the result here is built from error.getMessage() rather than a
        // bare flag.
        return new BasicNetResult(error.getMessage());
    }
}
