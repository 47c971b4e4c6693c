package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTCartTwoData;

public class MSTToCartTwoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTCartTwoData data;

    public MSTCartTwoData getData() {
        return data;
    }

    public void setData(MSTCartTwoData data) {
        this.data = data;
    }
}
