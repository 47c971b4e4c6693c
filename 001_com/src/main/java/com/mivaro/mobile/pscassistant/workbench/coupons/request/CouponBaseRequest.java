/*
 * Turns a JSON response into a SuningNetResult by binding it with Gson to the class a subclass
 * names, then branching on the bound object's own success flag. onNetResponse hands the raw object
 * to parseResponse. A failed but non-null result goes to the subclass's toNetResult, and transport
 * errors get a fixed failure with code 22.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.request;

import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.workbench.coupons.bean.CouponsBaseResult;

import org.json.JSONObject;

/**
 * T fixes the bean type, and subclasses supply both abstract methods; resultClass() must return
 * T's class, because the Gson bind uses it as the target type.
 */
public abstract class CouponBaseRequest<T extends CouponsBaseResult> extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SuningNetResult onNetResponse(Object obj) {
        return parseResponse((JSONObject) obj);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        // Each override asks PatchProxy first and, when isSupported is set, returns its result
        // without running the body below; each method passes its own constant.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 26260, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            T result = new GsonBuilder().create().fromJson(jsonObject.toString(), resultClass());
            // Success wraps the result; a failed result is handed to the subclass; no result is an error
            return result != null && result.isSuccess() ? new BasicNetResult(true, result) : result != null ? toNetResult(result) : new BasicNetResult(25, "服务器返回结果解析为空");
        } catch (Exception e) {
            // Any exception inside the try yields code 26 with the exception's message, including
            // one thrown by isSuccess or by a subclass's toNetResult.
            return new BasicNetResult(26, e.getMessage());
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26261, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(22, "服务器未响应");
    }

    public abstract BasicNetResult toNetResult(T t);

    public abstract Class<T> resultClass();
}
