/*
 * Extends BaseResponse with a single MSTQueryAuthorizeStateData payload, read and written through
 * its getter and setter; data stays null until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

public class MSTQueryAuthorizeStateResp extends BaseResponse {

    private MSTQueryAuthorizeStateData data;

    public MSTQueryAuthorizeStateData getData() {
        return data;
    }

    public void setData(MSTQueryAuthorizeStateData data) {
        this.data = data;
    }
}
