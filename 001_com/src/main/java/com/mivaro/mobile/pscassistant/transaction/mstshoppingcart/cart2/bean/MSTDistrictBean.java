/*
 * Wraps a list of district entries that reuses AccountInfo's nested DistrictDTOListBean type; the
 * setter stores the given list without conversion.
 */
package com.mivaro.mobile.pscassistant.transaction.mstshoppingcart.cart2.bean;

import com.mivaro.mobile.pscassistant.workbench.setting.bean.AccountInfo;

import java.util.List;

public class MSTDistrictBean {
    private List<AccountInfo.DataBean.DistrictDTOListBean> districtList;

    public List<AccountInfo.DataBean.DistrictDTOListBean> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<AccountInfo.DataBean.DistrictDTOListBean> districtList) {
        this.districtList = districtList;
    }
}
