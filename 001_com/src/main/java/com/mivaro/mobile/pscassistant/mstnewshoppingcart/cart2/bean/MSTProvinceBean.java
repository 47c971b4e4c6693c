package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 省份及其城市
 */
public class MSTProvinceBean extends MSTBaseAreaBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<MSTCityBean> cityList;

    public List<MSTCityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<MSTCityBean> cityList) {
        this.cityList = cityList;
    }
}
