/*
 * Extends BaseResponse with an MSTChangeNumData payload for the quantity change; data stays null
 * until it is set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

/**
 * 修改商品数量
 */

public class MSTChangeNumResp extends BaseResponse {

    private MSTChangeNumData data;

    public MSTChangeNumData getData() {
        return data;
    }

    public void setData(MSTChangeNumData data) {
        this.data = data;
    }
}
