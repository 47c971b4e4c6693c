/*
 * Extends BaseResponse with an MSTApplyAuthorizeData payload, which stays null until setData is
 * called or the field is filled.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

public class MSTApplyAuthorizeResp extends BaseResponse {

    private MSTApplyAuthorizeData data;

    public MSTApplyAuthorizeData getData() {
        return data;
    }

    public void setData(MSTApplyAuthorizeData data) {
        this.data = data;
    }
}
