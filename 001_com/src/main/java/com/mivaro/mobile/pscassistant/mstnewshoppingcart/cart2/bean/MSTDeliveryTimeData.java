/*
 * Wraps the list of per-product delivery time beans under shipTimes; the accessors store and
 * return that same list without copying it.
 */
package com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 配送时间数据
 */
public class MSTDeliveryTimeData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MSTDeliveryTimeBean> shipTimes;

    public List<MSTDeliveryTimeBean> getShipTimes() {
        return shipTimes;
    }

    public void setShipTimes(List<MSTDeliveryTimeBean> shipTimes) {
        this.shipTimes = shipTimes;
    }
}
