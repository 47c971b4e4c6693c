package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 保存顾客信息的响应：data 为顾客编号
 */
public class MSTNewGuestInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
