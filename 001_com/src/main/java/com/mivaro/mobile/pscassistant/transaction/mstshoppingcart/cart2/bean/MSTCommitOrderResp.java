/*
 * Wraps MSTCommitOrderData in the common BaseResponse envelope returned for an order commit.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

public class MSTCommitOrderResp extends BaseResponse{

    private MSTCommitOrderData data;

    public MSTCommitOrderData getData() {
        return data;
    }

    public void setData(MSTCommitOrderData data) {
        this.data = data;
    }

    /**
     * Prints only data, using its toString, and none of the fields inherited from BaseResponse; a
     * null data prints as "null".
     */
    @Override
    public String toString() {
        return "MSTCommitOrderResp{" +
                "data=" + data +
                '}';
    }
}
