/*
 * Groups service items for display: a name, image URL, details URL, description and display order
 * as strings, plus a list of MSTInsuranceItemBean entries and an isMoneyShow switch. Because it
 * implements DetailItem, it can be held wherever DetailItem values are expected. Every method is a
 * plain accessor with no checks.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart1.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.mivaro.mobile.pscassistant.detail.event.DetailItem;

import java.util.List;

public class MSTInsuranceBean implements DetailItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String serviceDetailsUrl;
    private String spName;
    private String spImgUrl;
    /**
     * Stored by reference; setSpItemList does not copy the list.
     */
    private List<MSTInsuranceItemBean> spItemList;
    private String spDesc;
    /**
     * A string, so ordering by it needs parsing first; as text, "10" sorts before "2".
     */
    private String spDisplayOrder;
    /**
     * False on construction; its accessors are isMoneyShow and setMoneyShow.
     */
    private boolean isMoneyShow;

    public boolean isMoneyShow() {
        return isMoneyShow;
    }

    public void setMoneyShow(boolean moneyShow) {
        isMoneyShow = moneyShow;
    }

    public String getServiceDetailsUrl() {
        return serviceDetailsUrl;
    }

    public void setServiceDetailsUrl(String serviceDetailsUrl) {
        this.serviceDetailsUrl = serviceDetailsUrl;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpImgUrl() {
        return spImgUrl;
    }

    public void setSpImgUrl(String spImgUrl) {
        this.spImgUrl = spImgUrl;
    }

    public List<MSTInsuranceItemBean> getSpItemList() {
        return spItemList;
    }

    public void setSpItemList(List<MSTInsuranceItemBean> spItemList) {
        this.spItemList = spItemList;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public void setSpDesc(String spDesc) {
        this.spDesc = spDesc;
    }

    public String getSpDisplayOrder() {
        return spDisplayOrder;
    }

    public void setSpDisplayOrder(String spDisplayOrder) {
        this.spDisplayOrder = spDisplayOrder;
    }
}
