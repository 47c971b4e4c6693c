/*
 * Gson maps the data key into a private string that only a getter exposes, so only deserialization
 * sets it.
 */
package com.mivaro.mobile.pscassistant.workbench.coupons.bean;

import com.google.gson.annotations.SerializedName;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 返回实体类
 */
public class CouponDataTextResp extends BaseRespBean {
    /**
     * 如果返回的data是String类型，可以进对象
     */
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }



}
