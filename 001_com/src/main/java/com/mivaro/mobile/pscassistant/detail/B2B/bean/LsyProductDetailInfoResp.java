/*
 * Wraps one LsyProductDetailData as the data payload of a response object. Its other response
 * fields come from BaseRespBean, and setData returns this for chaining.
 */
package com.mivaro.mobile.pscassistant.detail.B2B.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class LsyProductDetailInfoResp extends BaseRespBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private LsyProductDetailData data;

    public LsyProductDetailData getData() {
        return data;
    }

    public LsyProductDetailInfoResp setData(LsyProductDetailData data) {
        this.data = data;
        return this;
    }

    /**
     * The text is built from data alone, without calling super.toString, so an empty response
     * prints LsyProductDetailInfoResp{data=null}. A patch found by PatchProxy replaces this
     * output.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20027, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20027, new Class[0], String.class);
        }
        final StringBuilder sb = new StringBuilder("LsyProductDetailInfoResp{");
        sb.append("data=").append(data);
        sb.append('}');
        return sb.toString();
    }
}
