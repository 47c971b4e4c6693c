/*
 * Posts caller-supplied form pairs to the cloud cart's delGoods.tk path under UrlConfig.SERVER_URL
 * and wraps the BaseRespBean parsed from the JSON reply in a BasicNetResult. Callers fill the body
 * through setRequestParams before sending. onNetResponse hands the reply to parseResponse, while
 * onNetErrorResponse turns transport errors into a failed result. The patchable methods start with
 * a Robust PatchProxy check that can hand back a hot patch's result instead of running the body.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.cloudcart;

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

import java.util.List;

import org.json.JSONObject;

public class DelGoodsRequest extends BaseNetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setRequestParams and sent as is. It is null until that setter runs.
     */
    private List<NameValuePair> requestParams;

    @Override
    public int getMethod() {
        return Method.POST;
    }

    public void setRequestParams(List<NameValuePair> requestParams) {
        this.requestParams = requestParams;
    }

    @Override
    public String getUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24179, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        StringBuffer stringBuffer = new StringBuffer(UrlConfig.SERVER_URL);
        stringBuffer.append("pos-cart/cloudCartOne/delGoods.tk");
        return stringBuffer.toString();
    }

    @Override
    public List<NameValuePair> getRequestBody() {
        return requestParams;
    }

    @Override
    public SuningNetResult onNetResponse(Object result) {
        // Casts the raw reply to JSONObject outside any try. A reply of another type therefore
        // throws here instead of becoming a failed result.
        return this.parseResponse((JSONObject) result);
    }

    @Override
    public SuningNetResult parseResponse(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 24180, new Class[]{JSONObject.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.parseResponse(jsonObject);
        try {
            BaseRespBean baseRespBean = JsonParser.parseJson(jsonObject,BaseRespBean.class);
            // For a parsed code of "000000", the result is true with the bean. A null bean, a null
            // code or any other code gives false with the bean.
            if (baseRespBean != null && ("000000".equals(baseRespBean.getCode()))) {
                return new BasicNetResult(true, baseRespBean);
            } else {
                return new BasicNetResult(false, baseRespBean);
            }
        } catch (Exception e) {
            // Exceptions from parsing end here: they are printed, then a failed result with no
            // bean is returned.
            e.printStackTrace();

            return new BasicNetResult(false);
        }
    }

    @Override
    public SuningNetResult onNetErrorResponse(SuningNetError error) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 24181, new Class[]{SuningNetError.class}, SuningNetResult.class);
        if (proxyResult.isSupported) {
            return (SuningNetResult) proxyResult.result;
        }
        super.onNetErrorResponse(error);
        return new BasicNetResult(false);
    }

}
