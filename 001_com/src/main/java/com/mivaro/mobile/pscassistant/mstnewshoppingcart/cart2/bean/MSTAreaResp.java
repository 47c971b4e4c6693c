/*
 * Holds one MSTAreaBean as data on top of what BaseRespBean provides; data stays null until
 * setData runs.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTAreaResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MSTAreaBean data;

    public MSTAreaBean getData() {
        return data;
    }

    public void setData(MSTAreaBean data) {
        this.data = data;
    }
}
