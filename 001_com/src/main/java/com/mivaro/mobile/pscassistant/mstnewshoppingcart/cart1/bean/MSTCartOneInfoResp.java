/*
 * Adds one MSTNewCartOneData payload to BaseRespBean, read and written through getData and
 * setData, and null until setData is called.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 描述 购物车1信息
 *
 * */
public class MSTCartOneInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTNewCartOneData data;

    public MSTNewCartOneData getData() {
        return data;
    }

    public void setData(MSTNewCartOneData data) {
        this.data = data;
    }
}
