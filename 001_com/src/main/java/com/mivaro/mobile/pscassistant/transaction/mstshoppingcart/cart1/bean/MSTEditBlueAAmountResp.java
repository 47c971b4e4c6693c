/*
 * Extends BaseResponse with an MSTEditBlueAAmountData payload for the blue A amount update; data
 * stays null until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

/**
 * 更新蓝A金额
 */

public class MSTEditBlueAAmountResp extends BaseResponse {

    private MSTEditBlueAAmountData data;

    public MSTEditBlueAAmountData getData() {
        return data;
    }

    public void setData(MSTEditBlueAAmountData data) {
        this.data = data;
    }
}
