package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewQueryAuthorizeStateResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewQueryAuthorizeStateData data;

    public MSTNewQueryAuthorizeStateData getData() {
        return data;
    }

    public void setData(MSTNewQueryAuthorizeStateData data) {
        this.data = data;
    }
}
