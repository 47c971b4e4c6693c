package com.mivaro.mobile.pscassistant.workbench.newaddcustomer.request;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

/**
 * 顾客接口的共同解析：code 为 "000000" 时成功，数据由 parseData 取出；否则失败，失败结果的数据为服务端的整段
 * JSON（调用方按需要的 bean 解析出 code 与 msg）；网络错误时失败且无数据。
 */
public abstract class CustomerJsonRequest extends BaseNetRequest {

    protected abstract Object parseData(JSONObject response) throws Exception;

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        if (response == null) {
            return new BasicNetResult(false);
        }
        if ("000000".equals(response.optString("code"))) {
            try {
                return new BasicNetResult(true, parseData(response));
            } catch (Exception e) {
                return new BasicNetResult(false, response.toString());
            }
        }
        return new BasicNetResult(false, response.toString());
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }
}
