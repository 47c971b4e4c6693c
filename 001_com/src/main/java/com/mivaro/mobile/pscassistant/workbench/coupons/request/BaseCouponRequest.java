/*
 * Shared base for coupon requests whose reply only signals success or failure. It parses the JSON
 * reply and turns server code 000000 into a plain success. Every other code, with its message,
 * goes to the subclass through resultFromCode. Transport failures skip the subclass and return
 * code 22 with the error text. Subclasses supply the URL and body and may override the default GET
 * method.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;

import org.json.JSONObject;

public abstract class BaseCouponRequest extends BaseNetRequest {
    protected String logTag = "";

    public BaseCouponRequest() {
        // Runs per instance so log lines carry the concrete subclass name, for example
        // ConfirmRefundCouponRequest rather than the base name.
        logTag = getClass().getSimpleName();
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public SuningNetResult onNetResponse(Object response) {
        // The cast assumes the network layer delivers a JSONObject; any other type throws
        // ClassCastException before parsing starts.
        return parseResponse((JSONObject) response);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject response) {
        super.parseResponse(response);
        SuningLog.e(logTag, "onNetResponse: " + response);
        // optString yields an empty string for a missing key, so a reply without code or msg
        // reaches resultFromCode with empty text, never null.
        String code = response.optString("code");
        String msg = response.optString("msg");
        if ("000000".equals(code)) {
            return new BasicNetResult(true);
        } else {
            return resultFromCode(code, msg);
        }
    }

    // 响应码不是 000000 时由子类给出结果
    public abstract SuningNetResult resultFromCode(String code, String msg);


    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        super.onNetErrorResponse(error);
        SuningLog.e(logTag, "onNetErrorResponse: " + error);
        return new BasicNetResult(22, error.getMessage());
    }
}
