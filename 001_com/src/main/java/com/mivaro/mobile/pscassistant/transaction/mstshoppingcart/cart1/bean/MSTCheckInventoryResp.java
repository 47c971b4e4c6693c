/*
 * Extends BaseResponse with the inventory check payload, a list of MSTCheckInventoryData taken
 * from the mstnewshoppingcart package rather than this bean package.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean.MSTCheckInventoryData;

import java.util.List;

/**
 * 校验库存
 */

public class MSTCheckInventoryResp extends BaseResponse {

    /**
     * Null until set; an empty list and null are different states for callers.
     */
    private List<MSTCheckInventoryData> data;

    public List<MSTCheckInventoryData> getData() {
        return data;
    }

    public void setData(List<MSTCheckInventoryData> data) {
        this.data = data;
    }
}
