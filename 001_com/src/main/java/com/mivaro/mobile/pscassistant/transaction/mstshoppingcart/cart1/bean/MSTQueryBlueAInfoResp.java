/*
 * Response bean that carries a list of MSTCartOneData entries in data, on top of whatever
 * BaseResponse already holds.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart1.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

import java.util.List;

public class MSTQueryBlueAInfoResp extends BaseResponse {

    private List<MSTCartOneData> data;

    public List<MSTCartOneData> getData() {
        return data;
    }

    public void setData(List<MSTCartOneData> data) {
        this.data = data;
    }

}
