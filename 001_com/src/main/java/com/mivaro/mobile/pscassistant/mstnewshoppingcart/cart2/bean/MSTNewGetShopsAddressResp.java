/*
 * Response for the store address query: adds to BaseResponse a data field that holds the list of
 * store addresses and is null until set.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;
import com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean.MSTShopAddress;

import java.util.List;

/**
 * 获取门店地址
 */

public class MSTNewGetShopsAddressResp extends BaseResponse {

    private List<MSTShopAddress> data;

    public List<MSTShopAddress> getData() {
        return data;
    }

    public void setData(List<MSTShopAddress> data) {
        this.data = data;
    }

}
