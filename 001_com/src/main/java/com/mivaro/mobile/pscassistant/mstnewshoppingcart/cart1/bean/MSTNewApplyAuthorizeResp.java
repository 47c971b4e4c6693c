/*
 * Adds one MSTNewApplyAuthorizeData payload to BaseRespBean through getData and setData; the field
 * is null until it is set.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewApplyAuthorizeResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewApplyAuthorizeData data;

    public MSTNewApplyAuthorizeData getData() {
        return data;
    }

    public void setData(MSTNewApplyAuthorizeData data) {
        this.data = data;
    }
}
