/*
 * Holds one MSTAddressBean as data on top of what BaseRespBean provides; data stays null until
 * setData runs.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTAddressInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MSTAddressBean data;

    public MSTAddressBean getData() {
        return data;
    }

    public void setData(MSTAddressBean data) {
        this.data = data;
    }
}
