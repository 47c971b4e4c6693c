/*
 * Adds one MSTCartOneAddressData payload to BaseRespBean, exposed through getData and setData;
 * data stays null until it is set.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTCartOneAddressResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTCartOneAddressData data;

    public MSTCartOneAddressData getData() {
        return data;
    }

    public void setData(MSTCartOneAddressData data) {
        this.data = data;
    }

}
