/*
 * Extends BaseRespBean with one MSTProductData payload in data, exposed through a plain getter and
 * setter; data stays null until set.
 */
package com.mivaro.mobile.pscassistant.detail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 获取商品基础信息的响应
 */

public class MSTProductBaseInfoResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MSTProductData data;

    public MSTProductData getData() {
        return data;
    }

    public void setData(MSTProductData data) {
        this.data = data;
    }
}
