/*
 * BaseResponse envelope whose payload is a single string.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

public class MSTGuestInfoResp extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    /**
     * Named setResultData while the getter is getData; both use the same data field.
     */
    public void setResultData(String data) {
        this.data = data;
    }
}
