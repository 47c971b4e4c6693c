/*
 * BaseResponse envelope holding a list of MSTInstallInfoData, read and written through
 * getResultData and setResultData rather than getData.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;

import java.util.List;

public class MSTInstallInfoResp extends BaseResponse{

    private List<MSTInstallInfoData> data;

    public List<MSTInstallInfoData> getResultData() {
        return data;
    }

    public void setResultData(List<MSTInstallInfoData> data) {
        this.data = data;
    }
}
