package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.lsy.base.bean.BaseRespBean;

import java.util.List;

public class MSTQueryInsuranceResp extends BaseRespBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MSTInsuranceBean> data;

    public List<MSTInsuranceBean> getData() {
        return data;
    }

    public void setData(List<MSTInsuranceBean> data) {
        this.data = data;
    }
}
