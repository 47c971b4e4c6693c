/*
 * BaseResponse envelope whose data is one MSTGuestBean, null until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

public class MSTQueryGuestInfoResp extends BaseResponse {

    private MSTGuestBean data;

    public MSTGuestBean getData() {
        return data;
    }

    public void setData(MSTGuestBean data) {
        this.data = data;
    }
}
