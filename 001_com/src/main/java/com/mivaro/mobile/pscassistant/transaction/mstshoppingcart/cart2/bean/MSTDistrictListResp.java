/*
 * Response envelope whose data is a list of AccountInfo district entries, the same element type
 * MSTDistrictBean holds, so a list can pass between them without mapping.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.common.base.BaseResponse;
import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;

import java.util.List;

/**
 * 导购缓存省市区--返回
 */
public class MSTDistrictListResp extends BaseResponse {

    private List<AccountInfo.DataBean.DistrictDTOListBean> data;

    public List<AccountInfo.DataBean.DistrictDTOListBean> getData() {
        return data;
    }

    public void setData(List<AccountInfo.DataBean.DistrictDTOListBean> data) {
        this.data = data;
    }
}
