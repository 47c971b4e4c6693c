package com.mivaro.mobile.pscassistant.myinfo.commission.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成相关的接口（提成、明细、隐私协议、实名认证）：POST 表单，返回解析成给定的响应类。
 * 成功（code 为 "000000"）与被拒都带回解析出的响应，presenter 从中取 code 与 msg。
 */
public class CommissionTask extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String path;
    private final Class<? extends BaseRespBean> respClass;
    private List<NameValuePair> params = new ArrayList<>();

    public CommissionTask(String path, Class<? extends BaseRespBean> respClass) {
        this.path = path;
        this.respClass = respClass;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    @Override
    public String getUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46001, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return UrlConfig.BASE_URL + path;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 46002, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (result.isSupported) {
            return (SuningNetResult) result.result;
        }
        super.parseResponse(response);
        try {
            BaseRespBean bean = JsonParser.fromJson(response, respClass);
            if (bean == null) {
                return new BasicNetResult(false);
            }
            return new BasicNetResult(bean.isSuccess(), bean);
        } catch (Exception e) {
            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
