package com.mivaro.mobile.pscassistant.analyse.model;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

/**
 * 门店商品的库存：data 为库存数
 */
public class ProtoQueryInventoryResp extends BaseRespBean {
    private String data;

    public String getData() {
        return data;
    }
}
