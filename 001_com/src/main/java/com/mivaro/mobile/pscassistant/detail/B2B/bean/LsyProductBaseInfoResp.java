/*
 * Wraps the base product information response. It adds one LsyProductData payload to the common
 * BaseRespBean fields, and toString can be taken over by the Robust patch proxy.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class LsyProductBaseInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The response payload. It stays null until setData is called or a parser fills it.
     */
    private LsyProductData data;

    public LsyProductData getData() {
        return data;
    }

    public LsyProductBaseInfoResp setData(LsyProductData data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        // A supporting patch returns its own string. Otherwise only data is printed, not the
        // inherited fields.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20022, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LsyProductBaseInfoResp{" +
                "data=" + data +
                '}';
    }
}
