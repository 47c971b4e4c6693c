/*
 * Holds one MSTCartTwoData as data on top of what BaseRespBean provides; data stays null until
 * setData runs, so check it before use.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTCartTwoInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MSTCartTwoData data;

    public MSTCartTwoData getData() {
        return data;
    }

    public void setData(MSTCartTwoData data) {
        this.data = data;
    }
}
