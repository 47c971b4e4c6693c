/*
 * Extends BaseRespBean with a data string filled by Gson. It has no setter, so only parsing
 * assigns it.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 返回实体类
 */
public class CouponDataValueResp extends BaseRespBean {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
