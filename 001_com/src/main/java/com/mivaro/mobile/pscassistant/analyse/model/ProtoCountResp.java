package com.mivaro.mobile.pscassistant.analyse.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 原型商品的出样数：data 为可换样的商品编码
 */
public class ProtoCountResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
