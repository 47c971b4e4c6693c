/*
 * Adds one MSTNewEditBlueAAmountData payload to BaseRespBean through getData and setData; data is
 * null until setData runs.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

public class MSTNewEditBlueAAmountResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewEditBlueAAmountData data;


    public MSTNewEditBlueAAmountData getData() {
        return data;
    }

    public void setData(MSTNewEditBlueAAmountData data) {
        this.data = data;
    }

}
