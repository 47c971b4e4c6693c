/*
 * Returns delivery times as a BaseResponse whose data is the bean list itself, with no
 * MSTDeliveryTimeData wrapper.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

import java.util.List;

/**
 * 运营平台配送时间返回
 */
public class MSTDeliveryTimeResp extends BaseResponse {

    private List<MSTDeliveryTimeBean> data;

    public List<MSTDeliveryTimeBean> getData() {
        return data;
    }

    public void setData(List<MSTDeliveryTimeBean> data) {
        this.data = data;
    }
}
