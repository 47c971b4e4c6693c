package com.mivaro.mobile.pscassistant.myinfo.barcodelogin.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码登录电脑端：查询二维码（qrToken 或 uuid）能否登录，或确认登录。
 * 服务端处理了请求就算成功，结果里的 errCode 为空表示可以登录 / 已登录，"1" 要重新登录，"2" 二维码失效，
 * "3" 二维码已被使用；没有结果时失败。
 */
public class BarcodeLoginTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final boolean confirm;
    private final boolean uuid;
    private final String token;

    public BarcodeLoginTask(boolean confirm, boolean uuid, String token) {
        this.confirm = confirm;
        this.uuid = uuid;
        this.token = token;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46160, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UrlConfig.BASE_URL + (confirm ? "qrlogin/confirmLogin.tk" : "qrlogin/checkLogin.tk");
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair(uuid ? "uuid" : "qrToken", token));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        try {
            BarcodeLoginResp resp = JsonParser.fromJson(response, BarcodeLoginResp.class);
            return resp == null ? new BasicNetResult(false) : new BasicNetResult(true, resp);
        } catch (Exception e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

    /** 扫码登录的结果 */
    public static class BarcodeLoginResp extends com.mivaro.mobile.lsy.base.bean.BaseRespBean {
        private String errCode;

        public String getErrCode() {
            return errCode;
        }
    }
}
