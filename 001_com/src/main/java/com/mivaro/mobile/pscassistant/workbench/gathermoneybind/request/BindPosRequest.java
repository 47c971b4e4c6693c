package com.mivaro.mobile.pscassistant.workbench.gathermoneybind.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.ebuy.snsdk.net.message.BasicNameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.message.NameValuePair;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.util.JsonParser;
import com.mivaro.mobile.pscassistant.common.config.UrlConfig;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.gathermoneybind.bean.MSTBindPosInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询门店是否已绑定收银机：已绑定时返回码为 000000，未绑定时为 000005
 */
public class BindPosRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final String storeCode;

    public BindPosRequest(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public int getMethod() {
        // POST
        return Method.POST;
    }

    @Override
    public String getUrl() {
        return new StringBuilder(UrlConfig.BASE_URL).append("pos/queryBindPos.tk").toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("storeCode", storeCode));
        return params;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        super.parseResponse(jsonObject);
        try {
            MSTBindPosInfo info = JsonParser.fromJson(jsonObject, MSTBindPosInfo.class);
            return info == null ? new BasicNetResult(false) : new BasicNetResult(true, info);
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
