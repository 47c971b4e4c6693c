/*
 * BaseResponse envelope carrying a list of MSTShopAddress entries as its data, which stays null
 * until set.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

import java.util.List;

public class MSTGetShopsAddressResp extends BaseResponse {

    private List<MSTShopAddress> data;

    public List<MSTShopAddress> getData() {
        return data;
    }

    public void setData(List<MSTShopAddress> data) {
        this.data = data;
    }
}
