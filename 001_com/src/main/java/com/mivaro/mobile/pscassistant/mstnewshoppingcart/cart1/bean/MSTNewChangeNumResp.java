/*
 * Adds one MSTNewChangeNumData payload to BaseRespBean via getData and setData; data stays null
 * until it is set.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewChangeNumResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewChangeNumData data;

    public MSTNewChangeNumData getData() {
        return data;
    }

    public void setData(MSTNewChangeNumData data) {
        this.data = data;
    }
}
