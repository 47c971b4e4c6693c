package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewQueryGuestInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewGuestBean data;

    public MSTNewGuestBean getData() {
        return data;
    }

    public void setData(MSTNewGuestBean data) {
        this.data = data;
    }
}
