/*
 * Shared response handling for the pay requests: subclasses supply the URL, the method, the body
 * and the Gson target class, and this base turns the reply into a SuningNetResult. A JSON reply is
 * deserialized into that class. A successful bean becomes a success result carrying it, a failed
 * bean goes through toNetResult, and null or unparsable output becomes error 24. Transport errors
 * map to error 22. Subclasses tune how failures are reported by overriding toNetResult or
 * shouldShowErrorMessage.
 */
package com.mivaro.mobile.pscassistant.workbench.pay.task;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.BasicNetResult;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetError;
import com.mivaro.mobile.ebuy.snsdk.net.model.SuningNetResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.common.net.BaseNetRequest;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.MutedCartTask;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.QuietCartTask;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.task.SilentCartTask;

import org.json.JSONObject;

/**
 * Description: 支付相关请求基类
 */

public abstract class BasePayTask<T extends BaseRespBean> extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson deserializes the whole response into this class, so it must fit the server's JSON shape
     * and extend BaseRespBean for isSuccess and getMsg.
     */
    public abstract Class<T> getResultClass();

    @Override
    public SuningNetResult onNetResponse(Object o) {
        // Expects the network layer to deliver a JSONObject; any other object fails this cast.
        return parseResponse((JSONObject) o);
    }

    /**
     * Consulted by toNetResult only when the task is not one of the three cart tasks. Returning
     * false keeps the failed bean in the result instead of error 23 with its message.
     */
    public boolean shouldShowErrorMessage() {
        return true;
    }

    @Override
    public SuningNetResult parseResponse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 29207, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // The superclass result is discarded; the value returned comes only from the Gson parse
        // below.
        super.parseResponse(json);
        SuningNetResult result;
        try {
            // Any exception from parsing, including a JSON shape that does not fit the result
            // class, lands in the catch below and yields error 24 rather than propagating.
            Gson gson = new GsonBuilder().create();
            T resultBean = gson.fromJson(json.toString(), getResultClass());
            if (resultBean != null && resultBean.isSuccess()) {
                //请求服务器成功，解析完成
                result = new BasicNetResult(true, resultBean);
            } else if (resultBean != null) {
                result = toNetResult(resultBean);
            } else {
                result = new BasicNetResult(24, "服务器返回结果解析为空");
            }
        } catch (Exception e) {
            // 解析错误
            result = new BasicNetResult(24, "服务器返回结果解析为空");
        }
        return result;
    }

    public BasicNetResult toNetResult(T resultBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultBean}, this, changeQuickRedirect, false, 29208, new Class[]{BaseRespBean.class}, BasicNetResult.class);
        if (proxyResult.isSupported) {
            return (BasicNetResult) proxyResult.result;
        }
        // The three cart task types fail quietly: they get a plain failure with the bean attached
        // and no message, whatever shouldShowErrorMessage returns.
        if (this instanceof QuietCartTask || this instanceof SilentCartTask
                || this instanceof MutedCartTask) {
            //返回请求服务器失败，且不弹报错提示
            return new BasicNetResult(false, resultBean);
        } else if (shouldShowErrorMessage()) {
            //服务器返回结果失败，并弹出提示信息
            return new BasicNetResult(23, resultBean.getMsg());
        } else {
            return new BasicNetResult(false, resultBean);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 29209, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        // After the super call, the caller gets code 22 with a fixed server-error message,
        // whatever the error detail was.
        super.onNetErrorResponse(error);
        SuningNetResult result;
        result = new BasicNetResult(22, "服务器异常");
        return result;
    }
}
