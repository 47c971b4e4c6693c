package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTQueryEditPriceDetailResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTQueryEditPriceDetailData data;

    public MSTQueryEditPriceDetailData getData() {
        return data;
    }

    public void setData(MSTQueryEditPriceDetailData data) {
        this.data = data;
    }
}
