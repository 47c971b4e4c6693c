package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewCommitOrderResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewCommitOrderData data;

    public MSTNewCommitOrderData getData() {
        return data;
    }

    public void setData(MSTNewCommitOrderData data) {
        this.data = data;
    }
}
