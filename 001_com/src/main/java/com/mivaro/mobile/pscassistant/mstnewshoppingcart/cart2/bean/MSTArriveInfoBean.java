package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 可送达日期及其时间段（新旧购物车共用）
 */
public class MSTArriveInfoBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String arrivalDate;
    private List<String> arrivalTimeList;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public List<String> getArrivalTimeList() {
        return arrivalTimeList;
    }

    public void setArrivalTimeList(List<String> arrivalTimeList) {
        this.arrivalTimeList = arrivalTimeList;
    }
}
